/*
 * Dispatches clicks through one listener. The constructor stores an action number and two untyped
 * objects, and onClick casts target and payload to the types that action needs, so a mismatched
 * pairing only fails, with ClassCastException, when clicked. The actions open report PDFs, show a
 * branch info dialog, send a customer signature or a failure description to the server or the
 * offline task, dismiss dialogs, toggle an image preview menu, record a chosen answer, open a
 * group chat and copy text. Each online send builds a new HTTP client and API proxy on every
 * click, and this class keeps nothing between clicks.
 */
package app.audit.archive;

import android.content.Context;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.AuditSelectionAdapter;
import app.api.AuditApi;
import app.callbacks.MenuClickListener;
import app.callbacks.CallbackDispatcher;
import app.chat.adapter.ChatGroupListAdapter;
import app.adapters.CopyTextHelper;
import app.util.TextHelper;
import app.audit.requests.AuditFormFragment;
import app.login.LoginBaseFragment;
import app.network.AuthInterceptor;
import audit.task.AuditOfflineSubmitTask;
import app.util.DialogShowListener;
import task.FailDescriptionCallback;
import app.audit.callbacks.GeneralInfoFragment;
import app.audit.callbacks.MyTaskAssigneeFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.callbacks.StateChangeCallback;
import app.util.DialogHelper;
import app.util.AppUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.activity.custom.PdfViewerActivity;
import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.req.audit.AuditDTO;
import com.bravofen.audit.data.req.audit.AuditSetDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestionSelection;
import com.bravofen.audit.data.res.chat.ChatGroup;
import com.bravofen.audit.data.res.chat.ChatSession;
import com.bravofen.audit.databinding.DialogBranchInformationBinding;
import com.bravofen.audit.databinding.DialogUtilImagePreviewBinding;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

/**
 * The fields are final and set once, so an instance always performs the same action on the same
 * objects; nothing here checks that target and payload suit the action.
 */
public final class ArchiveActionListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 11 each have a case, and every other value, including
     * negatives, runs the LoginBaseFragment code after the switch.
     */
    public final int action;
    /**
     * The receiver of the action, such as a fragment, adapter, dialog or shared boolean array; its
     * runtime type must match the cast used for the action.
     */
    public final Object target;
    /**
     * The data for the action, such as an audit, branch, state, dialog, listener or string; only
     * action 5 checks it for null.
     */
    public final Object payload;

    public ArchiveActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Every case returns on its own, so the code after the switch runs only for an action number
     * with no case.
     */
    @Override
    public final void onClick(View view) {
        // The action selects how target and payload are interpreted.
        switch (this.action) {
            // Opens the archived audit's report in PdfViewerActivity. ArchiveGeneralInfoFragment
            // builds this action only when the report link is non-null.
            case 0: {
                ArchiveGeneralInfoFragment fragment = (ArchiveGeneralInfoFragment) this.target;
                Intent intent = new Intent(fragment.activity, PdfViewerActivity.class);
                intent.putExtra(PdfViewerActivity.EXTRA_DOCUMENT_URL, ((AuditData) this.payload).getReportLink());
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                MyTaskAssigneeFragment fragment = (MyTaskAssigneeFragment) this.target;
                // When AppUtils.isClickAllowed returns false the tap is dropped entirely: no sound
                // and no dialog.
                if (AppUtils.isClickAllowed()) {
                    Branch branch = (Branch) this.payload;
                    // A blank executive name or address falls back to a string resource, so those
                    // rows are never empty. The code has no fallback: when it is blank, its title
                    // and value are both hidden and its text is set to an empty string.
                    String manager = TextHelper.isNotBlank(branch.getExecutiveName()) ? branch.getExecutiveName() : fragment.getString(2131821698);
                    String address = TextHelper.isNotBlank(branch.getAddress()) ? branch.getAddress() : fragment.getString(2131821695);
                    String code = branch.getCode();
                    AppUtils.playSound(fragment.activity, 2131755010);
                    DialogBranchInformationBinding binding = DialogBranchInformationBinding.inflate(fragment.activity.getLayoutInflater());
                    binding.tvContentBranchManager.setText(manager);
                    binding.tvContentBranchAddress.setText(address);
                    binding.tvTitleBranchCode.setVisibility(TextHelper.isNotBlank(code) ? View.VISIBLE : View.GONE);
                    binding.tvContentBranchCode.setVisibility(TextHelper.isNotBlank(code) ? View.VISIBLE : View.GONE);
                    binding.tvContentBranchCode.setText(TextHelper.isNotBlank(code) ? code : "");
                    // The binding root becomes the dialog's view before the dialog is built.
                    // Changing the builder after create() would not reach this dialog.
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.activity, 2131886082);
                    ConstraintLayout root = binding.getRoot();
                    dialogBuilder.setView(root);
                    dialogBuilder.setTitle(fragment.getString(2131821803));
                    dialogBuilder.setMessage(null);
                    Dialog dialog = dialogBuilder.create();
                    // The show listener is set before show(), so it runs when this dialog first
                    // appears.
                    dialog.setOnShowListener(new DialogShowListener());
                    // On a finishing activity the dialog is built but never shown, so no window is
                    // attached to an activity that is going away.
                    if (!fragment.activity.isFinishing()) {
                        dialog.show();
                    }
                }
                return;
            }
            // Customer signature step: the view's tag holds the signature text and must be
            // non-null, because toString() is called on it directly.
            case 2: {
                TaskDetailFragment fragment = (TaskDetailFragment) this.target;
                view.getTag().toString();
                AuditSetDTO dto = new AuditSetDTO();
                dto.setSignatureCustomer(view.getTag().toString());
                // Offline mode only moves the local state to PreparingSignature, and the signature
                // in dto is not sent. Online, it is sent through setCustomerSignature. Otherwise a message
                // naming the Signature state is shown.
                if (TaskDetailFragment.firstLoad) {
                    fragment.applyStateChange(AuditStateType.PreparingSignature, null);
                } else if (((MenuActivity) fragment.activity).nightModeEnabled) {
                    ((MenuActivity) fragment.activity).showDefaultLoading();
                    // Builds the API client for this request.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    AuthInterceptor interceptor = new AuthInterceptor();
                    clientBuilder.addInterceptor(interceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Connect, read and write timeouts are each 60 seconds, so a stalled phase of
                    // the request fails after one minute.
                    clientBuilder.connectTimeout(60, unit);
                    clientBuilder.readTimeout(60, unit);
                    clientBuilder.writeTimeout(60, unit);
                    OkHttpClient client = new OkHttpClient(clientBuilder);
                    r_2 platform = r_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                    // A URL that ends in a slash has an empty last path segment, and this check
                    // requires it; a base path without the trailing slash throws
                    // IllegalArgumentException on the UI thread before anything is sent.
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                    }
                    // createExecutor gets a new Gson instance and the converter list. The executor
                    // it returns is shared by the default adapter factory and the w_2 instance.
                    Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    va.i_2 defaultFactory = new va.i_2(executor);
                    // platform.a selects one of two setups. When it is true, va.f_2.a is placed
                    // ahead of the default factory and o_2.a is appended after the other
                    // converters. When it is false, only the default factory is added and no extra
                    // converter.
                    int hasJava8Types = platform.a ? 1 : 0;
                    adapterFactories.addAll(hasJava8Types != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultFactory})
                            : Collections.singletonList(defaultFactory));
                    ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, hasJava8Types));
                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                    converters.addAll(hasJava8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                    // w_2 receives read-only views of the converter and adapter lists.
                    w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(converters),
                            Collections.unmodifiableList(adapterFactories), executor);
                    // Proxy.newProxyInstance accepts only interfaces, so this guard fails early
                    // with its own message when AuditApi is not one.
                    if (!AuditApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Walks AuditApi and every interface it extends, breadth-first through
                    // getInterfaces. The first generic type found throws, and the message names
                    // both that type and AuditApi when they differ.
                    ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                    while (!deque.isEmpty()) {
                        Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != AuditApi.class) {
                                CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // Calls on the returned AuditApi are handled by a v_2 built around the w_2
                    // instance, and the proxy uses AuditApi's own class loader.
                    AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                            new Class[]{AuditApi.class}, new v_2(retrofit));
                    String id = TaskDetailFragment.auditData.getId();
                    // payload is cast to AuditStateType only on this online path; the firstLoad
                    // path ignores it. The audit id comes from the static
                    // TaskDetailFragment.auditData, not from this listener.
                    StateChangeCallback callback = new StateChangeCallback(fragment, (AuditStateType) this.payload);
                    // enqueue sends the request asynchronously, so onClick returns at once with
                    // the loading indicator still shown, and StateChangeCallback receives the
                    // response.
                    api.setCustomerSignature(dto, id).enqueue(callback);
                } else {
                    // Nothing is sent here. AuditStateType.Signature.name is used as a string
                    // resource id, and its text fills the message format.
                    DialogHelper.showMessage(fragment.activity, fragment.getString(2131821767, fragment.getString(AuditStateType.Signature.name)));
                }
                return;
            }
            // Failure description step: the view's tag holds the description, and the static
            // TaskDetailFragment.auditData must be loaded with a non-null customer, because every
            // field is read without a null check.
            case 3: {
                TaskDetailFragment fragment = (TaskDetailFragment) this.target;
                AuditData audit = TaskDetailFragment.auditData;
                String description = view.getTag().toString();
                AuditDTO dto = new AuditDTO();
                dto.setFailDescription(description);
                // lastState is forced to Fail. Id, name, customer id, type and priority are copied
                // so that the DTO refers to the same audit.
                dto.setLastState(AuditStateType.Fail);
                dto.setId(audit.getId());
                dto.setName(audit.getName());
                dto.setCustomer(audit.getCustomer().getId());
                dto.setType(audit.getType());
                dto.setPriority(audit.getPriority());
                // Offline, the sequence is copied too and the DTO is queued under the
                // FailDescription offline state. Unlike action 2, this path never checks
                // MenuActivity.nightModeEnabled before calling updateAudit.
                if (TaskDetailFragment.firstLoad) {
                    dto.setSequence(TaskDetailFragment.auditData.getSequence());
                    String id = TaskDetailFragment.auditData.getId();
                    // The offline task receives the FailDescription state, the audit id and the
                    // DTO. The sequence is copied into the DTO only on this path.
                    new AuditOfflineSubmitTask().execute(AuditOfflineState.FailDescription, id, dto);
                } else {
                    ((MenuActivity) fragment.activity).showDefaultLoading();
                    // Builds the API client for this request.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    AuthInterceptor interceptor = new AuthInterceptor();
                    clientBuilder.addInterceptor(interceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(60, unit);
                    clientBuilder.readTimeout(60, unit);
                    clientBuilder.writeTimeout(60, unit);
                    // This is the same client and API setup as in action 2; only the call and its
                    // callback below differ.
                    OkHttpClient client = new OkHttpClient(clientBuilder);
                    r_2 platform = r_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                    }
                    Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    va.i_2 defaultFactory = new va.i_2(executor);
                    int hasJava8Types = platform.a ? 1 : 0;
                    adapterFactories.addAll(hasJava8Types != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultFactory})
                            : Collections.singletonList(defaultFactory));
                    ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, hasJava8Types));
                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                    converters.addAll(hasJava8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                    w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(converters),
                            Collections.unmodifiableList(adapterFactories), executor);
                    if (!AuditApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                    while (!deque.isEmpty()) {
                        Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != AuditApi.class) {
                                CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                            new Class[]{AuditApi.class}, new v_2(retrofit));
                    // The id is read back from the DTO, which copied it from auditData, so it
                    // matches the id used on the offline path.
                    String id = dto.getId();
                    FailDescriptionCallback callback = new FailDescriptionCallback(fragment);
                    // updateAudit runs asynchronously, and FailDescriptionCallback, built with the
                    // fragment, receives the result.
                    api.updateAudit(dto, id).enqueue(callback);
                }
                // The state change is synced through the cloud document only in offline mode.
                // Online, FailDescriptionCallback receives the result instead.
                if (TaskDetailFragment.firstLoad) {
                    // payload must be an AuditChangeStateDTO only when firstLoad is true. This
                    // sync runs as soon as execute() has returned.
                    fragment.syncStateToCloud((AuditChangeStateDTO) this.payload);
                }
                return;
            }
            // Opens the report the same way as action 0, but the target is a GeneralInfoFragment.
            case 4: {
                GeneralInfoFragment fragment = (GeneralInfoFragment) this.target;
                Intent intent = new Intent(fragment.activity, PdfViewerActivity.class);
                intent.putExtra(PdfViewerActivity.EXTRA_DOCUMENT_URL, ((AuditData) this.payload).getReportLink());
                fragment.startActivity(intent);
                return;
            }
            // Closes the dialog first, then passes the same view to the payload listener. With a
            // null payload the tap only closes the dialog.
            case 5: {
                ((AlertDialog) this.target).dismiss();
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            }
            // target is a one-element array shared with whoever built the listener, so the flag
            // keeps its value between clicks. Trace: false becomes true and linTopMenu turns
            // VISIBLE; the next click sets it back to false and hides the menu.
            case 6: {
                boolean[] menuHidden = (boolean[]) this.target;
                boolean hidden = menuHidden[0];
                menuHidden[0] = !hidden;
                ((DialogUtilImagePreviewBinding) this.payload).linTopMenu.setVisibility(!hidden ? View.VISIBLE : View.GONE);
                return;
            }
            // Only when isClickAllowed returns true, this calls the menu listener with the same
            // view and then dismisses the dialog.
            case 7: {
                if (AppUtils.isClickAllowed()) {
                    ((MenuClickListener) this.target).onClick(view);
                    ((AlertDialog) this.payload).dismiss();
                }
                return;
            }
            // Identical to action 7.
            case 8: {
                if (AppUtils.isClickAllowed()) {
                    ((MenuClickListener) this.target).onClick(view);
                    ((AlertDialog) this.payload).dismiss();
                }
                return;
            }
            // Stores the tapped option's id as the answer of the static
            // AuditFormFragment.currentQuestion, then redraws every row rather than only the
            // tapped one.
            case 9: {
                AuditSelectionAdapter adapter = (AuditSelectionAdapter) this.target;
                AuditFormFragment.currentQuestion.setAnswer(((AuditQuestionSelection) this.payload).getId());
                adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                ChatGroupListAdapter adapter = (ChatGroupListAdapter) this.target;
                if (AppUtils.isClickAllowed()) {
                    ChatNewActivity activity = adapter.activity;
                    Iterator<ChatSession> iterator = activity.chatSession.getChatSessionList().iterator();
                    // sessionId stays null when no group session matches, and the activity is
                    // still started with a null session id extra.
                    String sessionId = null;
                    ChatGroup group = (ChatGroup) this.payload;
                    // Picks the session belonging to the selected group.
                    while (iterator.hasNext()) {
                        ChatSession session = iterator.next();
                        // The loop never breaks, so if several group sessions share this group id,
                        // the last one in the list wins. Non-group sessions are skipped before
                        // getChatGroup is read.
                        if (session.isGroupChat() && group.getId().equals(session.getChatGroup().getId())) {
                            sessionId = session.getId();
                        }
                    }
                    // The intent is built with the application context but started from the
                    // activity, so it needs no new-task flag.
                    Intent intent = new Intent(activity.getApplicationContext(), ChatGroupActivity.class);
                    intent.putExtra(ChatGroupActivity.EXTRA_CHAT_GROUP, group);
                    intent.putExtra(ChatGroupActivity.EXTRA_CHAT_SESSION_ID, sessionId);
                    activity.startActivity(intent);
                }
                return;
            }
            // Copies the payload string to the clipboard, using it as both the clip label and the
            // text; nothing happens when isClickAllowed returns false.
            case 11: {
                CopyTextHelper helper = (CopyTextHelper) this.target;
                if (AppUtils.isClickAllowed()) {
                    ClipboardManager clipboard = (ClipboardManager) helper.context.getSystemService(Context.CLIPBOARD_SERVICE);
                    String text = (String) this.payload;
                    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                }
                return;
            }
        }
        // Default action: target is a LoginBaseFragment. The payload dialog is dismissed before
        // setLoading(false).
        LoginBaseFragment fragment = (LoginBaseFragment) this.target;
        ((AlertDialog) this.payload).dismiss();
        fragment.setLoading(false);
    }
}
