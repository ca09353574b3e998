/*
 * Routes clicks from several screens through one View.OnClickListener. The int given at
 * construction picks a branch of the switch in onClick, and the Object given with it is cast to
 * the screen that branch serves. The branches start a new chat, post an audit-question comment,
 * check and confirm an audit answer, toggle the login screen's device check, close a station-code
 * screen, send a chat message, share a PDF, show app info and start a QR scan. Most branches first
 * check AppUtils.isClickAllowed and drop the click when it returns false. The two network branches
 * each build an HTTP client and an AuditApi proxy inline, show a loading indicator and enqueue the
 * call with a callback object that receives the result.
 */
package app.audit.handlers;

import app.audit.callbacks.TaskDetailFragment;

import app.audit.requests.AnswerCommentsFragment;
import app.audit.requests.AuditFormFragment;
import app.audit.requests.SubmitCommentCallback;

import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.TextHelper;

import app.callbacks.CallbackDispatcher;

import app.common.CallbackHolder;

import files.MimeTypes;

import app.firebase.AppServices;
import app.firebase.listeners.TaskResultHandler;

import app.graphql.IntCodec;

import app.common.ListUtils;

import app.api.AuditApi;

import app.login.ExpireDateFragment;
import app.login.UnregisteredDeviceFragment;

import app.network.AuthInterceptor;

import app.queries.PermissionUtils;

import app.prefs.FeatureFlags;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.bg.StationCodeRequestActivity;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatNewActivity;
import com.bravofen.audit.activity.custom.CaptureActivity;
import com.bravofen.audit.activity.custom.PdfViewerActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditQuestionType;
import com.bravofen.audit.data.req.audit.AuditQuestionCommentDTO;
import com.bravofen.audit.data.req.chat.ChatDTO;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.chat.ChatSessionGroup;
import com.bravofen.audit.data.res.notification.NotificationRead;
import com.bravofen.audit.databinding.ActivityChatBinding;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerCommentsBinding;
import com.bravofen.audit.config.ServerUrls;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import com.google.zxing.integration.android.IntentIntegrator;

import com.google.gson.Gson;

import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

/**
 * Each instance is bound to one view, and its target and caseId must agree, because each case
 * casts target to one fixed type and a mismatch throws ClassCastException at click time.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select a named case; any other value, negative ones included, falls to the
     * default branch, which expects an UnregisteredDeviceFragment.
     */
    public final int caseId;
    /**
     * Held as Object so one listener class can serve unrelated screens; it is cast only inside the
     * case that caseId selects.
     */
    public final Object target;

    /**
     * Argument order is target first, then case id; for example ChatListFragment passes (this, 0)
     * to wire its new-chat button.
     */
    public ActionClickListener(Object obj, int i) {
        this.target = obj;
        this.caseId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each case ends in a return, so only one branch runs per click and no case falls through
        // to the next.
        switch (this.caseId) {
            case 0:
                ChatListFragment chatListFragment = (ChatListFragment) this.target;
                // When the click gate says no, control reaches the return after this block and
                // nothing happens.
                if (AppUtils.isClickAllowed()) {
                    // Wraps the fragment's current session list so ChatNewActivity receives the
                    // sessions already loaded; the fragment starts with an empty list, so a click
                    // before any sessions are stored sends an empty group.
                    ChatSessionGroup chatSessionGroup = new ChatSessionGroup();
                    chatSessionGroup.setChatSessionList(chatListFragment.chatSessions);
                    Intent intent = new Intent(chatListFragment.activity, ChatNewActivity.class);
                    intent.putExtra(ChatNewActivity.EXTRA_EMPLOYEE, chatListFragment.employee);
                    intent.putExtra(ChatNewActivity.EXTRA_CHAT_SESSION, chatSessionGroup);
                    chatListFragment.startActivity(intent);
                    return;
                }
                return;
            case 1:
                AnswerCommentsFragment answerCommentsFragment = (AnswerCommentsFragment) this.target;
                if (AppUtils.isClickAllowed()) {
                    // Adding a comment needs isAdd on the host activity's astq authorization, and
                    // the cast requires the fragment to sit in a MyTaskQuestionAnswerActivity;
                    // without the permission the msg_dont_have_permission_to_add warning is shown.
                    if (Authorizations.isAdd(((MyTaskQuestionAnswerActivity) answerCommentsFragment.activity).authorizations.getAstq())) {
                        String obj = ((FragmentMyTaskQAnswerCommentsBinding) answerCommentsFragment.binding).etComment.getText().toString();
                        // A false result from validateText (which shows its own warning) returns
                        // here.
                        if (PermissionUtils.validateText(answerCommentsFragment.activity, obj)) {
                            // Text that is blank, such as three spaces, skips the request and
                            // shows the msg_fill_comment warning instead.
                            if (TextHelper.isNotBlank(obj)) {
                                if (!obj.isEmpty()) {
                                    // When TaskDetailFragment.firstLoad is set, the comment is
                                    // only added on the fragment through addComment, with a fresh
                                    // random UUID as its id and the current time, and no request
                                    // is sent.
                                    if (TaskDetailFragment.firstLoad) {
                                        answerCommentsFragment.addComment(UUID.randomUUID().toString(), obj, new Date());
                                        return;
                                    }
                                    AuditQuestionCommentDTO auditQuestionCommentDTO = new AuditQuestionCommentDTO();
                                    auditQuestionCommentDTO.setComment(obj);
                                    // The comment is tied to the logged-in employee and to the
                                    // static AuditFormFragment.currentQuestion, so that question must be
                                    // set before this click.
                                    auditQuestionCommentDTO.setEmployee(AppConfig.instance.employee.getId());
                                    auditQuestionCommentDTO.setAuditQuestion(AuditFormFragment.currentQuestion.getId());
                                    ((MyTaskQuestionAnswerActivity) answerCommentsFragment.activity).showDefaultLoading();
                                    // Builds the API proxy for the audit server by hand and posts the comment.
                                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                                    // Every request made through this client passes through a new
                                    // AuthInterceptor.
                                    AuthInterceptor authInterceptor = new AuthInterceptor();
                                    clientBuilder.addInterceptor(authInterceptor);
                                    // Connect, read and write each get 60 seconds; a request that
                                    // stalls past any one of them ends with a timeout error.
                                    TimeUnit timeUnit = TimeUnit.SECONDS;
                                    clientBuilder.connectTimeout(60, timeUnit);
                                    clientBuilder.readTimeout(60, timeUnit);
                                    clientBuilder.writeTimeout(60, timeUnit);
                                    OkHttpClient client = new OkHttpClient(clientBuilder);
                                    // platform.a is read into platformFlag below, and that flag
                                    // decides which extra adapter and converter entries are added.
                                    r_2 platform = r_2.c;
                                    ArrayList converterFactories = new ArrayList<>();
                                    ArrayList callAdapterFactories = new ArrayList<>();
                                    // The base URL is the audit server address passed through
                                    // ServerUrls.url. If matchesFromEnd rejects its path segments,
                                    // the next lines throw IllegalArgumentException with "baseUrl
                                    // must end in /: " and the URL. In OkHttp, a URL ending in "/"
                                    // has "" as its last path segment.
                                    HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                                        String message = CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl);
                                        throw new IllegalArgumentException(message);
                                    }
                                    // The executor is made from a new Gson, the converter factory
                                    // list and the platform, and is then shared by the default
                                    // adapter factory and w_2.
                                    Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                                    i_2 defaultAdapterFactory = new i_2(callbackExecutor);
                                    int platformFlag = platform.a ? 1 : 0;
                                    // With platformFlag 1 the adapters are [va.f_2.a,
                                    // defaultAdapterFactory]; with 0 they are
                                    // [defaultAdapterFactory]. Entries from callAdapterFactories,
                                    // empty here, stay first.
                                    adapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                                            : Collections.singletonList(defaultAdapterFactory));
                                    // The converter list is sized by sizePlusOffsets and then
                                    // filled with what addInterceptors puts in, followed by o_2.a
                                    // only when platformFlag is 1.
                                    int capacity = CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag);
                                    ArrayList converters = new ArrayList<>(capacity);
                                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                                    converters.addAll(platformFlag != 0 ? Collections.singletonList(o_2.a)
                                            : Collections.emptyList());
                                    // Both lists are wrapped unmodifiable before they reach w_2,
                                    // so any later attempt to add to them throws
                                    // UnsupportedOperationException.
                                    List converterList = Collections.unmodifiableList(converters);
                                    List adapterList = Collections.unmodifiableList(adapterFactories);
                                    w_2 apiClient = new w_2(client, baseUrl, converterList, adapterList, callbackExecutor);
                                    // Proxy.newProxyInstance accepts only interfaces, so a
                                    // non-interface AuditApi fails here with a clear message
                                    // instead.
                                    if (!AuditApi.class.isInterface()) {
                                        throw new IllegalArgumentException("API declarations must be interfaces.");
                                    }
                                    // Walks AuditApi and every interface it extends, breadth
                                    // first, until the queue is empty. The first one with type
                                    // parameters stops the build with IllegalArgumentException
                                    // naming it, plus "which is an interface of" AuditApi when it
                                    // is not AuditApi itself.
                                    ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                                    while (!interfaces.isEmpty()) {
                                        Class candidate = (Class) interfaces.removeFirst();
                                        if (candidate.getTypeParameters().length != 0) {
                                            StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                                            messageBuilder.append(candidate.getName());
                                            if (candidate != AuditApi.class) {
                                                CallbackDispatcher.appendClassName(messageBuilder, " which is an interface of ", AuditApi.class);
                                            }
                                            String message = messageBuilder.toString();
                                            throw new IllegalArgumentException(message);
                                        }
                                        Collections.addAll(interfaces, candidate.getInterfaces());
                                    }
                                    // Every AuditApi method called on this proxy is routed to a
                                    // v_2 handler built around apiClient.
                                    AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                                            new Class[]{AuditApi.class}, new v_2(apiClient));
                                    SubmitCommentCallback submitCommentCallback = new SubmitCommentCallback(answerCommentsFragment);
                                    // enqueue returns at once; the outcome reaches
                                    // SubmitCommentCallback, which holds the comments fragment.
                                    auditApi.createAuditQuestionComment(auditQuestionCommentDTO).enqueue(submitCommentCallback);
                                    return;
                                }
                                return;
                            }
                            DialogHelper.showWarningDialog(answerCommentsFragment.activity, R.string.msg_fill_comment);
                            return;
                        }
                        return;
                    }
                    DialogHelper.showWarningDialog(answerCommentsFragment.activity, R.string.msg_dont_have_permission_to_add);
                    return;
                }
                return;
            case 2:
                AuditFormFragment auditFormFragment = (AuditFormFragment) this.target;
                if (AppUtils.isClickAllowed()) {
                    // A null selectionRequired counts as not required, so neither answer check
                    // runs.
                    Boolean selectionRequired = AuditFormFragment.currentQuestion.getSelectionRequired();
                    if (selectionRequired != null && selectionRequired.booleanValue()) {
                        AuditQuestionType type = AuditFormFragment.currentQuestion.getType();
                        // Selection questions need getAnswer set, and every other type needs
                        // getAnswerSingle set (next check); each missing case shows its own
                        // warning by resource id and stops.
                        if (type == AuditQuestionType.Selection && AuditFormFragment.currentQuestion.getAnswer() == null) {
                            DialogHelper.showWarningDialog(auditFormFragment.activity, 2131821741);
                            return;
                        }
                        if (AuditFormFragment.currentQuestion.getType() != AuditQuestionType.Selection && AuditFormFragment.currentQuestion.getAnswerSingle() == null) {
                            DialogHelper.showWarningDialog(auditFormFragment.activity, 2131821740);
                            return;
                        }
                    }
                    // Attachment checks run in a fixed order: note, then images, videos and
                    // documents. Only the first missing one is reported; for example, a question
                    // that needs both a note and images, with neither attached, shows only the
                    // note message.
                    if (ListUtils.isTrue(AuditFormFragment.currentQuestion.getNoteRequired()) && ListUtils.isEmpty(AuditFormFragment.currentQuestion.getComments())) {
                        DialogHelper.showWarningMessage(auditFormFragment.activity, auditFormFragment.getString(R.string.msg_attach_at_least_one_x, auditFormFragment.getString(R.string.note)));
                        return;
                    }
                    if (ListUtils.isTrue(AuditFormFragment.currentQuestion.getPhotoRequired()) && ListUtils.isEmpty(AuditFormFragment.currentQuestion.getPhotos())) {
                        DialogHelper.showWarningMessage(auditFormFragment.activity, auditFormFragment.getString(R.string.msg_attach_at_least_one_x, auditFormFragment.getString(R.string.images)));
                        return;
                    }
                    if (ListUtils.isTrue(AuditFormFragment.currentQuestion.getVideoRequired()) && ListUtils.isEmpty(AuditFormFragment.currentQuestion.getVideos())) {
                        DialogHelper.showWarningMessage(auditFormFragment.activity, auditFormFragment.getString(R.string.msg_attach_at_least_one_x, auditFormFragment.getString(R.string.videos)));
                        return;
                    }
                    if (ListUtils.isTrue(AuditFormFragment.currentQuestion.getDocumentRequired()) && ListUtils.isEmpty(AuditFormFragment.currentQuestion.getDocuments())) {
                        DialogHelper.showWarningMessage(auditFormFragment.activity, auditFormFragment.getString(R.string.msg_attach_at_least_one_x, auditFormFragment.getString(R.string.document)));
                        return;
                    } else {
                        // The save confirmation is only reached when every required answer and
                        // attachment is present; the confirm action is app.screen.ActionClickListener case
                        // 5.
                        DialogHelper.showTwoButtonDialog(auditFormFragment.activity, R.drawable.save_1_, R.string.yes, R.string.msg_you_want_save, new app.screen.ActionClickListener(auditFormFragment, 5), null);
                        return;
                    }
                }
                return;
            case 3:
                int i = LoginActivity.LOGIN_MODE;
                LoginActivity loginActivity = (LoginActivity) this.target;
                if (AppUtils.isClickAllowed()) {
                    // isFirstLoad true runs the device check; false goes back instead.
                    if (loginActivity.isFirstLoad) {
                        // When the FB_EMAIL flag is null this branch does nothing, although
                        // isFirstLoad is still flipped below.
                        if (FeatureFlags.getString("FB_EMAIL") != null) {
                            // With no device in AppConfig, the device record is read from the
                            // "device" collection under the account document, and the result goes
                            // to a TaskResultHandler holding the login activity. Otherwise
                            // navigation goes straight on from the known device.
                            if (AppConfig.instance.device == null) {
                                loginActivity.showDefaultLoading();
                                IntCodec intCodec = AppServices.instance.store;
                                // A null serial number is replaced with "-" as the document id, so
                                // the lookup still gets a non-null path.
                                String serialNumber = AppUtils.getSerialNumber();
                                AppServices.accountDocument().collection("device").document(serialNumber == null ? "-" : serialNumber).get().addOnCompleteListener(new TaskResultHandler(loginActivity, 1));
                            } else {
                                loginActivity.navigateFromDevice();
                            }
                        }
                    } else {
                        loginActivity.onBackPressed();
                    }
                    // Flips on every allowed click, whichever branch ran, so clicks alternate:
                    // first the device check, then back, then the check again.
                    loginActivity.isFirstLoad = !loginActivity.isFirstLoad;
                    return;
                }
                return;
            case 4:
                NotificationRead notificationRead = StationCodeRequestActivity.notificationRead;
                ((StationCodeRequestActivity) this.target).finish();
                return;
            case 5:
                String tag = ChatActivity.TAG;
                ChatActivity chatActivity = (ChatActivity) this.target;
                // isClickAllowed is checked first, and blank text drops the click without any
                // warning, unlike the comment case.
                if (AppUtils.isClickAllowed() && TextHelper.isNotBlank(((ActivityChatBinding) chatActivity.binding).tetNewText.getText().toString())) {
                    String obj2 = ((ActivityChatBinding) chatActivity.binding).tetNewText.getText().toString();
                    ChatDTO chatDTO = new ChatDTO();
                    chatDTO.setContent(obj2);
                    // The message is addressed to chatActivity.chatEmployee, which must already be
                    // set when the send button is pressed.
                    chatDTO.setReceiver(chatActivity.chatEmployee.getId());
                    chatActivity.showDefaultLoading();
                    // Builds the API proxy for the account server by hand and sends the message.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    AuthInterceptor authInterceptor = new AuthInterceptor();
                    clientBuilder.addInterceptor(authInterceptor);
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(60, timeUnit);
                    clientBuilder.readTimeout(60, timeUnit);
                    clientBuilder.writeTimeout(60, timeUnit);
                    OkHttpClient client = new OkHttpClient(clientBuilder);
                    r_2 platform = r_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    // Same client and proxy steps as the comment case, but with the account server
                    // as the base URL while the interface is still AuditApi.
                    HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        String message = CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl);
                        throw new IllegalArgumentException(message);
                    }
                    Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    i_2 defaultAdapterFactory = new i_2(callbackExecutor);
                    int platformFlag = platform.a ? 1 : 0;
                    adapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                            : Collections.singletonList(defaultAdapterFactory));
                    int capacity = CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag);
                    ArrayList converters = new ArrayList<>(capacity);
                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                    converters.addAll(platformFlag != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                    List converterList = Collections.unmodifiableList(converters);
                    List adapterList = Collections.unmodifiableList(adapterFactories);
                    w_2 apiClient = new w_2(client, baseUrl, converterList, adapterList, callbackExecutor);
                    if (!AuditApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                    while (!interfaces.isEmpty()) {
                        Class candidate = (Class) interfaces.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                            messageBuilder.append(candidate.getName());
                            if (candidate != AuditApi.class) {
                                CallbackDispatcher.appendClassName(messageBuilder, " which is an interface of ", AuditApi.class);
                            }
                            String message = messageBuilder.toString();
                            throw new IllegalArgumentException(message);
                        }
                        Collections.addAll(interfaces, candidate.getInterfaces());
                    }
                    AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                            new Class[]{AuditApi.class}, new v_2(apiClient));
                    // The send result goes to a CallbackHolder holding the chat activity.
                    CallbackHolder callbackHolder = new CallbackHolder(chatActivity, 18);
                    // The input is cleared right after enqueueing, before any response, so the
                    // field is empty even if the send later fails.
                    auditApi.sendMessage(chatDTO).enqueue(callbackHolder);
                    ((ActivityChatBinding) chatActivity.binding).tetNewText.setText("");
                    return;
                }
                return;
            case 6:
                // Shares documentFile through FileProvider; the authority is the package name
                // followed by the bravofen_file_provider string, so it must match the provider
                // declared for the app.
                PdfViewerActivity pdfViewerActivity = (PdfViewerActivity) this.target;
                File file = pdfViewerActivity.documentFile;
                Uri uriForFile = FileProvider.getUriForFile(pdfViewerActivity, pdfViewerActivity.getPackageName() + pdfViewerActivity.getString(R.string.bravofen_file_provider), file);
                Intent intent2 = new Intent("android.intent.action.SEND");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                intent2.setFlags(268435456);
                // The MIME type is derived from the file's absolute path.
                intent2.setType(MimeTypes.getMimeType(file.getAbsolutePath()));
                intent2.putExtra("android.intent.extra.STREAM", uriForFile);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content URI in EXTRA_STREAM.
                intent2.addFlags(1);
                // Wraps the send intent in a chooser titled with file_share_intent, so the user
                // picks the target app.
                pdfViewerActivity.startActivity(Intent.createChooser(intent2, pdfViewerActivity.getString(R.string.file_share_intent)));
                return;
            // The fragment's activity must be a LoginActivity; the click only opens its app info
            // dialog.
            case 7:
                ((LoginActivity) ((ExpireDateFragment) this.target).activity).showAppInfoDialog();
                return;
            // Every caseId not listed above, not just 8, ends up here.
            default:
                UnregisteredDeviceFragment unregisteredDeviceFragment = (UnregisteredDeviceFragment) this.target;
                // The scan starts only when the host LoginActivity's nightModeEnabled is true;
                // otherwise msg_you_dont_have_permission is shown.
                if (((LoginActivity) unregisteredDeviceFragment.activity).nightModeEnabled) {
                    ((LoginActivity) unregisteredDeviceFragment.activity).showDefaultLoading();
                    // Setting the fragment makes the result go to the fragment instead of the
                    // activity; the app's own CaptureActivity is the scan screen.
                    IntentIntegrator.forSupportFragment(unregisteredDeviceFragment)
                            .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                            .setPrompt(unregisteredDeviceFragment.getString(R.string.msg_scan_qr_for_set_up))
                            .setCameraId(0)
                            .setBeepEnabled(true)
                            .setBarcodeImageEnabled(true)
                            .setOrientationLocked(true)
                            .setCaptureActivity(CaptureActivity.class)
                            .initiateScan();
                    return;
                }
                DialogHelper.showMessageRes(unregisteredDeviceFragment.activity, R.string.msg_you_dont_have_permission);
                return;
        }
    }
}
