/*
 * Runs one of sixteen numbered dialog actions, or a default one, chosen by the actionId given at
 * construction, and casts the stored target to the type that action needs. Many actions go back
 * from or finish a screen. Action 5 saves the answer held in the static
 * AuditFormFragment.currentQuestion: it writes the answer and its media to Firestore when
 * TaskDetailFragment.firstLoad is set, and otherwise posts it through an AuditApi proxy built on a
 * new Retrofit instance. The caller must pair actionId with a matching target, because a mismatch
 * only fails, with ClassCastException, when the button is pressed.
 */
package app.screen;

import app.api.AuditApi;
import app.audit.callbacks.BooleanResponseCallback;
import app.audit.callbacks.MyTaskQuestionsFragment;
import app.audit.callbacks.StateChangeCallback;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.createtask.CreateTaskCallback;
import app.audit.firestore.AuditQuestionFailureListener;
import app.audit.firestore.AuditQuestionSuccessListener;
import app.audit.requests.AnswerValidityCallback;
import app.audit.requests.AuditFormFragment;
import app.audit.tabs.EmployeeCallback;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.common.DateUtils;
import app.common.ListUtils;
import com.google.gson.Gson;
import app.events.EventEncoder;
import app.firebase.AppServices;
import app.network.AuthInterceptor;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.IntentUtils;
import app.util.JsonUtils;
import app.util.TextHelper;
import mytask.comments.CommentApiCallback;
import util.EmptyCheckUtil;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.BootActivity;
import com.bravofen.audit.activity.custom.SignatureResultListener;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.activity.scanner.GpsScannerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionCommentFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionDateFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionDateTimeFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionFbDTO;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.req.audit.AuditQuestionDTO;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionComment;
import com.bravofen.audit.data.res.audit.AuditQuestionDocument;
import com.bravofen.audit.data.res.audit.AuditQuestionPhoto;
import com.bravofen.audit.data.res.audit.AuditQuestionVideo;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.google.firebase.firestore.SetOptions;
import com.bravofen.audit.config.ServerUrls;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.CallAdapter;
import va.CompletableFutureCallAdapterFactory;
import va.DefaultCallAdapterFactory;
import va.OptionalConverterFactory;
import va.Platform;
import va.Retrofit;

/**
 * One instance binds one target to one action code, and both fields are final, so a listener
 * cannot be pointed at another action after it is built.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick; any value outside 0 to 15 goes to the default branch, which
     * expects a CreateTaskCallback target.
     */
    public final int actionId;
    /**
     * Object that the chosen branch casts to its own type; its runtime class must match what the
     * branch for actionId expects.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are ignored, so every button wired to this listener runs
        // the same action.
        switch (actionId) {
            case 0: {
                // The file comes from a static field on the fragment, not from the dialog, so
                // captureFile must already be set when this button is pressed.
                File file = CreateIncidentAttachmentsFragment.captureFile;
                ((CreateIncidentAttachmentsFragment) target).attachFile(file);
                break;
            }
            case 1: {
                ((AuditFormFragment) target).activity.onBackPressed();
                break;
            }
            case 2: {
                ((StateChangeCallback) target).owner.activity.onBackPressed();
                break;
            }
            case 3: {
                ((BooleanResponseCallback) target).fragment.activity.onBackPressed();
                break;
            }
            case 4: {
                ((CommentApiCallback) target).fragment.activity.onBackPressed();
                break;
            }
            case 5: {
                AuditFormFragment auditFormFragment = (AuditFormFragment) target;

                // An empty branchId preference stops the save entirely: the user sees a warning,
                // and nothing is written, counted or sent.
                if (TextHelper.isBlank(FeatureFlags.getString("branchId"))) {
                    DialogHelper.showWarningMessage(auditFormFragment.activity, auditFormFragment.getString(R.string.error_department_and_branch));

                } else if (TaskDetailFragment.firstLoad) {
                    // Firestore path: copies the current question field by field into a Firestore
                    // DTO and keeps the required flags as they are, including null, unlike the
                    // REST path below, which turns null into false.
                    AuditQuestionFbDTO question = new AuditQuestionFbDTO();
                    question.setId(AuditFormFragment.currentQuestion.getId());
                    question.setName(AuditFormFragment.currentQuestion.getName());
                    question.setSelectionRequired(AuditFormFragment.currentQuestion.getSelectionRequired());
                    question.setDocumentRequired(AuditFormFragment.currentQuestion.getDocumentRequired());
                    question.setPhotoRequired(AuditFormFragment.currentQuestion.getPhotoRequired());
                    question.setVideoRequired(AuditFormFragment.currentQuestion.getVideoRequired());
                    question.setNoteRequired(AuditFormFragment.currentQuestion.getNoteRequired());
                    question.setAuditId(AuditFormFragment.currentQuestion.getAuditId());
                    question.setAnswer(AuditFormFragment.currentQuestion.getAnswer());
                    question.setAnswerSingle(AuditFormFragment.currentQuestion.getAnswerSingle());
                    question.setType(AuditFormFragment.currentQuestion.getType());
                    question.setGroupId(AuditFormFragment.currentQuestion.getGroupId());
                    question.setQuestionIndex(AuditFormFragment.currentQuestion.getQuestionIndex());
                    question.setGroupIndex(AuditFormFragment.currentQuestion.getGroupIndex());
                    question.setGroupName(AuditFormFragment.currentQuestion.getGroupName());
                    question.setSelections(AuditFormFragment.currentQuestion.getSelections());
                    question.setTextCriteria(AuditFormFragment.currentQuestion.getTextCriteria());
                    question.setTimeCriteria(AuditFormFragment.currentQuestion.getTimeCriteria());
                    question.setSignedNumberCriteria(AuditFormFragment.currentQuestion.getSignedNumberCriteria());
                    question.setDecimalNumberCriteria(AuditFormFragment.currentQuestion.getDecimalNumberCriteria());
                    // Date and datetime criteria are converted by JsonUtils into the Firestore DTO
                    // classes, while the other criteria are passed across unchanged.
                    question.setDateCriteria((AuditQuestionDateFbDTO) JsonUtils.convertToType(AuditFormFragment.currentQuestion.getDateCriteria(), AuditQuestionDateFbDTO.class));
                    question.setDatetimeCriteria((AuditQuestionDateTimeFbDTO) JsonUtils.convertToType(AuditFormFragment.currentQuestion.getDatetimeCriteria(), AuditQuestionDateTimeFbDTO.class));
                    question.getAuditId();

                    // Comments are copied only when the source list is non-empty; otherwise the
                    // DTO's comment list is left unset rather than empty.
                    if (ListUtils.isNotEmpty(AuditFormFragment.currentQuestion.getComments())) {
                        question.setComments(new ArrayList<>());
                        for (AuditQuestionComment questionComment : AuditFormFragment.currentQuestion.getComments()) {
                            AuditQuestionCommentFbDTO auditQuestionComment = new AuditQuestionCommentFbDTO();
                            auditQuestionComment.setComment(questionComment.getComment());
                            // Each copied comment is credited to the signed-in employee from
                            // AppConfig, not to an author on the source comment, and it links back
                            // through a bare AuditQuestion that holds only the question id.
                            Employee employee = new Employee();
                            employee.setId(AppConfig.instance.employee.getId());
                            employee.setFirstName(AppConfig.instance.employee.getFirstName());
                            employee.setLastName(AppConfig.instance.employee.getLastName());

                            auditQuestionComment.setEmployee(employee);

                            AuditQuestion auditQuestion = new AuditQuestion();
                            auditQuestion.setId(AuditFormFragment.currentQuestion.getId());
                            auditQuestionComment.setAuditQuestion(auditQuestion);
                            // The created time is stored as formatted text with a literal trailing
                            // Z, not as a date value.
                            auditQuestionComment.setCreatedDateTime(DateUtils.format("yyyy-MM-dd'T'HH:mm:ss'Z'", questionComment.getCreatedDateTime()));

                            question.getComments().add(auditQuestionComment);
                        }
                    }

                    // The in-memory question is marked valid and the save button is hidden before
                    // any write is issued, so the screen does not wait on Firestore.
                    AuditFormFragment.currentQuestion.setValid(true);
                    auditFormFragment.binding.tvAnswerSave.setVisibility(View.GONE);
                    // Each save raises the shared audit sequence by one and stamps it on the
                    // question; for example, 7 becomes 8, and 8 is then used for the question, the
                    // audit record and the result document name.
                    TaskDetailFragment.auditData.setSequence(TaskDetailFragment.auditData.getSequence() + 1);
                    question.setSequence(TaskDetailFragment.auditData.getSequence());
                    /*Update audit sequence too*/
                    AuditFbDTO audit = new AuditFbDTO();
                    audit.setId(question.getAuditId());
                    audit.setSequence(question.getSequence());
                    // saveAudit receives a DTO that carries only the audit id and the new
                    // sequence.
                    AppServices.instance.reporter.saveAudit(audit);
                    question.setValid(true);
                    // Regroups the shared audit questions in the fragment held by the static
                    // questionsRefresher so the answered state shows, then finishes the form
                    // activity; the rest of this branch still runs in the same call after finish.
                    MyTaskQuestionsFragment questionsFragment =
                            (MyTaskQuestionsFragment) MyTaskQuestionsFragment.questionsRefresher.value;
                    questionsFragment.groupQuestions(TaskDetailFragment.auditData.getQuestions());
                    questionsFragment.questionsAdapter.notifyDataSetChanged();
                    auditFormFragment.activity.finish();
                    // Counts the non-empty photo, video and document entries; for example, two
                    // photos with values, one empty video and one document give 3.
                    int mediaCount = 0;
                    for (AuditQuestionPhoto photo : AuditFormFragment.currentQuestion.getPhotos()) {
                        if (EmptyCheckUtil.isNotEmpty(photo.getPhoto())) {
                            mediaCount++;
                        }
                    }
                    for (AuditQuestionVideo video : AuditFormFragment.currentQuestion.getVideos()) {
                        if (EmptyCheckUtil.isNotEmpty(video.getVideo())) {
                            mediaCount++;
                        }
                    }
                    for (AuditQuestionDocument document : AuditFormFragment.currentQuestion.getDocuments()) {
                        if (EmptyCheckUtil.isNotEmpty(document.getDocument())) {
                            mediaCount++;
                        }
                    }
                    OfflineMediaData offlineMediaData = new OfflineMediaData();
                    offlineMediaData.setTotalMediaCount(mediaCount);
                    // Each save gets a new random id for its offline media record.
                    offlineMediaData.setId(UUID.randomUUID().toString());
                    // attachmentStorage is true only when there is nothing to upload; with media
                    // it is false here, while the media DTO below always sets it to true.
                    question.setAttachmentStorage(mediaCount == 0);

                    question.setOrganizationId(FeatureFlags.getString("organizationId"));
                    question.setEmployeeId(FeatureFlags.getString("employeeId"));
                    AppServices.instance.reporter.saveAuditQuestion(question);
                    // The offline state is set after saveAuditQuestion is called but before toMap
                    // builds the Firestore data, so the document written below carries
                    // QuestionAnswerMedia.
                    question.setAuditOfflineState(AuditOfflineState.QuestionAnswerMedia);
                    // Joins sequence, current milliseconds and question id with underscores, for
                    // example 8_1000_q1, so repeated saves of one question produce separate result
                    // documents.
                    String documentName = question.getSequence() + "_" + System.currentTimeMillis() + "_" + question.getId();
                    // Writes under organization, employeeAuditOnGoing, auditOnGoing and
                    // auditResult, keyed by organization id, employee id, audit id and document
                    // name, with merge, so fields already in a document of that name are kept; the
                    // outcome goes to listeners built with this question.
                    AppServices.auditDocument()
                            .collection("organization")

                            .document(FeatureFlags.getString("organizationId"))

                            .collection("employeeAuditOnGoing")

                            .document(FeatureFlags.getString("employeeId"))

                            .collection("auditOnGoing")

                            .document(question.getAuditId())

                            .collection("auditResult")
                            .document(documentName)
                            .set(JsonUtils.toMap(question), SetOptions.merge())
                            .addOnSuccessListener(new AuditQuestionSuccessListener(question, 1))
                            .addOnFailureListener(new AuditQuestionFailureListener(question, 1));

                    // The offline media record and the media DTO share the sequence, document
                    // name, audit and question ids, which ties the uploads to the result document
                    // written above.
                    offlineMediaData.setDocumentName(documentName);
                    offlineMediaData.setSequence(question.getSequence());
                    offlineMediaData.setAuditId(question.getAuditId());
                    offlineMediaData.setAuditQuestionId(question.getId());
                    offlineMediaData.setEmployeeId(FeatureFlags.getString("employeeId"));
                    offlineMediaData.setOrganizationId(FeatureFlags.getString("organizationId"));
                    AuditQuestionMediaFbDTO auditQuestionMediaFbDTO = new AuditQuestionMediaFbDTO();
                    auditQuestionMediaFbDTO.setSequence(offlineMediaData.getSequence());
                    auditQuestionMediaFbDTO.setDocumentName(offlineMediaData.getDocumentName());
                    auditQuestionMediaFbDTO.setAuditId(question.getAuditId());
                    auditQuestionMediaFbDTO.setAuditQuestionId(question.getId());
                    auditQuestionMediaFbDTO.setAttachmentStorage(true);
                    auditQuestionMediaFbDTO.setEmployeeId(FeatureFlags.getString("employeeId"));
                    auditQuestionMediaFbDTO.setOrganizationId(FeatureFlags.getString("organizationId"));

                    // Each non-empty attachment goes to attachMedia with the total count, the
                    // shared media DTO, the offline record and whether the item is new; the loops
                    // run in the same order the counting used.
                    if (mediaCount > 0) {
                        for (AuditQuestionPhoto photo : AuditFormFragment.currentQuestion.getPhotos()) {
                            if (EmptyCheckUtil.isNotEmpty(photo.getPhoto())) {
                                auditFormFragment.attachMedia(photo.getPhoto(), AuditAttachmentType.Image, mediaCount,
                                        auditQuestionMediaFbDTO, offlineMediaData,
                                        ListUtils.isTrue(photo.getNewData()));
                            }
                        }
                        for (AuditQuestionVideo video : AuditFormFragment.currentQuestion.getVideos()) {
                            if (EmptyCheckUtil.isNotEmpty(video.getVideo())) {
                                auditFormFragment.attachMedia(video.getVideo(), AuditAttachmentType.Video, mediaCount,
                                        auditQuestionMediaFbDTO, offlineMediaData,
                                        ListUtils.isTrue(video.getNewData()));
                            }
                        }
                        for (AuditQuestionDocument document : AuditFormFragment.currentQuestion.getDocuments()) {
                            if (EmptyCheckUtil.isNotEmpty(document.getDocument())) {
                                auditFormFragment.attachMedia(document.getDocument(), AuditAttachmentType.Doc, mediaCount,
                                        auditQuestionMediaFbDTO, offlineMediaData,
                                        ListUtils.isTrue(document.getNewData()));
                            }
                        }
                    }
                } else {

                    // REST path, taken when firstLoad is false: the request DTO carries only id,
                    // name, required flags, audit id and answers, with no criteria, comments or
                    // media.
                    AuditQuestionDTO question = new AuditQuestionDTO();
                    question.setId(AuditFormFragment.currentQuestion.getId());
                    question.setName(AuditFormFragment.currentQuestion.getName());
                    question.setSelectionRequired(Boolean.TRUE.equals(AuditFormFragment.currentQuestion.getSelectionRequired()));
                    question.setDocumentRequired(Boolean.TRUE.equals(AuditFormFragment.currentQuestion.getDocumentRequired()));
                    question.setPhotoRequired(Boolean.TRUE.equals(AuditFormFragment.currentQuestion.getPhotoRequired()));
                    question.setVideoRequired(Boolean.TRUE.equals(AuditFormFragment.currentQuestion.getVideoRequired()));
                    // A null required flag is sent as false.
                    question.setNoteRequired(Boolean.TRUE.equals(AuditFormFragment.currentQuestion.getNoteRequired()));
                    question.setAudit(AuditFormFragment.currentQuestion.getAuditId());
                    question.setAnswer(AuditFormFragment.currentQuestion.getAnswer());
                    question.setAnswerSingle(AuditFormFragment.currentQuestion.getAnswerSingle());
                    // Loading is shown before the request is built, and nothing in this method
                    // hides it again.
                    auditFormFragment.activity.showDefaultLoading();

                    // HTTP client with the auth interceptor and the default timeouts
                    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
                    AuthInterceptor interceptor = new AuthInterceptor();
                    okHttpClientBuilder.addInterceptor(interceptor);
                    TimeUnit unit = TimeUnit.SECONDS;
                    okHttpClientBuilder.connectTimeout(60, unit);
                    okHttpClientBuilder.readTimeout(60, unit);
                    okHttpClientBuilder.writeTimeout(60, unit);
                    // A new HTTP client and Retrofit instance are built on every press of this
                    // button rather than reused.
                    OkHttpClient client = new OkHttpClient(okHttpClientBuilder);

                    // Retrofit instance and service proxy for the audit API
                    Platform platform = Platform.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactoryList = new ArrayList<>();
                    // The base URL comes from ServerUrls with a built-in default; Retrofit
                    // resolves endpoint paths against it, so it is rejected unless it ends in a
                    // slash.
                    HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit.example/"));
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        String message = CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl);
                        throw new IllegalArgumentException(message);
                    }
                    Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(),
                            converterFactories, platform);
                    ArrayList callAdapterFactories = new ArrayList<>(callAdapterFactoryList);
                    DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);
                    // platformExtras is 1 when the platform flag is set: an extra call adapter
                    // factory is then placed before the default one, and OptionalConverterFactory
                    // is appended to the converters.
                    int platformExtras = platform.a ? 1 : 0;
                    callAdapterFactories.addAll(platformExtras != 0
                            ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory})
                            : Collections.singletonList(defaultCallAdapterFactory));
                    int converterCount = CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformExtras);
                    ArrayList allConverterFactories = new ArrayList<>(converterCount);
                    CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
                    allConverterFactories.addAll(platformExtras != 0
                            ? Collections.singletonList(OptionalConverterFactory.a)
                            : Collections.emptyList());
                    // Both factory lists are wrapped as unmodifiable views, so Retrofit cannot add
                    // to or remove from them.
                    List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
                    List unmodifiableCallAdapterFactories = Collections.unmodifiableList(callAdapterFactories);
                    Retrofit retrofit = new Retrofit(client, baseUrl, unmodifiableConverterFactories,
                            unmodifiableCallAdapterFactories, callbackExecutor);
                    // A java.lang.reflect.Proxy can only implement interfaces, so AuditApi is
                    // checked up front.
                    if (!AuditApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Goes through the queue, adding each type's super-interfaces as it goes; any
                    // type with type parameters aborts, and the message also names AuditApi when
                    // the offending type is one of its super-interfaces.
                    ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                    while (!deque.isEmpty()) {
                        Class type = (Class) deque.removeFirst();
                        if (type.getTypeParameters().length != 0) {
                            StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                            messageBuilder.append(type.getName());
                            if (type != AuditApi.class) {
                                CallbackDispatcher.appendClassName(messageBuilder, " which is an interface of ", AuditApi.class);
                            }
                            String message = messageBuilder.toString();
                            throw new IllegalArgumentException(message);
                        }
                        Collections.addAll(deque, type.getInterfaces());
                    }
                    // Each AuditApi method call on the proxy is routed to the invocation handler
                    // built with this Retrofit instance.
                    AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                            new Class[]{AuditApi.class}, new va.v_2(retrofit));
                    String questionId = question.getId();
                    AnswerValidityCallback callback = new AnswerValidityCallback(auditFormFragment);
                    // enqueue sends the request asynchronously, with the DTO and its id, and
                    // AnswerValidityCallback receives the outcome for the form fragment.
                    auditApi.setQuestionValid(question, questionId).enqueue(callback);
                }
                break;
            }
            case 6: {
                IntentUtils.navigateToHome((BaseActivity) target);
                break;
            }
            case 7: {
                ((EventEncoder) target).onToggled(false);
                break;
            }
            case 8: {
                // Schedules BootActivity to start about three seconds later, then ends the process
                // with status 2.
                Activity activity = (Activity) target;

                Intent mStartActivity = new Intent(activity, BootActivity.class);
                mStartActivity.addFlags(291635200);
                AlarmManager mgr = (AlarmManager) AppConfig.instance.getBaseContext().getSystemService(Context.ALARM_SERVICE);
                // If no AlarmManager is returned, the process still exits, with nothing scheduled
                // to start the app again.
                if (mgr != null) {
                    // RTC uses wall-clock time and does not wake the device, so the relaunch can
                    // be late while the device sleeps.
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 3000,
                            PendingIntent.getActivity(AppConfig.instance, 0, mStartActivity, PendingIntent.FLAG_MUTABLE));
                }
                System.exit(2);
                break;

            }
            case 9: {
                ((BootActivity) target).startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 3002);
                break;
            }
            case 10: {
                // Restarts through AppUtils with a BootActivity intent, unlike action 8, which
                // schedules an alarm and exits.
                BootActivity activity = ((BootActivity.LaunchCallback) target).bootActivity;
                AppUtils.restartApp(activity, new Intent(activity, BootActivity.class));
                break;
            }
            case 11: {
                ((SignatureResultListener) target).activity.onBackPressed();
                break;
            }
            case 12: {
                // Goes through the static helper on MyTaskQuestionAnswerActivity instead of
                // calling onBackPressed on the instance.
                MyTaskQuestionAnswerActivity.callSuperBackPressed((MyTaskQuestionAnswerActivity) target);
                break;
            }
            case 13: {
                ((GpsScannerActivity.ScanHandler) target).scannerActivity.finish();
                break;
            }
            case 14: {
                ((com.journeyapps.barcodescanner.b_2) target).a.finish();
                break;
            }
            case 15: {
                ((EmployeeCallback) target).fragment.reload(false, false);
                break;
            }

            // Every actionId not matched above, negatives included, lands here, so an unexpected
            // code throws ClassCastException unless the target is a CreateTaskCallback.
            default: {
                ((CreateTaskCallback) target).fragment.activity.onBackPressed();
                break;
            }
        }
    }
}
