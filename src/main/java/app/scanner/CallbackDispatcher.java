/*
 * One object stands in for many unrelated callback interfaces and routes each call to a single
 * target object. Each callback method casts that target to the type its role needs, so an instance
 * answers only the callbacks that match the target it was built with; any other callback throws
 * ClassCastException. Of all the methods, only onToggled reads kind, and it uses kind to choose
 * both the target type and the action. The roles cover file picking, encoding session events to
 * UTF-8 bytes, the sign-in result, pull-to-refresh, PIN entry, and returning QR or Wi-Fi scan
 * results. The largest role checks an audit form, builds a request object from it, sets up an HTTP
 * client and API proxy, and sends a create or update call asynchronously.
 */
package app.scanner;

import android.view.View;
import android.app.Activity;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.audit.tabs.ActivitiesListFragment;
import app.api.AuditApi;
import app.audit.createtask.CreateTaskCallback;
import app.audit.createtask.CreateTaskTabFragment;
import app.audit.createtask.SaveTaskCallback;
import app.audit.signin.MultiCallback;
import app.callbacks.BaseActivity;
import app.compare.KindComparator;
import app.common.DateUtils;
import com.google.gson.Gson;
import app.login.DeviceLoginCallback;
import app.login.LoginBaseFragment;
import app.login.LoginFragment;
import app.login.LoginPinFragment;
import app.host.FilesPickedListener;
import app.host.MediaPickerBase;
import app.network.AuthInterceptor;
import app.events.EventEncoder;
import app.pin.PinCompleteListener;
import com.budiyev.android.codescanner.DecodeCallback;
import com.bravofen.audit.activity.scanner.QrCodeScannerActivity;
import com.google.zxing.Result;
import va.ApiClient;
import app.rest.CallAdapterSpec;
import app.rest.ExecutorAdapterFactory;
import app.rest.ExtraAdapterFactory;
import app.rest.ExtraConverterFactory;
import app.rest.RestPlatform;
import sessions.SessionEvent;
import sessions.SessionEventsHolder;
import app.transport.event.EventTransformer;
import va.ServiceInvocationHandler;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.util.DialogHelper;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.scanner.GpsScannerActivity;
import com.bravofen.audit.activity.scanner.WiFiScannerActivity;
import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.enums.AuditCreateGroupType;
import com.bravofen.audit.data.enums.AuditCreateType;
import com.bravofen.audit.data.req.audit.AuditAttachmentDTO;
import com.bravofen.audit.data.req.audit.AuditCreateDTO;
import com.bravofen.audit.data.req.audit.AuditDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentActivitiesListBinding;
import com.bravofen.audit.config.ServerUrls;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class CallbackDispatcher
      implements EventEncoder,
      EventTransformer,
      FilesPickedListener,
      ActivityResultCallback,
      PinCompleteListener,
      DecodeCallback,
      SwipeRefreshLayout.OnRefreshListener {
   // Selects which of the shared callback branches this instance serves.
   public final int kind;
   /**
    * Each method casts this object without checking its type first, so its runtime class decides
    * which callbacks the instance can serve. Both fields are final, so the role cannot change
    * after construction.
    */
   public final Object target;

   /**
    * The target must be the object that the chosen role casts to. kind is read only by
    * onToggled.
    */
   public CallbackDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onFilesPicked(File[] files) {
      // The loading indicator is hidden before the null check, so it also goes away when files is
      // null.
      MediaPickerBase picker = (MediaPickerBase) this.target;
      picker.activity.hideLoading();
      if (files != null) {
         // Only the first file is forwarded, as a one-element list, so a non-null array must hold
         // at least one entry; any further files are dropped.
         picker.onFilesReady(Collections.singletonList(files[0]));
      }
   }

   @Override
   public Object apply(Object input) {
      SessionEvent event = (SessionEvent) input;
      MultiCallback callback = (MultiCallback) this.target;
      callback.getClass();
      // The event is first encoded to a string with the shared session event encoder, and the
      // UTF-8 bytes of that string become the return value.
      String encoded = SessionEventsHolder.SESSION_EVENT_ENCODER.encode(event);
      // The Kotlin intrinsic throws if encode returned null, and its message carries the quoted
      // expression text, so a failure points at the encoder call.
      Intrinsics.checkNotNullExpressionValue(encoded, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
      // Every event conversion writes one debug line with the enum name of the event type.
      Log.d("EventGDTLogger", "Session Event Type: " + event.eventType.name());

      Charset UTF_8 = Charsets.UTF_8;
      // The text is encoded as UTF-8, so a non-ASCII character such as "é" takes two bytes, and
      // the array can be longer than the string's char count.
      byte[] bytes = encoded.getBytes(UTF_8);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      return bytes;
   }

   @Override
   public void onActivityResult(Object result) {
      ActivityResult dialogResult = (ActivityResult) result;
      LoginBaseFragment fragment = (LoginBaseFragment) this.target;
      fragment.getClass();
      int resultCode = dialogResult.getResultCode();
      // -1 and 0 are Android's RESULT_OK and RESULT_CANCELED. An OK result continues sign-in with
      // a token, a cancel shows a snackbar, and any other code does nothing.
      if (resultCode == -1) {
         fragment.signInWithToken();
      } else if (resultCode == 0) {
         BaseActivity activity = fragment.activity;
         // The snackbar text comes from a string resource looked up through the fragment's
         // activity, and the snackbar is attached to the fragment's view.
         String message = activity.getString(2131821521);
         DialogHelper.showSnackbar(activity, fragment.getView(), message, -1, false, 2131099786, true);
      }

   }

   @Override
   public void onRefresh() {
      // The spinner is turned on directly, and the empty-list label and list are hidden while
      // reload runs. INVISIBLE keeps their layout space, so the screen does not shift.
      ActivitiesListFragment fragment = (ActivitiesListFragment) this.target;
      ((FragmentActivitiesListBinding) fragment.binding).swipeRefresh.setRefreshing(true);
      ((FragmentActivitiesListBinding) fragment.binding).tvEmptyList.setVisibility(View.INVISIBLE);
      ((FragmentActivitiesListBinding) fragment.binding).elvTaskList.setVisibility(View.INVISIBLE);
      // The actual reload is passed to the page listener's outer object, and this call only starts
      // it.
      fragment.pageListener.outer.reload(false);
   }

   @Override
   public void onToggled(boolean granted) {
      Object owner = this.target;
      // Kind 0 serves the GPS scanner, and kinds 14, 15 and 16 serve three login targets. Every
      // other value falls to default, so kind 3, for example, needs a DeviceLoginCallback target.
      switch (this.kind) {
         case 0: {
            int requestCode = GpsScannerActivity.REQUEST_CODE;
            Activity activity = (GpsScannerActivity) owner;
            // A denial closes the GPS scanner screen, and a grant leaves it open with nothing else
            // done here.
            if (!granted) {
               activity.finish();
            }

            return;
         }
         case 14: {
            // The target is cast to LoginFragment but used through its base type, and only a grant
            // reaches checkPendingConsent.
            LoginBaseFragment fragment = (LoginFragment) owner;
            if (granted) {
               fragment.checkPendingConsent();
            } else {
               fragment.getClass();
            }

            return;
         }
         case 15: {
            // Each of these two listener kinds reaches the same consent check through its outer
            // fragment, and a denial does nothing.
            LoginFragment.ConsentListenerA listener = (LoginFragment.ConsentListenerA) owner;
            if (granted) {
               listener.outer.checkPendingConsent();
            } else {
               listener.getClass();
            }

            return;
         }
         case 16: {
            LoginFragment.ConsentListenerC listener = (LoginFragment.ConsentListenerC) owner;
            if (granted) {
               listener.outer.checkPendingConsent();
            } else {
               listener.getClass();
            }

            return;
         }
         default: {
            DeviceLoginCallback callback = (DeviceLoginCallback) owner;
            if (granted) {
               // The default role reaches the fragment through the callback's fragment field. With
               // a false flag, nothing happens.
               callback.fragment.checkPendingConsent();
            } else {
               callback.getClass();
            }

            return;
         }
      }
   }

   @Override
   public void onPinComplete(String pin) {
      LoginPinFragment fragment = (LoginPinFragment) this.target;
      // A completed PIN is submitted only while countdownTimer is null, so input that arrives
      // while a timer object exists is ignored, not queued.
      if (fragment.countdownTimer == null) {
         fragment.submitPin();
      }

   }

   /**
    * A decoded QR code goes back to the screen that opened the scanner as RESULT_OK with its text
    * in the "CODE" extra, and the scanner closes. The scanner may decode on another thread, so
    * this runs on the activity's UI thread.
    */
   @Override
   public void onDecoded(Result result) {
      QrCodeScannerActivity activity = (QrCodeScannerActivity) this.target;
      activity.runOnUiThread(() -> {
         Intent intent = new Intent();
         // The "CODE" extra key is the same one the Wi-Fi result uses, so callers read both
         // scanners the same way.
         intent.putExtra("CODE", result.getText());
         // setResult comes before finish so that the result is already set when the activity
         // closes.
         activity.setResult(-1, intent);
         activity.finish();
      });
   }

   /**
    * The static scanTag picks the mode. "allList" returns every scan result, and any other value
    * is matched as a BSSID. On every path the scanner activity finishes after setting its result.
    */
   public void returnScanResult(List<ScanResult> results) {
      String scanTag = WiFiScannerActivity.scanTag;
      WiFiScannerActivity activity = (WiFiScannerActivity) this.target;
      activity.getClass();
      Objects.toString(results);
      // equals is called on scanTag itself, so scanTag must not be null when results arrive.
      if (!WiFiScannerActivity.scanTag.equals("allList")) {
         // The list is sorted in place with KindComparator(12) before the search, so the list must
         // be mutable. The sort order decides which entry is met first.
         Collections.sort(results, new KindComparator(12));
         Iterator iterator = results.iterator();
         String bssid;
         while (true) {
            if (!iterator.hasNext()) {
               bssid = null;
               break;
            }

            ScanResult result = (ScanResult) iterator.next();
            // The BSSID match ignores case. For a tag "aa:bb:cc:00:11:22", an entry
            // "AA:BB:CC:00:11:22" matches, and the entry's own spelling is returned, not the
            // tag's.
            if (result.BSSID.equalsIgnoreCase(WiFiScannerActivity.scanTag)) {
               bssid = result.BSSID;
               break;
            }
         }

         if (bssid != null) {
            Intent intent = new Intent();
            intent.putExtra("CODE", bssid);
            activity.setResult(-1, intent);
         } else {
            // When no BSSID matches, the custom result code 2001 is returned with no intent, so
            // the caller can tell a failed match from RESULT_OK.
            activity.setResult(2001);
         }
      } else {
         // The results are copied into an ArrayList because putParcelableArrayListExtra takes that
         // type. ScanResult is Parcelable, so the whole list travels in the intent.
         ArrayList<ScanResult> allResults = new ArrayList<>(results);
         Intent intent = new Intent();
         intent.putParcelableArrayListExtra("CODE", allResults);
         activity.setResult(-1, intent);
      }

      activity.finish();
   }

   /**
    * The checks run in a fixed order, and the first failure shows one warning and stops. The order
    * is: a non-empty name, the name length against pageSize, a customer, a question form, then
    * date order. If every check passes, the form becomes an AuditDTO, which is either updated or
    * created depending on whether it has an id.
    */
   public void submitAudit(boolean update) {
      CreateTaskTabFragment fragment = (CreateTaskTabFragment) this.target;
      if (fragment.auditData.getName() != null && !fragment.auditData.getName().isEmpty()) {
         int length = fragment.auditData.getName().length();
         int pageSize = fragment.pageSize;
         // pageSize is used here as the longest name allowed. With pageSize 50, a 51-character
         // name is rejected, and 50 is formatted into the warning text.
         if (length > pageSize) {
            DialogHelper.showWarningMessage(fragment.activity, fragment.getString(2131821723, pageSize));
         } else if (fragment.auditData.getCustomer() == null) {
            DialogHelper.showWarningDialog(fragment.activity, 2131821706);
         } else if (fragment.auditData.getQuestionForm() == null) {
            DialogHelper.showWarningDialog(fragment.activity, 2131821735);
         } else {
            // Date order is checked only when both dates are set. The comparison is strict, so
            // equal instants pass, while a finish one minute before the start is rejected.
            if (fragment.auditData.getEstStartDate() != null && fragment.auditData.getEstFinishDate() != null) {
               Date estStartDate = fragment.auditData.getEstStartDate();
               Date estFinishDate = fragment.auditData.getEstFinishDate();
               if (estStartDate.getTime() > estFinishDate.getTime()) {
                  DialogHelper.showWarningDialog(fragment.activity, 2131821710);
                  return;
               }
            }

            AuditDTO dto = new AuditDTO();
            dto.setId(fragment.auditData.getId());
            dto.setName(fragment.auditData.getName());
            // Customer and question form need no null guard here because the checks above already
            // rejected null. Every later reference is optional and guarded.
            dto.setQuestionForm(fragment.auditData.getQuestionForm().getId());
            dto.setCustomer(fragment.auditData.getCustomer().getId());
            dto.setType(fragment.auditData.getType());
            dto.setPriority(fragment.auditData.getPriority());
            dto.setLastState(fragment.auditData.getLastState());
            if (fragment.auditData.getReporter() != null) {
               dto.setReporter(fragment.auditData.getReporter().getId());
            }

            dto.setContinuous(fragment.auditData.isContinuous());
            if (fragment.auditData.getPlace() != null) {
               dto.setPlace(fragment.auditData.getPlace().getId());
            }

            if (fragment.auditData.getEventType() != null) {
               dto.setIncident(fragment.auditData.getEventType().getId());
            }

            if (fragment.auditData.getAssignedEmployee() != null) {
               dto.setAssignedEmployee(fragment.auditData.getAssignedEmployee().getId());
            }

            if (fragment.auditData.getAssignedTeam() != null) {
               dto.setAssignedTeam(fragment.auditData.getAssignedTeam().getId());
            }

            if (fragment.auditData.getTag() != null) {
               dto.setTag(fragment.auditData.getTag().getId());
            }

            if (fragment.auditData.getCheckedEmployee() != null) {
               dto.setCheckedEmployee(fragment.auditData.getCheckedEmployee().getId());
            }

            // New audits carry their already uploaded media as attachments.
            if (fragment.auditData.getId() == null) {
               dto.setAttachments(new ArrayList<>());
               // Photos become Image attachments and videos become Video attachments. Sound and
               // other media both become Doc. Entries whose getPathServer is null are skipped, and
               // the four media lists are iterated without a null check.
               for (AuditAttachmentsMedia media : fragment.auditData.getMediaPhoto()) {
                  if (media.getPathServer() != null) {
                     AuditAttachmentDTO attachment = new AuditAttachmentDTO();
                     attachment.setType(AuditAttachmentType.Image);
                     attachment.setLink(media.getPathServer());
                     dto.getAttachments().add(attachment);
                  }
               }

               for (AuditAttachmentsMedia media : fragment.auditData.getMediaVideo()) {
                  if (media.getPathServer() != null) {
                     AuditAttachmentDTO attachment = new AuditAttachmentDTO();
                     attachment.setType(AuditAttachmentType.Video);
                     attachment.setLink(media.getPathServer());
                     dto.getAttachments().add(attachment);
                  }
               }

               for (AuditAttachmentsMedia media : fragment.auditData.getMediaSound()) {
                  if (media.getPathServer() != null) {
                     AuditAttachmentDTO attachment = new AuditAttachmentDTO();
                     attachment.setType(AuditAttachmentType.Doc);
                     attachment.setLink(media.getPathServer());
                     dto.getAttachments().add(attachment);
                  }
               }

               for (AuditAttachmentsMedia media : fragment.auditData.getMediaOther()) {
                  if (media.getPathServer() != null) {
                     AuditAttachmentDTO attachment = new AuditAttachmentDTO();
                     attachment.setType(AuditAttachmentType.Doc);
                     attachment.setLink(media.getPathServer());
                     dto.getAttachments().add(attachment);
                  }
               }
            }

            if (fragment.auditData.getEstStartDate() != null) {
               // Only the calendar day is sent, in yyyy-MM-dd form, so the time of day in the Date
               // is dropped. Start and finish times travel in their own fields below.
               dto.setEstStartDate(DateUtils.format("yyyy-MM-dd", fragment.auditData.getEstStartDate()));
            }

            if (fragment.auditData.getEstFinishDate() != null) {
               dto.setEstFinishDate(DateUtils.format("yyyy-MM-dd", fragment.auditData.getEstFinishDate()));
            }

            if (fragment.auditData.getEstStartTime() != null) {
               dto.setEstStartTime(fragment.auditData.getEstStartTime());
            }

            if (fragment.auditData.getEstFinishTime() != null) {
               dto.setEstFinishTime(fragment.auditData.getEstFinishTime());
            }

            if (fragment.auditData.getEstDuration() != null) {
               dto.setEstDuration(fragment.auditData.getEstDuration());
            }

            if (fragment.auditData.getDescription() != null) {
               dto.setDescription(fragment.auditData.getDescription());
            }

            // Titles, branches and dependencies are always set to a list and only ids are copied
            // into them, so the DTO carries an empty list, not null, when the form has none.
            dto.setTitles(new ArrayList<>());
            if (fragment.auditData.getTitles() != null) {
               for (Title title : fragment.auditData.getTitles()) {
                  dto.getTitles().add(title.getId());
               }
            }

            dto.setBranches(new ArrayList<>());
            if (fragment.auditData.getBranches() != null) {
               for (Branch branch : fragment.auditData.getBranches()) {
                  dto.getBranches().add(branch.getId());
               }
            }

            dto.setDependencies(new ArrayList<>());
            if (fragment.auditData.getDependencies() != null) {
               for (AuditData dependency : fragment.auditData.getDependencies()) {
                  dto.getDependencies().add(dependency.getId());
               }
            }

            // Questions are reset to an empty list only for a new audit, and an update leaves that
            // field as the DTO has it.
            if (fragment.auditData.getId() == null) {
               dto.setQuestions(new ArrayList<>());
            }

            dto.setFixtures(new ArrayList<>());
            // The id was copied from auditData above, so a stored id means this call sends an
            // update, and a null id means it creates the audit.
            if (dto.getId() != null) {
               ((MenuActivity) fragment.activity).showLoading();
               // Builds the HTTP client and the API proxy for this request.
               OkHttpClient.Builder builder = new OkHttpClient.Builder();
               // Every submit builds a new client with the auth interceptor and 60-second connect,
               // read and write timeouts, and nothing is kept between calls.
               AuthInterceptor interceptor = new AuthInterceptor();
               builder.addInterceptor(interceptor);
               TimeUnit unit = TimeUnit.SECONDS;
               builder.connectTimeout(60, unit);
               builder.readTimeout(60, unit);
               builder.writeTimeout(60, unit);
               OkHttpClient client = new OkHttpClient(builder);
               RestPlatform platform = RestPlatform.INSTANCE;
               ArrayList converterFactories = new ArrayList<>();
               ArrayList callAdapterFactories = new ArrayList<>();
               // HttpUrl.get throws IllegalArgumentException for text that is not a valid http or
               // https URL.
               HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
               // The error text requires a trailing slash. OkHttp reports one as an empty last
               // path segment, for example a path "/api/" gives segments api and "".
               if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                  throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
               }

               // The same executor is given to the executor adapter factory and to ApiClient.
               Executor executor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
               ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
               ExecutorAdapterFactory executorFactory = new ExecutorAdapterFactory(executor);
               int extras = platform.hasExtras ? 1 : 0;
               // Any caller-supplied adapter factories would come first, but this list starts
               // empty. The extra adapter factory is added only when the platform reports extras,
               // and it is placed before the executor factory.
               adapterFactories.addAll(extras != 0
                     ? Arrays.asList(new CallAdapterSpec.AddonProvider[]{ExtraAdapterFactory.INSTANCE, executorFactory})
                     : Collections.singletonList(executorFactory));
               // The converter list is presized from the helper and then filled, and the extra
               // converter factory is appended last only when extras are on.
               ArrayList converters = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extras));
               app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);
               converters.addAll(extras != 0
                     ? Collections.singletonList(ExtraConverterFactory.INSTANCE)
                     : Collections.emptyList());
               // The client receives read-only views of both factory lists, and nothing else keeps
               // those lists afterwards.
               ApiClient apiClient = new ApiClient(client, baseUrl, Collections.unmodifiableList(converters),
                     Collections.unmodifiableList(adapterFactories), executor);
               // Proxy.newProxyInstance accepts only interfaces, so a non-interface would be
               // rejected here with a clearer message.
               if (!AuditApi.class.isInterface()) {
                  throw new IllegalArgumentException("API declarations must be interfaces.");
               }

               // This loop walks AuditApi and all of its superinterfaces breadth-first, and it
               // rejects the first one that declares type parameters. For an inherited interface,
               // the message also names AuditApi.
               ArrayDeque queue = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
               while (!queue.isEmpty()) {
                  Class type = (Class) queue.removeFirst();
                  if (type.getTypeParameters().length != 0) {
                     StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                     message.append(type.getName());
                     if (type != AuditApi.class) {
                        app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                     }

                     throw new IllegalArgumentException(message.toString());
                  }

                  Collections.addAll(queue, type.getInterfaces());
               }

               // Every method called on api goes through ServiceInvocationHandler, which is backed
               // by the client built above.
               AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                     new Class[]{AuditApi.class}, new ServiceInvocationHandler(apiClient));
               String id = dto.getId();
               SaveTaskCallback callback = new SaveTaskCallback(fragment, update);
               // The update is sent asynchronously with the DTO and its id. SaveTaskCallback
               // receives the fragment and the update flag, and the loading indicator was already
               // shown before the client was built.
               api.updateAudit(dto, id).enqueue(callback);
            } else {
               AuditCreateDTO createDto = new AuditCreateDTO();
               createDto.setSingleAudit(dto);
               // The continuous flag chooses Continuous or Realtime. The unboxing requires the
               // flag copied earlier from auditData to be non-null.
               createDto.setTypeAudit(dto.getContinuous().booleanValue()
                     ? AuditCreateType.Continuous
                     : AuditCreateType.Realtime);
               // A create request always wraps exactly one audit and marks its group as Single.
               createDto.setTypeAuditGroup(AuditCreateGroupType.Single);
               ((MenuActivity) fragment.activity).showLoading();
               // Builds the HTTP client and the API proxy for this request.
               OkHttpClient.Builder builder = new OkHttpClient.Builder();
               // The client, URL check, factories and interface walk here match the update branch,
               // so a change to one branch has to be made in the other as well.
               AuthInterceptor interceptor = new AuthInterceptor();
               builder.addInterceptor(interceptor);
               TimeUnit unit = TimeUnit.SECONDS;
               builder.connectTimeout(60, unit);
               builder.readTimeout(60, unit);
               builder.writeTimeout(60, unit);
               OkHttpClient client = new OkHttpClient(builder);
               RestPlatform platform = RestPlatform.INSTANCE;
               ArrayList converterFactories = new ArrayList<>();
               ArrayList callAdapterFactories = new ArrayList<>();
               HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
               if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                  throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
               }

               Executor executor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
               ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
               ExecutorAdapterFactory executorFactory = new ExecutorAdapterFactory(executor);
               int extras = platform.hasExtras ? 1 : 0;
               adapterFactories.addAll(extras != 0
                     ? Arrays.asList(new CallAdapterSpec.AddonProvider[]{ExtraAdapterFactory.INSTANCE, executorFactory})
                     : Collections.singletonList(executorFactory));
               ArrayList converters = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extras));
               app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);
               converters.addAll(extras != 0
                     ? Collections.singletonList(ExtraConverterFactory.INSTANCE)
                     : Collections.emptyList());
               ApiClient apiClient = new ApiClient(client, baseUrl, Collections.unmodifiableList(converters),
                     Collections.unmodifiableList(adapterFactories), executor);
               if (!AuditApi.class.isInterface()) {
                  throw new IllegalArgumentException("API declarations must be interfaces.");
               }

               ArrayDeque queue = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
               while (!queue.isEmpty()) {
                  Class type = (Class) queue.removeFirst();
                  if (type.getTypeParameters().length != 0) {
                     StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                     message.append(type.getName());
                     if (type != AuditApi.class) {
                        app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                     }

                     throw new IllegalArgumentException(message.toString());
                  }

                  Collections.addAll(queue, type.getInterfaces());
               }

               AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                     new Class[]{AuditApi.class}, new ServiceInvocationHandler(apiClient));
               // The create request is sent asynchronously, and its outcome goes to
               // CreateTaskCallback with the same fragment.
               CreateTaskCallback callback = new CreateTaskCallback(fragment);
               api.createAudit(createDto).enqueue(callback);
            }
         }
      } else {
         // A null or empty name shows this warning before any other check runs.
         DialogHelper.showWarningDialog(fragment.activity, 2131821731);
      }
   }
}
