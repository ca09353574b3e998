/*
 * Packs several unrelated deferred jobs into one Runnable: the constructor stores a target, two
 * arguments and an integer selector, and run() switches on the selector, casting the three objects
 * to whatever that case expects. The cases copy a template audit into a new offline audit and
 * merge it into a Firestore document, forward values and errors to listeners, show beacon and NFC
 * result dialogs, hand an executor to an emoji font loader, stream a response body to a file,
 * complete a task after an intent is handled, wait on a latch before posting to the main thread,
 * deliver Retrofit callbacks and release a staged encoded image. Any throwable that escapes a case
 * is rethrown unchanged through sneakyThrow, so checked exceptions leave run() without being
 * wrapped. Callers must pass objects of exactly the types the chosen case casts to, or run() fails
 * with a ClassCastException.
 */
package app.audit.tasks;

import M6.D_2;
import M6.E_2;

import O6.S_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.emoji2.text.EmojiCompatInitializer;

import app.adapters.CopyTextHelper;
import app.audit.archive.ArchiveActionListener;
import app.audit.firestore.AuditFirestoreWriter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.MenuClickListener;
import app.common.PostRunnable;
import app.dialogs.BeaconResultDialog;
import app.dialogs.ContinuousCloneListener;
import app.dialogs.NfcResultDialog;
import app.firebase.AppServices;
import app.gdpr.handlers.BackgroundTask;
import app.gdpr.handlers.PdfLoadCallback;
import app.host.MediaPickerBase;
import app.common.DateUtils;
import app.util.DialogDismissListener;
import app.util.JsonUtils;
import app.common.ListUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditQuestionType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.AuditWithGroupFbDTO;
import com.bravofen.audit.data.firestore.BranchFbDTO;
import com.bravofen.audit.data.firestore.CustomerFbDTO;
import com.bravofen.audit.data.firestore.EmployeeFbDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditQuestionSelection;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.data.res.questionform.QuestionForm;
import com.bravofen.audit.databinding.DialogBeaconResultBinding;
import com.bravofen.audit.databinding.DialogNfcResultBinding;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.ResponseBody;

import va.i_2$a_2$a;
import retrofit2.Response;

import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.StagingArea;
import com.facebook.imagepipeline.image.EncodedImage;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Callback;

// Runs one of several deferred tasks, selected by taskType.
public final class MultiTaskRunnable implements Runnable
{
    /**
     * Selects the branch of run(). Values 0 to 11 each have their own case, and any other value
     * takes the default branch, which releases a staged image.
     */
    public final int taskType;
    /**
     * Object the selected case acts on, such as the fragment, activity, service or response body.
     * Its runtime type must match the cast made in that case.
     */
    public final Object target;
    /**
     * First case-specific argument, for example the audit copy in case 0, the mutation list in
     * case 2 or the cache key in the default branch.
     */
    public final Object primaryArg;
    /**
     * Second case-specific argument, for example the source audit whose last matched tag is read
     * in case 0, or the TaskCompletionSource that cases 2 and 8 complete or store.
     */
    public final Object secondaryArg;

    /**
     * Stores the arguments without checking them. taskType comes last in the parameter list, and
     * nothing is cast until run() executes.
     */
    public MultiTaskRunnable(Object target, Object primaryArg, Object secondaryArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.primaryArg = primaryArg;
        this.secondaryArg = secondaryArg;
    }

    @Override
    public final void run() {
        // Every case runs inside this try, so the catch at the end can rethrow any throwable,
        // checked or not, from a method that declares none.
        try {
            switch (taskType) {
                case 0: {
                    final AuditWithGroupPageable cachedPage = MyTasksTabFragment.cachedPage;
                    final MyTasksTabFragment myTasksTabFragment = (MyTasksTabFragment) target;
                    // One Date serves both the audit's createdDateTime and the formatted string
                    // sent to Firestore, so both carry the same instant.
                    final Date date = new Date();
                    // A fresh random id makes this a new audit rather than an update of the
                    // template. The id is reused as the container id and as the Firestore document
                    // id.
                    final String string = UUID.randomUUID().toString();
                    final AuditData auditData = (AuditData) primaryArg;
                    auditData.setId(string);
                    // The fragment's activity must be a MenuActivity. Its employee becomes the
                    // assignee and is later copied into the DTO's assignedEmployee.
                    auditData.setAssignedEmployee(((MenuActivity) myTasksTabFragment.activity).employee);
                    auditData.setLastState(AuditStateType.Progress);
                    auditData.setFastTags(new ArrayList<>());
                    // fastTags is replaced by a one-element list holding the id of secondaryArg's
                    // last matched tag. secondaryArg must therefore be an AuditData with a
                    // non-null last matched tag.
                    auditData.getFastTags().add(((AuditData) secondaryArg).getLastMatchedTag().getId());
                    auditData.setSequence(0);
                    auditData.setCreatedDateTime(date);
                    // When no customer is set, a new Customer carrying only the last customer's id
                    // and name is attached, so getLastCustomer must then be non-null.
                    if (auditData.getCustomer() == null) {
                        final Customer customer = new Customer();
                        customer.setId(auditData.getLastCustomer().getId());
                        customer.setName(auditData.getLastCustomer().getName());
                        auditData.setCustomer(customer);
                    }
                    // Branches are rebuilt from the last branches only when the current list is
                    // empty.
                    if (ListUtils.isEmpty(auditData.getBranches())) {
                        auditData.setBranches(new ArrayList<>());
                        // Each last branch is copied field by field into a new Branch object, so
                        // later changes to the new list's Branch objects leave the last-branches
                        // list untouched.
                        for (final Branch branch : auditData.getLastBranches()) {
                            final Branch branch2 = new Branch();
                            branch2.setId(branch.getId());
                            branch2.setName(branch.getName());
                            // If the source branch has a Customer object, that object is shared
                            // and its id becomes customerId. Otherwise a new Customer holding only
                            // customerId is created, so every copied branch ends with a non-null
                            // customer.
                            if (branch.getCustomer() != null) {
                                branch2.setCustomer(branch.getCustomer());
                                branch2.setCustomerId(branch.getCustomer().getId());
                            }
                            else {
                                branch2.setCustomerId(branch.getCustomerId());
                                branch2.setCustomer(new Customer());
                                branch2.getCustomer().setId(branch.getCustomerId());
                            }
                            branch2.setAddress(branch.getAddress());
                            branch2.setExecutiveName(branch.getExecutiveName());
                            branch2.setCode(branch.getCode());
                            auditData.getBranches().add(branch2);
                        }
                    }
                    // Every question gets a new random id and a stub AuditData that holds only the
                    // new audit id. This points the question at this audit without nesting the
                    // full object.
                    for (final AuditQuestion auditQuestion : auditData.getQuestions()) {
                        auditQuestion.setId(UUID.randomUUID().toString());
                        final AuditData audit = new AuditData();
                        audit.setId(auditData.getId());
                        auditQuestion.setAudit(audit);
                        // Only Selection questions with a non-empty selection list get new
                        // selection ids. All other questions skip straight to the next iteration.
                        if (auditQuestion.getType() != AuditQuestionType.Selection || !ListUtils.isNotEmpty(auditQuestion.getSelections())) {
                            continue;
                        }
                        for (final AuditQuestionSelection auditQuestionSelection : auditQuestion.getSelections()) {
                            auditQuestionSelection.setId(UUID.randomUUID().toString());
                        }
                    }
                    // The Firestore DTO is built from the prepared audit, except the customer and
                    // branches. Those come from the last customer and the last branches instead.
                    final AuditFbDTO obj = new AuditFbDTO();
                    obj.setId(auditData.getId());
                    obj.setName(auditData.getName());
                    final CustomerFbDTO c = new CustomerFbDTO();
                    c.setId(auditData.getLastCustomer().getId());
                    c.setName(auditData.getLastCustomer().getName());
                    obj.setCustomer(c);
                    obj.setType(auditData.getType());
                    obj.setPriority(auditData.getPriority());
                    obj.setLastState(auditData.getLastState());
                    final EmployeeFbDTO reporter = new EmployeeFbDTO();
                    reporter.setId(auditData.getReporter().getId());
                    reporter.setFirstName(auditData.getReporter().getFirstName());
                    reporter.setLastName(auditData.getReporter().getLastName());
                    obj.setReporter(reporter);
                    obj.setName(auditData.getName());
                    obj.setPlace(auditData.getPlace());
                    final EmployeeFbDTO assignedEmployee = new EmployeeFbDTO();
                    assignedEmployee.setId(auditData.getAssignedEmployee().getId());
                    assignedEmployee.setFirstName(auditData.getAssignedEmployee().getFirstName());
                    assignedEmployee.setLastName(auditData.getAssignedEmployee().getLastName());
                    obj.setAssignedEmployee(assignedEmployee);
                    obj.setTag(auditData.getTag());
                    final ArrayList<BranchFbDTO> branches = new ArrayList<BranchFbDTO>();
                    for (final Branch branch3 : auditData.getLastBranches()) {
                        // Copies the branch into its Firestore form through a JSON round trip
                        branches.add(new Gson().fromJson(new Gson().toJson(branch3), TypeToken.get(BranchFbDTO.class)));
                    }
                    obj.setBranches(branches);
                    // The Z in the pattern is quoted, so it is written as a literal letter rather
                    // than as a zone offset. Whether the printed time is really UTC depends on
                    // DateUtils.format.
                    obj.setCreatedDateTime(DateUtils.format("yyyy-MM-dd'T'HH:mm:ss'Z'", date));
                    obj.setContainer(new AuditWithGroupFbDTO());
                    obj.getContainer().setId(auditData.getId());
                    obj.getContainer().setType(AuditWithGroupType.Offline);
                    obj.setFastTags(auditData.getFastTags());
                    obj.setSequence(0);
                    obj.setAttachments(auditData.getAttachments());
                    obj.setSignatureRequired(auditData.getSignatureRequired());
                    obj.setScoreType(auditData.getScoreType());
                    // Only the question form's id is sent. A null form leaves the DTO's
                    // questionForm unset.
                    if (auditData.getQuestionForm() != null) {
                        final QuestionForm questionForm = new QuestionForm();
                        questionForm.setId(auditData.getQuestionForm().getId());
                        obj.setQuestionForm(questionForm);
                    }
                    final AuditFirestoreWriter firestoreWriter = AppServices.instance.reporter;
                    final AuditPublishHandler handler = new AuditPublishHandler(myTasksTabFragment, auditData, obj, 1);
                    final FailureReporter listener = new FailureReporter(myTasksTabFragment, 2);
                    // The target collection comes from nested getDocumentQuery calls keyed by
                    // organizationId and employeeId. The document named by the new audit id is
                    // written with SetOptions.merge, so fields missing from the map leave existing
                    // ones alone. The write is asynchronous: run() returns before
                    // AuditPublishHandler (selector 1) or FailureReporter (selector 2) fires.
                    CallbackDispatcher.getDocumentQuery("employeeId",
                            CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing"),
                            "auditOnGoing").document(obj.getId()).set(JsonUtils.toMap(obj), SetOptions.merge()).addOnSuccessListener(handler)
                            .addOnFailureListener(listener);
                    break;
                }
                case 1: {
                    final M6.c_2 asyncListener = (M6.c_2) target;
                    final Object value = this.primaryArg;
                    final FirebaseFirestoreException error = (FirebaseFirestoreException) secondaryArg;
                    // The value and error are forwarded to asyncListener.b only while its flag c
                    // is false. Otherwise the event is dropped without any call.
                    if (!asyncListener.c) {
                        asyncListener.b.a(value, error);
                        break;
                    }
                    break;
                }
                case 2: {
                    final D_2 engine = ((M6.o_2) target).f;
                    engine.a("writeMutations");
                    final O6.j_2 store = engine.a_5;
                    final Date date = new Date();
                    final N5.l_2 timestamp = new N5.l_2(date);
                    // The field a of each element of primaryArg is gathered into a HashSet, so
                    // duplicates collapse to one entry. The set, the full list and the timestamp
                    // then go to the store.
                    final HashSet set = new HashSet<>();
                    final List list = (List) primaryArg;
                    final Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        set.add(((Q6.f_2) iterator.next()).a);
                    }
                    // The write runs through store.a.k under the label Locally write mutations.
                    // Its result supplies the batch id in field a and the value passed to engine.b
                    // in field b.
                    final O6.f_2 writeResult = (O6.f_2) store.a.k("Locally write mutations", new M6.m_2(store, set, list, timestamp));
                    final int batchId = writeResult.a;
                    final HashMap callbacks = engine.i;
                    // Callbacks are kept in a nested map: keyed first by engine.l, with the inner
                    // map created on first use, then by batch id. This lets the
                    // TaskCompletionSource in secondaryArg be found later under that batch id; a
                    // repeated batch id would replace the earlier source.
                    Map userCallbacks = (Map) callbacks.get(engine.l);
                    if (userCallbacks == null) {
                        userCallbacks = new HashMap<>();
                        callbacks.put(engine.l, userCallbacks);
                    }
                    userCallbacks.put(batchId, (TaskCompletionSource) secondaryArg);
                    // These two calls run only after the completion source has been stored, so it
                    // is already registered when they execute.
                    engine.b(writeResult.b, null);
                    engine.b.b();
                    break;
                }
                case 3: {
                    final O6.j_2 store = (O6.j_2) target;
                    final K8.b_2 idGenerator = store.l;
                    // The current value of idGenerator.b becomes this target id, and the counter
                    // then advances by 2. Successive calls therefore hand out ids of the same
                    // parity: starting at 2, they give 2, then 4, then 6.
                    final int targetId = idGenerator.b;
                    final int nextId = targetId + 2;
                    idGenerator.b = nextId;
                    final O6.j_2.a_2 holder = (O6.j_2.a_2) primaryArg;
                    // The holder receives both the id and the new S_2 built from secondaryArg, the
                    // id, store.a.f().k() and LISTEN, before store.i.f is called with that same
                    // object.
                    holder.b = targetId;
                    final S_2 targetData = new S_2((E_2) secondaryArg, targetId, store.a.f().k(), O6.s_2.LISTEN);
                    holder.a = targetData;
                    store.i.f(targetData);
                    break;
                }
                case 4: {
                    final Activity activity = (Activity) target;
                    final ArrayList beacons = (ArrayList) primaryArg;
                    final MenuClickListener listener = (MenuClickListener) secondaryArg;
                    try {
                        final Dialog shown = BeaconResultDialog.dialog;
                        // Returns early if a beacon dialog is already showing or the activity is
                        // finishing. Calls through here therefore never stack a second dialog or
                        // attach one to a closing window.
                        if (shown != null && shown.isShowing() || activity.isFinishing()) {
                            return;
                        }
                        final CopyTextHelper helper = new CopyTextHelper(activity, beacons);
                        final DialogBeaconResultBinding inflate = DialogBeaconResultBinding.inflate(activity.getLayoutInflater());
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, 2131886083);
                        builder.setView(inflate.getRoot());
                        // The no-data text and the list always take opposite visibility, decided
                        // by the same ListUtils.isNotEmpty check.
                        inflate.tvNoData.setVisibility(ListUtils.isNotEmpty(beacons) ? View.GONE : View.VISIBLE);
                        inflate.lvBeacons.setVisibility(ListUtils.isNotEmpty(beacons) ? View.VISIBLE : View.GONE);
                        // Work on the list is deferred with post, so it runs later from the view's
                        // message queue rather than during this setup.
                        inflate.lvBeacons.post(new PostRunnable(9, inflate, helper));
                        final AlertDialog dialog = builder.create();
                        inflate.tvExit.setOnClickListener(new DialogDismissListener(dialog, 4));
                        inflate.tvNfcScanAgain.setOnClickListener(new ArchiveActionListener(7, listener, dialog));
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(2131230808);
                        }
                        dialog.show();
                        // The dialog is stored in the static field only after show() succeeds.
                        // That field is what the showing check at the top reads on the next call.
                        BeaconResultDialog.dialog = dialog;
                    }
                    catch (Exception ex) {
                        // Any exception while building or showing the dialog is swallowed, and
                        // run() returns without rethrowing it.
                        ex.getMessage();
                        return;
                    }
                    break;
                }
                case 5: {
                    final Activity activity2 = (Activity) target;
                    final String code = (String) primaryArg;
                    final MenuClickListener scanListener = (MenuClickListener) secondaryArg;
                    try {
                        final Dialog shown = NfcResultDialog.dialog;
                        // Uses the same guard as the beacon dialog, checked against
                        // NfcResultDialog.dialog.
                        if (shown != null && shown.isShowing() || activity2.isFinishing()) {
                            return;
                        }
                        final DialogNfcResultBinding inflate2 = DialogNfcResultBinding.inflate(activity2.getLayoutInflater());
                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity2, 2131886083);
                        builder.setView(inflate2.getRoot());
                        // The code from primaryArg is both displayed and handed to the
                        // copy-and-exit listener along with the dialog.
                        inflate2.tvCode.setText(code);
                        final AlertDialog dialog = builder.create();
                        inflate2.tvCopyExit.setOnClickListener(new ContinuousCloneListener(activity2, code, dialog, 0));
                        inflate2.tvNfcScanAgain.setOnClickListener(new ArchiveActionListener(8, scanListener, dialog));
                        inflate2.ivExit.setOnClickListener(new DialogDismissListener(dialog, 5));
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(2131230808);
                        }
                        dialog.show();
                        // Saved after show() so the guard above sees this dialog as showing on the
                        // next call.
                        NfcResultDialog.dialog = dialog;
                        break;
                    }
                    catch (Exception ex) {
                        ex.getMessage();
                        return;
                    }
                }
                case 6: {
                    final androidx.emoji2.text.BackgroundDefaultLoader loader = (androidx.emoji2.text.BackgroundDefaultLoader) target;
                    final androidx.emoji2.text.f_2.g_2 callback = (androidx.emoji2.text.f_2.g_2) primaryArg;
                    final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) secondaryArg;
                    try {
                        // A null result is turned into a RuntimeException so that it reaches the
                        // same catch that reports failures to the callback.
                        final androidx.emoji2.text.f_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);

                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        final androidx.emoji2.text.k_2.b_2 metadataLoader = (androidx.emoji2.text.k_2.b_2) config.a;

                        // The executor is assigned while holding the lock on metadataLoader.d,
                        // before config.a.a is called with a g_2 wrapping the callback and the
                        // same executor.
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = threadPoolExecutor;
                        }

                        config.a.a(new androidx.emoji2.text.g_2(callback, threadPoolExecutor));
                        break;

                    }
                    catch (Throwable t) {
                        // On any failure, including a missing provider, the callback receives the
                        // throwable and the executor is shut down. run() then ends normally
                        // instead of rethrowing.
                        callback.a(t);
                        threadPoolExecutor.shutdown();
                    }
                    break;
                }
                case 7: {
                    final ResponseBody body = (ResponseBody) target;
                    final File file = (File) primaryArg;
                    final PdfLoadCallback callback = (PdfLoadCallback) secondaryArg;
                    // Looper.prepare gives this thread a message loop and throws if the thread
                    // already has one. Looper.loop at the end blocks this thread until that looper
                    // is quit.
                    Looper.prepare();
                    try {
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        try {
                            // The body is copied in 4096-byte chunks. read returns -1 at end of
                            // stream, and only the bytes actually read are written, so a final
                            // partial chunk of 1000 bytes is written as exactly 1000 bytes.
                            final byte[] array = new byte[4096];
                            inputStream = body.byteStream();
                            fileOutputStream = new FileOutputStream(file);
                            while (true) {
                                final int read = inputStream.read(array);
                                if (read == -1) {
                                    break;
                                }
                                fileOutputStream.write(array, 0, read);
                            }
                            fileOutputStream.flush();
                            // onSuccess is called with an empty string after the flush, before the
                            // streams are closed in the finally block.
                            callback.onSuccess("");
                        }
                        catch (Exception ex) {
                            ex.getMessage();
                            // A failure during the copy is reported with its localized message and
                            // does not propagate out of this case.
                            callback.showError(ex.getLocalizedMessage());
                        }
                        finally {
                            // Both streams are closed whether or not the copy failed. An
                            // IOException from close reaches the outer catch and is reported
                            // through showError.
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (fileOutputStream != null) {
                                fileOutputStream.close();
                            }
                        }
                    }
                    catch (Exception ex) {
                        callback.showError(ex.getLocalizedMessage());
                    }
                    Looper.loop();
                    break;
                }
                case 8: {
                    final Intent intent = (Intent) primaryArg;
                    final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) secondaryArg;
                    final EnhancedIntentService service = (EnhancedIntentService) target;
                    try {
                        // The intent is handled synchronously on the thread running this Runnable.
                        service.handleIntent(intent);
                    }
                    finally {
                        // Completes the task even when handleIntent throws; the throwable then still
                        // propagates through sneakyThrow.
                        taskCompletionSource.setResult(null);
                    }
                    break;
                }
                case 9: {
                    final CountDownLatch countDownLatch = (CountDownLatch) primaryArg;
                    final String[] values = (String[]) secondaryArg;
                    final MediaPickerBase mediaPickerBase = (MediaPickerBase) target;
                    try {
                        // Blocks until the latch reaches zero. Only then is a BackgroundTask with
                        // selector 9 and the values posted to the main thread's queue.
                        countDownLatch.await();
                        final Looper mainLooper = Looper.getMainLooper();
                        new Handler(mainLooper).post(new BackgroundTask(9, mediaPickerBase, values));

                    }
                    catch (InterruptedException ex) {
                        // An interrupt while waiting skips the post entirely, so the
                        // BackgroundTask never runs.
                        ex.printStackTrace();
                        break;
                    }
                    break;
                }
                case 10: {
                    final va.i_2.a_2 call = ((i_2$a_2$a) target).this$0;
                    // Cancellation is checked when this Runnable runs, not when the response
                    // arrived. A call cancelled in between therefore gets onFailure with an
                    // IOException reading Canceled instead of the response.
                    final boolean canceled = call.b.isCanceled();
                    final Callback callback = (Callback) primaryArg;
                    if (canceled) {
                        callback.onFailure(call, new IOException("Canceled"));
                        break;
                    }
                    callback.onResponse(call, (Response) secondaryArg);
                    break;
                }
                case 11: {
                    // The throwable in secondaryArg is passed to onFailure as it is, with no
                    // cancellation check.
                    final va.i_2.a_2 call = ((i_2$a_2$a) target).this$0;
                    ((Callback) primaryArg).onFailure(call, (Throwable) secondaryArg);
                    break;
                }
                default: {
                    // Any taskType outside 0 to 11 lands here, so a wrong selector ends up casting
                    // its arguments to the image types.
                    final EncodedImage entry = (EncodedImage) secondaryArg;
                    final z2.c_2 owner = (z2.c_2) target;
                    final CacheKey key = (CacheKey) primaryArg;
                    final StagingArea pending = (StagingArea) owner.n;
                    try {
                        // owner.b runs first. The finally block then checks that entry is
                        // non-null, removes the key and entry pair from the staging area and
                        // closes the entry, even if owner.b throws.
                        owner.b(key, entry);
                    }
                    finally {
                        Intrinsics.checkNotNull(entry);
                        pending.remove(key, entry);
                        EncodedImage.closeSafely(entry);
                    }
                    break;
                }
            }
        }
        catch (Throwable t4) {
            // sneakyThrow never returns normally; the throw keyword only makes this catch end in a
            // throw. The original throwable, not a RuntimeException, is what propagates.
            throw sneakyThrow(t4);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and any Throwable,
        // checked ones included, is thrown unchanged.
        throw (T) thrown;
    }
}
