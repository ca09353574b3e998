/*
 * Handles dialog button clicks by an integer kind fixed at construction, casting target and
 * payload to a different type in each branch. Kinds 0 and 1 change an audit's state on a
 * TaskDetailFragment, reading and writing the static audit data and the firstLoad flag that
 * fragment shares. Kind 0 either applies the change locally or sends it through a proxy-built
 * AuditApi. Kind 1 first checks required answers, signature steps, dependencies and tags, then
 * confirms the change, opens a scanner or sends a document-token check. Kind 2 refreshes questions
 * after a validity response, kind 3 switches the PttRecorder channel, kinds 4 and 5 react to a
 * clone result, and any other kind hands one file to a media picker.
 */
package app.audit.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.scanner.BeaconScannerActivity;
import com.bravofen.audit.activity.scanner.GpsScannerActivity;
import com.bravofen.audit.activity.scanner.NfcScannerActivity;
import com.bravofen.audit.activity.scanner.QrCodeScannerActivity;
import com.bravofen.audit.activity.scanner.WiFiScannerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.ptt.PttChannel;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.bravofen.audit.config.ServerUrls;

import app.adapter.AuditExpandableAdapter2;
import app.adapter.BranchChannelAdapter;
import app.adapter.CloneStringCallback;
import app.adapter.CloneUuidCallback;
import app.adapter.MultiTypeAuditAdapter;
import app.api.AuditApi;
import app.audit.archive.ArchiveActionListener;
import app.audit.requests.AnswerValidityCallback;
import app.audit.signin.MultiCallback;
import app.callbacks.CallbackDispatcher;
import app.firebase.listeners.PttRecorder;
import app.common.ListUtils;
import app.host.MediaPickerBase;
import app.menu.MenuFragment;
import app.network.AuthInterceptor;
import app.util.DialogHelper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.r_2;
import retrofit2.Response;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

/**
 * The caller must pair target and payload with the kind, since each branch casts them and a
 * mismatch only fails with ClassCastException when the button is clicked.
 */
public final class AuditClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public AuditClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is only used by kinds 1 and 3, as a position in the adapter passed as
        // payload.
        Object selected = this.payload;
        Object targetValue = this.target;
        switch (kind) {
            case 0: {
                boolean notInProgress = TaskDetailFragment.notInProgress;
                TaskDetailFragment fragment = (TaskDetailFragment) targetValue;
                AuditChangeStateDTO dto = new AuditChangeStateDTO();
                AuditStateType type = (AuditStateType) selected;
                dto.setType(type);
                // The question count comes from the shared static audit, so getQuestions() must be
                // non-null here or size() throws.
                dto.setAuditQuestionCount(TaskDetailFragment.auditData.getQuestions().size());
                // On first load, a change that neither targets Signature nor leaves a Signature
                // state is applied without the loading path below. For example, type Fail with
                // last state Progress takes the Fail branch.
                if (TaskDetailFragment.firstLoad) {
                    AuditStateType type1 = AuditStateType.Signature;
                    if (type != type1 && TaskDetailFragment.auditData.getLastState() != type1) {
                        dto.setAuditId(TaskDetailFragment.auditData.getId());
                        if (type == AuditStateType.Fail && TaskDetailFragment.firstLoad) {
                            AuditData auditData = TaskDetailFragment.auditData;
                            // A null sequence counts as 0, so null becomes 1 and 3 becomes 4. The
                            // DTO then goes to applyStateChange instead of the cloud sync.
                            auditData.setSequence(auditData.getSequence() != null ? 1 + TaskDetailFragment.auditData.getSequence() : 1);
                            fragment.applyStateChange(type, dto);
                            return;
                        }
                        // Other types are applied locally with no DTO, and the DTO is sent
                        // separately through syncStateToCloud.
                        fragment.applyStateChange(type, null);
                        fragment.syncStateToCloud(dto);
                        return;
                    }
                }
                // Every path that reaches here clears firstLoad for all later clicks, because the
                // flag is static on TaskDetailFragment.
                TaskDetailFragment.firstLoad = false;
                ((MenuActivity) fragment.activity).showDefaultLoading();
                // Builds the API client inline and sends the state change to the server
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Each request of this client passes through AuthInterceptor. Connect, read and
                // write timeouts are each 60 seconds.
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client = new OkHttpClient(builder);
                r_2 platform = r_2.c;
                // Both factory lists start empty. createExecutor gets a new Gson, the converter
                // list and the platform value, and the Executor it returns is reused for the
                // adapter factory and for the client.
                ArrayList converterFactories = new ArrayList<>();
                ArrayList adapterFactories = new ArrayList<>();
                HttpUrl url = HttpUrl.get(ServerUrls.url("https://backend.example/"));
                // The client is only built when this check on the URL path segments passes.
                // Otherwise the final line of this case throws IllegalArgumentException with the
                // URL in the message.
                if (CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
                    Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    ArrayList allAdapterFactories = new ArrayList<>(adapterFactories);
                    va.i_2 executorFactory = new va.i_2(executor);
                    // platformFlag turns the boolean into 0 or 1 so it can size the converter
                    // list. When it is 1, an extra adapter factory goes before the executor-backed
                    // one and an extra converter is appended last.
                    int platformFlag = platform.a ? 1 : 0;
                    allAdapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, executorFactory})
                            : Collections.singletonList(executorFactory));
                    // The capacity comes from sizePlusOffsets on the converter list, 1 and the
                    // flag. addInterceptors then copies the caller's converters in before the
                    // optional extra converter.
                    ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
                    CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
                    allConverterFactories.addAll(platformFlag != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                    // Both factory lists are handed over as read-only views, so the client cannot
                    // change them.
                    w_2 apiClient = new w_2(client, url, Collections.unmodifiableList(allConverterFactories),
                            Collections.unmodifiableList(allAdapterFactories), executor);
                    // Proxy.newProxyInstance below only accepts interfaces, so this check fails
                    // early with a clear message.
                    if (!AuditApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // This is a breadth-first walk over AuditApi and all its super-interfaces. Any
                    // generic interface in the hierarchy aborts the request with a message naming
                    // it, and also naming AuditApi when it is a super-interface.
                    ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                    while (!deque.isEmpty()) {
                        Class current = (Class) deque.removeFirst();
                        if (current.getTypeParameters().length != 0) {
                            StringBuilder builder1 = new StringBuilder("Type parameters are unsupported on ");
                            builder1.append(current.getName());
                            if (current != AuditApi.class) {
                                CallbackDispatcher.appendClassName(builder1, " which is an interface of ", AuditApi.class);
                            }
                            throw new IllegalArgumentException(builder1.toString());
                        }
                        Collections.addAll(deque, current.getInterfaces());
                    }
                    // Every call on the proxy goes to the invocation handler built from the
                    // client. The call from changeAuditState is enqueued, so onClick returns
                    // before any response arrives.
                    AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                            new Class[]{AuditApi.class}, new v_2(apiClient));
                    String id = TaskDetailFragment.auditData.getId();
                    // StateChangeCallback handles the response and is given the fragment and the requested
                    // state.
                    StateChangeCallback parsed = new StateChangeCallback(fragment, type);
                    auditApi.changeAuditState(dto, id).enqueue(parsed);
                    return;
                }
                throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", url));
            }
            case 1: {
                boolean notInProgress = TaskDetailFragment.notInProgress;
                TaskDetailFragment fragment = (TaskDetailFragment) targetValue;
                // A null item skips all checks and shows the no-state-selected warning at the end
                // of this case.
                AuditStateType item = (AuditStateType) ((MultiTypeAuditAdapter) selected).getItem(which);
                if (item != null) {
                    // Completing requires every mandatory question to be answered validly
                    if (ListUtils.isNotEmpty(TaskDetailFragment.auditData.getQuestions()) && item == AuditStateType.Done) {
                        for (AuditQuestion question : TaskDetailFragment.auditData.getQuestions()) {
                            // Only questions with selection required are checked. A valid value of
                            // null or false blocks Done with a message, and one such question is
                            // enough to stop.
                            if (ListUtils.isTrue(question.getSelectionRequired())) {
                                Boolean valid = question.getValid();
                                List<Boolean> emptyBooleans = Collections.emptyList();
                                if (!Boolean.TRUE.equals(valid)) {
                                    DialogHelper.showMessage(fragment.activity, fragment.getString(R.string.please_answer_the_required_questions));
                                    return;
                                }
                            }
                        }
                    }
                    // A move from Progress to PreparingSignature goes to the final else, which
                    // opens a description dialog. Its positive action is an ArchiveActionListener
                    // of kind 2 carrying the fragment and the item.
                    if (TaskDetailFragment.auditData.getLastState() != AuditStateType.Progress || item != AuditStateType.PreparingSignature) {
                        if (TaskDetailFragment.auditData.getLastState() == AuditStateType.Signature && item == AuditStateType.Done) {
                            // Signature to Done needs firstLoad cleared or the activity's
                            // nightModeEnabled set, and then a document token. Without the token a
                            // start-signing warning shows. Without the first condition a
                            // please-sign warning names the Signature state.
                            if (!TaskDetailFragment.firstLoad || ((MenuActivity) fragment.activity).nightModeEnabled) {
                                if (TaskDetailFragment.auditData.getDocumentToken() != null) {
                                    ((MenuActivity) fragment.activity).showDefaultLoading();
                                    // Builds the signing service client inline and checks the document token
                                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                                    AuthInterceptor interceptor = new AuthInterceptor();
                                    builder.addInterceptor(interceptor);
                                    TimeUnit unit = TimeUnit.SECONDS;
                                    builder.connectTimeout(60, unit);
                                    builder.readTimeout(60, unit);
                                    builder.writeTimeout(60, unit);
                                    OkHttpClient client = new OkHttpClient(builder);
                                    r_2 platform = r_2.c;
                                    ArrayList converterFactories = new ArrayList<>();
                                    ArrayList adapterFactories = new ArrayList<>();
                                    HttpUrl url = HttpUrl.get(ServerUrls.url("https://api.techsigndoc.com"));
                                    // The client is built the same way as in kind 0, only from a
                                    // different base URL.
                                    if (CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
                                        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                                        ArrayList allAdapterFactories = new ArrayList<>(adapterFactories);
                                        va.i_2 executorFactory = new va.i_2(executor);
                                        int platformFlag = platform.a ? 1 : 0;
                                        allAdapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, executorFactory})
                                                : Collections.singletonList(executorFactory));
                                        ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
                                        CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
                                        allConverterFactories.addAll(platformFlag != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                                        w_2 apiClient = new w_2(client, url, Collections.unmodifiableList(allConverterFactories),
                                                Collections.unmodifiableList(allAdapterFactories), executor);
                                        if (!AuditApi.class.isInterface()) {
                                            throw new IllegalArgumentException("API declarations must be interfaces.");
                                        }
                                        ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                                        while (!deque.isEmpty()) {
                                            Class current = (Class) deque.removeFirst();
                                            if (current.getTypeParameters().length != 0) {
                                                StringBuilder builder1 = new StringBuilder("Type parameters are unsupported on ");
                                                builder1.append(current.getName());
                                                if (current != AuditApi.class) {
                                                    CallbackDispatcher.appendClassName(builder1, " which is an interface of ", AuditApi.class);
                                                }
                                                throw new IllegalArgumentException(builder1.toString());
                                            }
                                            Collections.addAll(deque, current.getInterfaces());
                                        }
                                        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                                                new Class[]{AuditApi.class}, new v_2(apiClient));
                                        String documentToken = TaskDetailFragment.auditData.getDocumentToken();
                                        // MultiCallback gets the fragment and the integer 6 and
                                        // receives the token-check response asynchronously.
                                        MultiCallback callback = new MultiCallback(fragment, 6);
                                        auditApi.checkDocumentToken(documentToken).enqueue(callback);
                                    } else {
                                        throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", url));
                                    }
                                } else {
                                    DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.start_signing_alert));
                                }
                            } else {
                                DialogHelper.showWarningMessage(fragment.activity, fragment.getString(R.string.please_sign_first, fragment.getString(AuditStateType.Signature.name)));
                            }
                        } else if (item != AuditStateType.Progress) {
                            fragment.confirmStateChange(item);
                        } else if (TaskDetailFragment.firstLoad) {
                            fragment.confirmStateChange(item);
                        } else {
                            // All dependent audits must be finished before this one can start
                            if (TaskDetailFragment.auditData.getDependencies() != null) {
                                for (AuditData data : TaskDetailFragment.auditData.getDependencies()) {
                                    // Only Done, Fail and Cancel count as finished. The first
                                    // dependency in any other state shows the complete-the-order
                                    // warning and ends the click, and a dependency with a null
                                    // last state throws in this switch.
                                    switch (data.getLastState()) {
                                        case Done:
                                        case Fail:
                                        case Cancel:
                                            break;
                                        default:
                                            DialogHelper.showWarningDialog(fragment.activity, R.string.please_complete_the_order);
                                            return;
                                    }
                                }
                            }
                            if (TaskDetailFragment.auditData.getTag() != null) {
                                // The chosen state is stored on the fragment before a scanner
                                // starts, because it is not put in the Intent. Each tag type opens
                                // its own scanner with its own request code, and an unlisted type
                                // starts nothing.
                                fragment.pendingState = item;
                                switch (TaskDetailFragment.auditData.getTag().getType()) {
                                    case Qr:
                                        fragment.startActivityForResult(new Intent(fragment.activity, QrCodeScannerActivity.class), 1004);
                                        break;
                                    case Nfc:
                                        fragment.startActivityForResult(new Intent(fragment.activity, NfcScannerActivity.class), 1003);
                                        break;
                                    case Beacon:
                                        // The beacon scanner reads the tag's serial number from a
                                        // static field, not from the Intent.
                                        BeaconScannerActivity.allListKey = TaskDetailFragment.auditData.getTag().getSerialNumber();
                                        fragment.startActivityForResult(new Intent(fragment.activity, BeaconScannerActivity.class), 1001);
                                        break;
                                    case Gps:
                                        fragment.startActivityForResult(new Intent(fragment.activity, GpsScannerActivity.class), 1000);
                                        break;
                                    case Wifi:
                                        // The scanner looks for the tag's access point by the
                                        // BSSID held as its serial number.
                                        WiFiScannerActivity.scanTag = TaskDetailFragment.auditData.getTag().getSerialNumber();
                                        fragment.startActivityForResult(new Intent(fragment.activity, WiFiScannerActivity.class), 1002);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                fragment.confirmStateChange(item);
                            }
                        }
                    } else {
                        DialogHelper.showDescriptionDialog(fragment.activity, fragment.getString(R.string.preparing_signature_message), fragment.getString(R.string.prepare), new ArchiveActionListener(2, fragment, item), null);
                    }
                } else {
                    DialogHelper.showWarningDialog(fragment.activity, R.string.no_state_selected);
                }
            }
                return;
            // Kind 2: payload is a Response response whose body is an ApiResponse with Boolean data.
            // Null data throws on unboxing. A false result leaves the screen as it is.
            case 2: {
                AnswerValidityCallback callback = (AnswerValidityCallback) targetValue;
                if (((Boolean) ((ApiResponse) ((Response) selected).body()).getData())) {
                    // The static questionsRefresher value is cast to MyTaskQuestionsFragment. Its
                    // questions are regrouped from the shared audit data and the adapter is told
                    // its data changed before the answer screen's activity finishes.
                    MyTaskQuestionsFragment questions = (MyTaskQuestionsFragment) MyTaskQuestionsFragment.questionsRefresher.value;
                    questions.groupQuestions(TaskDetailFragment.auditData.getQuestions());
                    questions.questionsAdapter.notifyDataSetChanged();
                    callback.answerFragment.activity.finish();
                }
            }
                return;
            case 3: {
                String tag = MenuActivity.TAG;
                MenuActivity activity = (MenuActivity) targetValue;
                // A null item at this position leaves the label and the recorder unchanged.
                PttChannel item = (PttChannel) ((BranchChannelAdapter) selected).getItem(which);
                if (item != null) {
                    ((ActivityMenuBinding) activity.binding).includeNavLeft.tvChannels.setText(item.getName());
                    String id = item.getId();
                    String name = item.getName();
                    PttRecorder recorder = activity.pttManager;
                    // When the chosen id equals branchId, channelId gets branchId, an equal
                    // string; otherwise it gets the chosen id. startListening runs only after both
                    // channelId and channelName are set.
                    if (!recorder.branchId.equals(id)) {
                        recorder.channelId = id;
                    } else {
                        recorder.channelId = recorder.branchId;
                    }
                    recorder.channelName = name;
                    recorder.startListening();
                }
            }
                return;
            case 4: {
                CloneStringCallback callback = (CloneStringCallback) targetValue;
                // The clone's employee is compared with the signed-in employee id from AppConfig.
                // A match opens the assets screen on the host activity, and anything else makes
                // the host fetch audits again with true.
                boolean equals = ((AuditCloneDTO) selected).getEmployee().equals(AppConfig.instance.employee.getId());
                AuditExpandableAdapter2 adapter = callback.adapter;
                if (equals) {
                    new MenuFragment();
                    MenuFragment.showAssets((MenuActivity) adapter.host.activity);
                    return;
                } else {
                    adapter.host.fetchAudits(true);
                    return;
                }
            }
            case 5: {
                // Same handling as kind 4, for a CloneUuidCallback target.
                CloneUuidCallback callback = (CloneUuidCallback) targetValue;
                boolean equals = ((AuditCloneDTO) selected).getEmployee().equals(AppConfig.instance.employee.getId());
                AuditExpandableAdapter2 adapter = callback.adapter;
                if (equals) {
                    new MenuFragment();
                    MenuFragment.showAssets((MenuActivity) adapter.host.activity);
                    return;
                } else {
                    adapter.host.fetchAudits(true);
                    return;
                }
            }
            default: {
                // Any kind above 5, or any negative kind, lands here. The payload must be a File
                // and is passed to onFilesReady as a one-element list.
                MediaPickerBase picker = (MediaPickerBase) targetValue;
                picker.onFilesReady(Collections.singletonList((File) selected));
            }
        }
    }
}
