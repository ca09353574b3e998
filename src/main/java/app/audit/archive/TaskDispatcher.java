/*
 * Runs one deferred job per instance: the int kind given at construction picks a branch in run(),
 * and target is cast to the type that branch expects. Kinds 0 through 28 each have their own
 * branch, and any other value falls through to the default branch. The jobs include wiring media
 * adapters into attachment screens, recreating an activity through reflection, rebuilding an
 * audit's media slots, Firestore local-store maintenance that reschedules itself, stream and
 * connectivity timer callbacks, and a few UI and library callbacks. Two private helpers hold the
 * longer branches for kinds 7, 19 and 25. Anything thrown is rethrown unchanged through
 * sneakyThrow.
 */
package app.audit.archive;

import android.view.View;
import app.actions.ActionRunner;
import app.adapter.AttachmentAdapter2;
import app.adapter.IncidentMediaAdapter;
import app.async.DebugLog;
import app.async.TaskQueue;
import app.audit.callbacks.MyTaskAttachmentFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.audit.question.QuestionMediaBinder;
import app.audit.requests.AuditFormFragment;
import app.audit.requests.MediaAnswerFragment;
import app.auth.AccountUser;
import app.calendar.CalendarFragment;
import app.firestoreutil.Assert;
import constants.AppConstants;
import app.core.ConnectionState;
import app.common.DateUtils;
import app.fontcompat.FontFiles;
import app.fontcompat.TypefaceFactory;
import app.fontprovider.FontResult;
import kotlin.jvm.internal.Intrinsics;
import app.lottie.AttachmentPresenter;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import app.messaging.PrefsQueue;
import app.messaging.ServiceConnectionHelper;
import app.metadata.KeyValueMap;
import app.metadata.UserMetadataStore;
import app.mutation.MutationGroup;
import app.mytask.ui.CalendarCellFilter;
import app.picker.PickerInternals;
import app.recreation.ActivityRecreation;
import app.recreation.TokenCheckTask;
import app.recreation.UnregisterCallbacksTask;
import app.remote.BaseStream;
import app.remote.ConnectivityTracker;
import app.remote.StreamAction;
import app.remote.StreamState;
import app.screen.CreateIncidentAttachmentsFragment;
import app.screen.CreateIncidentFragment;
import app.screen.CreateIncidentTabFragment;
import app.store.BackfillService;
import app.store.DocumentCache;
import app.store.GarbageCollector;
import app.store.IndexRegistry;
import app.store.LocalDocuments;
import app.store.LocalStorage;
import app.store.MigrationRowCallback;
import app.store.OverlayCache;
import app.store.PendingWriteQueue;
import app.store.SchemaMigration;
import app.store.SqlDatabase;
import app.store.SqlPendingWriteQueue;
import app.tabs.TabPagerAdapter;
import mytask.comments.MyTaskCommentsFragment;
import text.StringUtils;
import app.tracing.TraceSections;
import app.util.LocationHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.activity.FullyDrawnExecutor;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.l_2;
import androidx.lifecycle.t_2;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.activity.custom.SignaturePaperActivity;
import com.bravofen.audit.activity.custom.SignatureResultListener;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.data.enums.AttachmentMediaType;
import com.bravofen.audit.data.enums.AuditAttachmentType;
import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.data.res.audit.AuditAttachment;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.incident.IncidentMedia;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.databinding.ActivityPaperSignatureBinding;
import com.bravofen.audit.databinding.FragmentArchiveAttachmentsBinding;
import com.bravofen.audit.databinding.FragmentArchiveQAnswerMediaBinding;
import com.bravofen.audit.databinding.FragmentCreateIncidentAttachmentsBinding;
import com.bravofen.audit.databinding.FragmentCreateIncidentTabBinding;
import com.bravofen.audit.databinding.FragmentMyTaskAttachmentBinding;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerMediaBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.storage.UploadTask;
import com.wdullaer.materialdatetimepicker.time.AmPmCirclesView;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Runnable that performs one of several deferred jobs; {@link #kind} selects which one runs on {@link #target}.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Branch selector read once per run(); a mismatch between kind and the runtime type of target
     * fails with a ClassCastException at the first cast in that branch.
     */
    public final int kind;
    /**
     * Object the chosen job acts on; each branch casts it to its own type, so the same field may
     * hold a fragment, an activity, a scheduler, a Throwable and so on.
     */
    public final Object target;

    /**
     * Stores the pair unchanged and does no type check, so a bad target only shows up when run()
     * executes.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 7: when the presenter holds a result it either passes the value to every
     * registered LottieListener or reports the result's exception through notifyFailure; when
     * result is null it does nothing.
     */
    private final void notifyListeners() {
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) this.target;
        LottieResult lottieResult = attachmentPresenter.result;
        // A null result means nothing has finished loading yet, so no listener and no failure
        // handler is called.
        if (lottieResult != null) {
            Object value = lottieResult.getValue();
            if (value != null) {
                // The listener list is copied inside the presenter's monitor, so a listener that
                // adds or removes listeners from its onResult call does not disturb this loop.
                synchronized (attachmentPresenter) {
                    Iterator it = new ArrayList(attachmentPresenter.listeners).iterator();
                    while (it.hasNext()) {
                        ((LottieListener) it.next()).onResult(value);
                    }
                }
                return;
            }
            // Reached only when the result carries no value; its exception is handed on, which may
            // itself be null if the result holds neither.
            attachmentPresenter.notifyFailure(lottieResult.getException());
        }
    }

    /**
     * Handles kind 19: fetches a font through loader.d(), builds a typeface and a metadata
     * repository from the memory-mapped font file, and passes the repository to the callback held
     * in loader.h. Any failure is passed to that callback's a method instead. loader.b() runs
     * after either outcome.
     */
    private final void loadEmojiFonts() {
        k_2.b_2 loader = (k_2.b_2) this.target;
        Object lock = loader.d;
        // h is read under the monitor held in d; when it is null the method returns before any
        // font work, so neither callback branch nor loader.b() runs.
        synchronized (lock) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            // The font result's code decides whether loading may continue; only 0 gets past the
            // check below.
            FontResult font = loader.d();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                Object waitLock = loader.d;
                synchronized (waitLock) {}
            }
            // A non-zero code throws here, and the outer catch turns that into a call to
            // callback.a, so a bad fetch reaches the same error path as a broken file.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            l_2 repo;
            try {
                int traceFlag = TraceSections.traceFlag;
                // Two trace sections are opened, one here and one for the repository build. Every
                // exit path closes exactly as many as it opened: the success path ends both, an
                // inner failure ends both through the two catch blocks, and a failure before the
                // inner section ends only this one.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                FontResult[] fonts = {font};
                // The typeface and the mapped buffer are both built from the single fetched font.
                // If either is null the method stops with an exception, so no repository is ever
                // built from a partial result.
                Typeface typeface = TypefaceFactory.impl.createFromFonts(context, fonts, 0);
                MappedByteBuffer buffer = FontFiles.mmap(loader.a, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    // The metadata list is read from the same mapped buffer that was checked for
                    // null just above.
                    repo = new l_2(typeface, DateUtils.readMetadataList(buffer));
                } catch (Throwable e) {
                    // Closes the inner trace section before rethrowing, so the outer catch only
                    // needs to close its own.
                    int innerTraceFlag = TraceSections.traceFlag;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                // Closes the outer section for failures from the typeface, mapping or repository
                // steps; the exception then reaches the final catch, which notifies the error
                // callback.
                int outerTraceFlag = TraceSections.traceFlag;
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // h is read again under the lock because it may have been cleared since the first
            // check; when it is null the repository is built but not delivered.
            synchronized (loader.d) {
                androidx.emoji2.text.f_2.g_2 callback = loader.h;
                if (callback != null) {
                    callback.b(repo);
                }
            }
            // Runs after a successful delivery; the catch below calls it too, so it runs on both
            // paths once the early return is passed.
            loader.b();
        } catch (Throwable e) {
            // Same locking as on success: the error goes to callback.a only if h is still
            // non-null.
            synchronized (loader.d) {
                androidx.emoji2.text.f_2.g_2 callback = loader.h;
                if (callback != null) {
                    callback.a(e);
                }
            }
            loader.b();
        }
    }

    /**
     * Handles kind 25: joins every queued string into one value and saves it under the queue's
     * key. The whole write happens inside the items monitor, so no item can be added or removed
     * while the string is being built.
     */
    private final void persistJoinedStrings() {
        PrefsQueue prefsQueue = (PrefsQueue) this.target;
        synchronized (prefsQueue.items) {
            SharedPreferences.Editor editor = prefsQueue.preferences.edit();
            String key = prefsQueue.key;
            StringBuilder builder = new StringBuilder();
            // every entry is followed by the separator, including the last one
            for (String item : prefsQueue.items) {
                builder.append(item);
                builder.append(prefsQueue.separator);
            }
            // commit() writes to disk before returning, and it does so while the items lock is
            // still held. Example: items ["a", "b"] with separator "," are stored as "a,b,", and
            // an empty list stores an empty string.
            editor.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Dispatches on kind. Every branch either returns or throws, so no case falls through to the
     * next. The surrounding catch sends any Throwable, checked or not, back out unchanged through
     * sneakyThrow.
     */
    @Override
    public final void run() {
        try {
            // Used only by the default branch, which fills it from the marked key map and writes
            // it out when it is non-null.
            Map<String, String> map = null;
            // Used only by kind 6 to size the "other" media array; it stays 0 unless that branch
            // counts documents.
            int docCount = 0;
            // Used only by kind 13: it stays true only while the tracker's state is still UNKNOWN,
            // and the assertion there checks it.
            boolean expected = true;
            switch (this.kind) {
                case 0:
                    // Kind 0 builds one AttachmentAdapter2 for each of the four media lists and
                    // attaches each adapter to its RecyclerView. The adapters are assigned to the
                    // tab's fields before any setAdapter call, so the fields and the views refer
                    // to the same adapter objects.
                    ArchiveAttachmentsTab archiveAttachmentsTab = (ArchiveAttachmentsTab) this.target;
                    archiveAttachmentsTab.photoController = new AttachmentAdapter2(archiveAttachmentsTab, archiveAttachmentsTab.photos);
                    archiveAttachmentsTab.soundController = new AttachmentAdapter2(archiveAttachmentsTab, archiveAttachmentsTab.sounds);
                    archiveAttachmentsTab.videoController = new AttachmentAdapter2(archiveAttachmentsTab, archiveAttachmentsTab.videos);
                    archiveAttachmentsTab.otherController = new AttachmentAdapter2(archiveAttachmentsTab, archiveAttachmentsTab.others);
                    // Each list gets StringUtils.applyLayout(0, ...) immediately before its
                    // adapter is set; the same two-step pattern repeats for sound, video and
                    // document.
                    StringUtils.applyLayout(0, ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddPhoto);
                    ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddPhoto.setAdapter(archiveAttachmentsTab.photoController);
                    StringUtils.applyLayout(0, ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddSound);
                    ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddSound.setAdapter(archiveAttachmentsTab.soundController);
                    StringUtils.applyLayout(0, ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddVideo);
                    ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddVideo.setAdapter(archiveAttachmentsTab.videoController);
                    StringUtils.applyLayout(0, ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddDocument);
                    ((FragmentArchiveAttachmentsBinding) archiveAttachmentsTab.binding).rvAddDocument.setAdapter(archiveAttachmentsTab.otherController);
                    return;
                case 1:
                    // Kind 1 recreates an activity. Where the reflective handles in
                    // ActivityRecreation allow it, it goes through the activity thread; every
                    // other path falls back to activity.recreate(). A finishing activity is left
                    // untouched.
                    Activity activity = (Activity) this.target;
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // On API 28 and above the plain recreate() is always used and no
                        // reflection is touched.
                        if (sdk >= 28) {
                            Class<?> threadClass = ActivityRecreation.activityThreadClass;
                            activity.recreate();
                            return;
                        }
                        Class<?> threadClass2 = ActivityRecreation.activityThreadClass;
                        // API 26 and 27 are the only levels that use the reflective relaunch call;
                        // on them a missing requestRelaunchMethod means a plain recreate.
                        int needsRelaunch = (sdk == 26 || sdk == 27) ? 1 : 0;
                        Method method = ActivityRecreation.requestRelaunchMethod;
                        if (needsRelaunch != 0 && method == null) {
                            activity.recreate();
                            return;
                        } else if (ActivityRecreation.performStop == null && ActivityRecreation.performStopWithReason == null) {
                            activity.recreate();
                            return;
                        } else {
                            try {
                                // The activity's token and its main-thread object are read through
                                // reflected fields. If either is null the plain recreate is used,
                                // since the relaunch call needs both.
                                Object token = ActivityRecreation.tokenField.get(activity);
                                if (token == null) {
                                    activity.recreate();
                                    return;
                                }
                                Object activityThread = ActivityRecreation.mainThreadField.get(activity);
                                if (activityThread == null) {
                                    activity.recreate();
                                    return;
                                }
                                Application application = activity.getApplication();
                                // The watcher is registered on the Application before the
                                // relaunch, so it sees the lifecycle callbacks the relaunch
                                // produces; TokenCheckTask is posted to the main handler with the
                                // same token.
                                ActivityRecreation.LifecycleWatcher watcher = new ActivityRecreation.LifecycleWatcher(activity);
                                application.registerActivityLifecycleCallbacks(watcher);
                                Handler handler = ActivityRecreation.mainHandler;
                                handler.post(new TokenCheckTask(watcher, token));
                                int useRelaunch = (sdk == 26 || sdk == 27) ? 1 : 0;
                                try {
                                    if (useRelaunch != 0) {
                                        // The relaunch is invoked with nine arguments: the token,
                                        // a 0, and nulls and FALSE values in fixed positions. The
                                        // argument count and order must match the reflected
                                        // method, or invoke throws and the catch below falls back
                                        // to recreate().
                                        method.invoke(activityThread, new Object[]{token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Unregistering is posted from a finally block, so the watcher
                                    // is removed even when invoke throws. Because it is posted, it
                                    // runs after TokenCheckTask on the same handler.
                                    handler.post(new UnregisterCallbacksTask(application, watcher));
                                }
                                return;
                            } catch (Throwable unused) {
                                activity.recreate();
                                return;
                            }
                        }
                    } else {
                        return;
                    }
                case 2:
                    // Kind 2 follows the kind 0 pattern for three lists (photo, video, document),
                    // with no sound list.
                    QuestionMediaBinder questionMediaBinder = (QuestionMediaBinder) this.target;
                    questionMediaBinder.photoAdapter = new AttachmentAdapter2(questionMediaBinder, questionMediaBinder.photos);
                    questionMediaBinder.videoAdapter = new AttachmentAdapter2(questionMediaBinder, questionMediaBinder.videos);
                    questionMediaBinder.documentAdapter = new AttachmentAdapter2(questionMediaBinder, questionMediaBinder.documents);
                    StringUtils.applyLayout(0, ((FragmentArchiveQAnswerMediaBinding) questionMediaBinder.binding).rvAddPhoto);
                    ((FragmentArchiveQAnswerMediaBinding) questionMediaBinder.binding).rvAddPhoto.setAdapter(questionMediaBinder.photoAdapter);
                    StringUtils.applyLayout(0, ((FragmentArchiveQAnswerMediaBinding) questionMediaBinder.binding).rvAddVideo);
                    ((FragmentArchiveQAnswerMediaBinding) questionMediaBinder.binding).rvAddVideo.setAdapter(questionMediaBinder.videoAdapter);
                    StringUtils.applyLayout(0, ((FragmentArchiveQAnswerMediaBinding) questionMediaBinder.binding).rvAddDocument);
                    ((FragmentArchiveQAnswerMediaBinding) questionMediaBinder.binding).rvAddDocument.setAdapter(questionMediaBinder.documentAdapter);
                    return;
                case 3:
                    // Kind 3 does the same for the incident-creation screen with
                    // IncidentMediaAdapter and three lists: photo, sound and video.
                    CreateIncidentAttachmentsFragment createIncidentAttachmentsFragment = (CreateIncidentAttachmentsFragment) this.target;
                    createIncidentAttachmentsFragment.photoAdapter = new IncidentMediaAdapter(createIncidentAttachmentsFragment, createIncidentAttachmentsFragment.photos);
                    createIncidentAttachmentsFragment.soundAdapter = new IncidentMediaAdapter(createIncidentAttachmentsFragment, createIncidentAttachmentsFragment.sounds);
                    createIncidentAttachmentsFragment.videoAdapter = new IncidentMediaAdapter(createIncidentAttachmentsFragment, createIncidentAttachmentsFragment.videos);
                    StringUtils.applyLayout(0, ((FragmentCreateIncidentAttachmentsBinding) createIncidentAttachmentsFragment.binding).rvAddPhoto);
                    ((FragmentCreateIncidentAttachmentsBinding) createIncidentAttachmentsFragment.binding).rvAddPhoto.setAdapter(createIncidentAttachmentsFragment.photoAdapter);
                    StringUtils.applyLayout(0, ((FragmentCreateIncidentAttachmentsBinding) createIncidentAttachmentsFragment.binding).rvAddSound);
                    ((FragmentCreateIncidentAttachmentsBinding) createIncidentAttachmentsFragment.binding).rvAddSound.setAdapter(createIncidentAttachmentsFragment.soundAdapter);
                    StringUtils.applyLayout(0, ((FragmentCreateIncidentAttachmentsBinding) createIncidentAttachmentsFragment.binding).rvAddVideo);
                    ((FragmentCreateIncidentAttachmentsBinding) createIncidentAttachmentsFragment.binding).rvAddVideo.setAdapter(createIncidentAttachmentsFragment.videoAdapter);
                    return;
                case 4:
                    // Kind 4 shows the tab strip, fills the pager with a description tab and an
                    // attachments tab, and links pager and tabs both ways, so swiping selects a
                    // tab and tapping a tab moves the pager.
                    CreateIncidentTabFragment createIncidentTabFragment = (CreateIncidentTabFragment) this.target;
                    ((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).tlTitles.setVisibility(View.VISIBLE);
                    TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(createIncidentTabFragment.getChildFragmentManager(), ((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).tlTitles);
                    RecordIncidentData recordIncidentData = createIncidentTabFragment.incidentData;
                    // Both tab fragments are built with the same RecordIncidentData instance, so
                    // changes made on one tab are visible to the other.
                    tabPagerAdapter.addTab(new CreateIncidentFragment(recordIncidentData), createIncidentTabFragment.getString(R.string.short_description));
                    tabPagerAdapter.addTab(new CreateIncidentAttachmentsFragment(recordIncidentData), createIncidentTabFragment.getString(R.string.attachments));
                    ((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).vpContainer.setAdapter(tabPagerAdapter);
                    ((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).vpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).tlTitles));
                    ((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).tlTitles.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(((FragmentCreateIncidentTabBinding) createIncidentTabFragment.binding).vpContainer));
                    Context context = createIncidentTabFragment.activity;
                    Location lastLocation = LocationHelper.lastLocation;
                    // The location settings check runs only when the GPS provider is enabled;
                    // otherwise the branch ends without touching location.
                    if (((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        LocationHelper.checkLocationSettings2(createIncidentTabFragment.activity, null);
                        return;
                    }
                    return;
                case 5:
                    // Kind 5 follows the kind 0 pattern for the task attachment screen: four
                    // AttachmentAdapter2 instances, one per media list, each attached after
                    // applyLayout.
                    MyTaskAttachmentFragment myTaskAttachmentFragment = (MyTaskAttachmentFragment) this.target;
                    myTaskAttachmentFragment.photoAdapter = new AttachmentAdapter2(myTaskAttachmentFragment, myTaskAttachmentFragment.photos);
                    myTaskAttachmentFragment.soundAdapter = new AttachmentAdapter2(myTaskAttachmentFragment, myTaskAttachmentFragment.sounds);
                    myTaskAttachmentFragment.videoAdapter = new AttachmentAdapter2(myTaskAttachmentFragment, myTaskAttachmentFragment.videos);
                    myTaskAttachmentFragment.otherMediaAdapter = new AttachmentAdapter2(myTaskAttachmentFragment, myTaskAttachmentFragment.otherMedia);
                    StringUtils.applyLayout(0, ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddPhoto);
                    ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddPhoto.setAdapter(myTaskAttachmentFragment.photoAdapter);
                    StringUtils.applyLayout(0, ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddSound);
                    ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddSound.setAdapter(myTaskAttachmentFragment.soundAdapter);
                    StringUtils.applyLayout(0, ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddVideo);
                    ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddVideo.setAdapter(myTaskAttachmentFragment.videoAdapter);
                    StringUtils.applyLayout(0, ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddDocument);
                    ((FragmentMyTaskAttachmentBinding) myTaskAttachmentFragment.binding).rvAddDocument.setAdapter(myTaskAttachmentFragment.otherMediaAdapter);
                    return;
                case 6:
                    // Kind 6 rebuilds the static auditData's photo, video, sound and other slot
                    // arrays from its attachment list, updates the state label in the bottom bar,
                    // and sets up tabs when the menu activity has authorizations loaded.
                    boolean loaded = TaskDetailFragment.firstLoad;
                    TaskDetailFragment taskDetailFragment = (TaskDetailFragment) this.target;
                    // Documents are counted only when firstLoad is false and attachments exist. A
                    // Doc counts when its link does not contain the R.string.mp3 text, because
                    // links that do contain it are filed as sound below.
                    if (!TaskDetailFragment.firstLoad && TaskDetailFragment.auditData.getAttachments() != null) {
                        int count = 0;
                        for (int index = 0; index < TaskDetailFragment.auditData.getAttachments().size(); index++) {
                            if (((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getType() == AuditAttachmentType.Doc && !((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getLink().contains(taskDetailFragment.getString(R.string.mp3))) {
                                count++;
                            }
                        }
                        docCount = count;
                    }
                    AuditData auditData = TaskDetailFragment.auditData;
                    int mediaSlots = AppConstants.mediaSlots;
                    // Photo, video and sound always get ten slots. The other array gets
                    // max(docCount, 10). Example: 14 non-mp3 documents give 14 other slots, 3 give
                    // 10, and a skipped count (0) also gives 10.
                    auditData.setMediaPhoto(new AuditAttachmentsMedia[10]);
                    TaskDetailFragment.auditData.setMediaVideo(new AuditAttachmentsMedia[10]);
                    TaskDetailFragment.auditData.setMediaSound(new AuditAttachmentsMedia[10]);
                    TaskDetailFragment.auditData.setMediaOther(new AuditAttachmentsMedia[Math.max(docCount, 10)]);
                    // Every slot is filled with a fresh AuditAttachmentsMedia tagged with its
                    // array's media type, so the slot lookups below never see a null entry.
                    for (int photoIndex = 0; photoIndex < TaskDetailFragment.auditData.getMediaPhoto().length; photoIndex++) {
                        TaskDetailFragment.auditData.getMediaPhoto()[photoIndex] = new AuditAttachmentsMedia();
                        TaskDetailFragment.auditData.getMediaPhoto()[photoIndex].setAttachmentMediaType(AttachmentMediaType.Image);
                    }
                    for (int soundIndex = 0; soundIndex < TaskDetailFragment.auditData.getMediaSound().length; soundIndex++) {
                        TaskDetailFragment.auditData.getMediaSound()[soundIndex] = new AuditAttachmentsMedia();
                        TaskDetailFragment.auditData.getMediaSound()[soundIndex].setAttachmentMediaType(AttachmentMediaType.Sound);
                    }
                    for (int videoIndex = 0; videoIndex < TaskDetailFragment.auditData.getMediaVideo().length; videoIndex++) {
                        TaskDetailFragment.auditData.getMediaVideo()[videoIndex] = new AuditAttachmentsMedia();
                        TaskDetailFragment.auditData.getMediaVideo()[videoIndex].setAttachmentMediaType(AttachmentMediaType.Video);
                    }
                    for (int otherIndex = 0; otherIndex < TaskDetailFragment.auditData.getMediaOther().length; otherIndex++) {
                        TaskDetailFragment.auditData.getMediaOther()[otherIndex] = new AuditAttachmentsMedia();
                        TaskDetailFragment.auditData.getMediaOther()[otherIndex].setAttachmentMediaType(AttachmentMediaType.Other);
                    }
                    // Each attachment is routed by type: Image goes to photo and Video to video. A
                    // Doc whose link contains the mp3 text goes to sound. Every other attachment,
                    // including non-mp3 Docs and any other type, goes to other.
                    if (TaskDetailFragment.auditData.getAttachments() != null) {
                        for (int index = 0; index < TaskDetailFragment.auditData.getAttachments().size(); index++) {
                            if (((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getType() == AuditAttachmentType.Image) {
                                // The target index comes from countUploadedMedia on the current
                                // array. The attachment's link and id are written only while that
                                // index is below the array length; otherwise the attachment is
                                // skipped.
                                int photoSlot = TaskDetailFragment.countUploadedMedia(TaskDetailFragment.auditData.getMediaPhoto());
                                if (photoSlot < TaskDetailFragment.auditData.getMediaPhoto().length) {
                                    TaskDetailFragment.auditData.getMediaPhoto()[photoSlot].setPathServer(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getLink());
                                    TaskDetailFragment.auditData.getMediaPhoto()[photoSlot].setPathServerId(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getId());
                                }
                            } else if (((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getType() == AuditAttachmentType.Video) {
                                int videoSlot = TaskDetailFragment.countUploadedMedia(TaskDetailFragment.auditData.getMediaVideo());
                                if (videoSlot < TaskDetailFragment.auditData.getMediaVideo().length) {
                                    TaskDetailFragment.auditData.getMediaVideo()[videoSlot].setPathServer(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getLink());
                                    TaskDetailFragment.auditData.getMediaVideo()[videoSlot].setPathServerId(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getId());
                                }
                            } else if (((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getType() == AuditAttachmentType.Doc && ((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getLink().contains(taskDetailFragment.getString(R.string.mp3))) {
                                // Sound slots use the same bounded write as photo and video, so
                                // only ten sound slots exist whatever the number of mp3 links.
                                int soundSlot = TaskDetailFragment.countUploadedMedia(TaskDetailFragment.auditData.getMediaSound());
                                if (soundSlot < TaskDetailFragment.auditData.getMediaSound().length) {
                                    TaskDetailFragment.auditData.getMediaSound()[soundSlot].setPathServer(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getLink());
                                    TaskDetailFragment.auditData.getMediaSound()[soundSlot].setPathServerId(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getId());
                                }
                            } else {
                                // Other slots are bounded by max(docCount, 10). When docCount was
                                // counted they can hold every non-mp3 document, but attachments of
                                // other types land in the same array and compete for the same
                                // slots.
                                int otherSlot = TaskDetailFragment.countUploadedMedia(TaskDetailFragment.auditData.getMediaOther());
                                if (otherSlot < TaskDetailFragment.auditData.getMediaOther().length) {
                                    TaskDetailFragment.auditData.getMediaOther()[otherSlot].setPathServer(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getLink());
                                    TaskDetailFragment.auditData.getMediaOther()[otherSlot].setPathServerId(((AuditAttachment) TaskDetailFragment.auditData.getAttachments().get(index)).getId());
                                }
                            }
                        }
                    }
                    // The bottom-bar label shows the last state's name only when both auditData
                    // and its last state are non-null; otherwise the previous text stays.
                    AuditData auditData2 = TaskDetailFragment.auditData;
                    if (auditData2 != null && auditData2.getLastState() != null) {
                        ((ActivityMenuBinding) ((MenuActivity) taskDetailFragment.activity).binding).includeBarBottom.inButtonsTasks.tvChangeState.setText(TaskDetailFragment.auditData.getLastState().getName());
                    }
                    // Tabs are built only once authorizations are present on the menu activity;
                    // before that this branch leaves the tabs alone.
                    if (((MenuActivity) taskDetailFragment.activity).authorizations != null) {
                        taskDetailFragment.setupTabs();
                        return;
                    }
                    return;
                case 7:
                    // Kind 7 delegates to notifyListeners, which casts target to
                    // AttachmentPresenter.
                    notifyListeners();
                    return;
                case 8:
                    // Kind 8 hides the host's loading indicator first, then wires photo, video and
                    // document adapters as in kind 2.
                    MediaAnswerFragment mediaAnswerFragment = (MediaAnswerFragment) this.target;
                    mediaAnswerFragment.activity.hideLoading();
                    mediaAnswerFragment.photoAdapter = new AttachmentAdapter2(mediaAnswerFragment, mediaAnswerFragment.photoAttachments);
                    mediaAnswerFragment.videoAdapter = new AttachmentAdapter2(mediaAnswerFragment, mediaAnswerFragment.videoAttachments);
                    mediaAnswerFragment.documentAdapter = new AttachmentAdapter2(mediaAnswerFragment, mediaAnswerFragment.documentAttachments);
                    StringUtils.applyLayout(0, ((FragmentMyTaskQAnswerMediaBinding) mediaAnswerFragment.binding).rvAddPhoto);
                    ((FragmentMyTaskQAnswerMediaBinding) mediaAnswerFragment.binding).rvAddPhoto.setAdapter(mediaAnswerFragment.photoAdapter);
                    StringUtils.applyLayout(0, ((FragmentMyTaskQAnswerMediaBinding) mediaAnswerFragment.binding).rvAddVideo);
                    ((FragmentMyTaskQAnswerMediaBinding) mediaAnswerFragment.binding).rvAddVideo.setAdapter(mediaAnswerFragment.videoAdapter);
                    StringUtils.applyLayout(0, ((FragmentMyTaskQAnswerMediaBinding) mediaAnswerFragment.binding).rvAddDocument);
                    ((FragmentMyTaskQAnswerMediaBinding) mediaAnswerFragment.binding).rvAddDocument.setAdapter(mediaAnswerFragment.documentAdapter);
                    return;
                case 9:
                    // Kind 9 runs one index-backfill pass and reschedules itself, which keeps the
                    // backfill loop going for as long as these tasks run without throwing.
                    BackfillService.BackfillScheduler backfillScheduler = (BackfillService.BackfillScheduler) this.target;
                    BackfillService backfillService = backfillScheduler.outer;
                    // The pass runs inside one persistence transaction labelled "Backfill
                    // Indexes"; its Integer result is the count that is logged.
                    Integer num = (Integer) backfillService.persistence.runTransaction("Backfill Indexes", new CalendarCellFilter(backfillService, 9));
                    DebugLog.debug("IndexBackfiller", "Documents written: %s", num);
                    // The follow-up is a new kind 9 dispatcher on the same scheduler, queued after
                    // regularDelay. An exception before this line ends the loop, because nothing
                    // else queues the next pass.
                    backfillScheduler.queue.schedule(TaskQueue.TimerKind.INDEX_BACKFILL, BackfillService.regularDelay, new TaskDispatcher(backfillScheduler, 9));
                    return;
                case 10:
                    // Kind 10 runs one garbage collection pass in a transaction, marks the
                    // scheduler as having run, and queues the next pass.
                    GarbageCollector.GcScheduler gcScheduler = (GarbageCollector.GcScheduler) this.target;
                    LocalStorage localStorage = gcScheduler.localStore;
                    GarbageCollector garbageCollector = gcScheduler.outer;
                    ActionRunner collectAction = new ActionRunner(2, localStorage, garbageCollector);
                    GarbageCollector.GcResult gcResult = (GarbageCollector.GcResult) localStorage.persistence.runTransaction("Collect garbage", collectAction);
                    // hasRun is set only after the transaction returns; when collection throws,
                    // the flag stays unchanged and no next pass is queued.
                    gcScheduler.hasRun = true;
                    // The pass reschedules itself with kind 10 after regularDelay, the same
                    // self-perpetuating pattern as kind 9.
                    gcScheduler.queue.schedule(TaskQueue.TimerKind.GARBAGE_COLLECTION, GarbageCollector.regularDelay, new TaskDispatcher(gcScheduler, 10));
                    return;
                case 11:
                    // Kind 11 is a one-off data migration. Each row of data_migrations is passed
                    // to MigrationRowCallback, which can flip boolArr[0]; when the flag stays
                    // false the branch returns without changing anything.
                    Boolean[] boolArr = {Boolean.FALSE};
                    SqlDatabase database = ((SchemaMigration) this.target).database;
                    // A one-element array is used so the callback object can write back a result
                    // that this method then reads.
                    database.query("SELECT migration_name FROM data_migrations").forEach(new MigrationRowCallback(boolArr, 1));
                    if (!boolArr[0].booleanValue()) {
                        return;
                    }
                    // Distinct user ids are collected from mutation_queues into a set, so each
                    // user is processed once.
                    HashSet userIds = new HashSet();
                    Cursor cursor = database.query("SELECT DISTINCT uid FROM mutation_queues").openCursor();
                    try {
                        while (cursor.moveToNext()) {
                            userIds.add(cursor.getString(0));
                        }
                    } catch (Throwable e) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                e.addSuppressed(closeError);
                            }
                        }
                        throw e;
                    }
                    cursor.close();
                    Iterator it = userIds.iterator();
                    while (it.hasNext()) {
                        AccountUser user = new AccountUser((String) it.next());
                        // For each user, that user's mutation queue is opened with that user's
                        // index manager.
                        PendingWriteQueue writeQueue = database.mutationQueueFor(user, database.indexManagerFor(user));
                        // pendingKeys is the union of keys over all of the user's mutation
                        // batches; overlays are recalculated only for those documents, looked up
                        // in the shared document cache.
                        HashSet pendingKeys = new HashSet();
                        Iterator batchIterator = ((SqlPendingWriteQueue) writeQueue).getAllBatches().iterator();
                        while (batchIterator.hasNext()) {
                            pendingKeys.addAll(((MutationGroup) batchIterator.next()).getKeys());
                        }
                        OverlayCache overlayCache = database.overlayCacheFor(user);
                        IndexRegistry indexRegistry = database.indexManagerFor(user);
                        DocumentCache documentCache = database.documentCache;
                        // A LocalDocuments view is built per user, because the overlay cache and
                        // index manager are per user while the document cache is shared.
                        new LocalDocuments(documentCache, writeQueue, overlayCache, indexRegistry).recalculateOverlays(documentCache.getAll(pendingKeys));
                    }
                    // The BUILD_OVERLAYS row is deleted only after every user has been processed;
                    // a failure earlier leaves the row in place.
                    database.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                    return;
                case 12:
                    // Kind 12 handles the stream-open callback: it logs with the stream's identity
                    // hash, marks the stream Open and resets its backoff, so a later reconnect
                    // starts from the initial delay.
                    BaseStream stream = ((BaseStream.StreamCallback) this.target).outer;
                    DebugLog.debug(stream.getClass().getSimpleName(), "(%x) Stream is open", System.identityHashCode(stream));
                    stream.state = StreamState.Open;
                    stream.backoff.reset();
                    // An idle timer is scheduled only when none exists, so repeated open callbacks
                    // never stack timers. It fires StreamAction kind 1 after idleTimeout.
                    if (stream.idleTimer == null) {
                        stream.idleTimer = stream.queue.schedule(stream.idleTimerId, BaseStream.idleTimeout, new StreamAction(stream, 1));
                        return;
                    }
                    return;
                case 13:
                    // Kind 13 is the connectivity timeout. The timer reference is cleared first,
                    // then the code asserts that the state is still UNKNOWN, since moving to any
                    // other state is expected to cancel this timer.
                    ConnectivityTracker tracker = (ConnectivityTracker) this.target;
                    tracker.timer = null;
                    if (tracker.state != ConnectionState.UNKNOWN) {
                        expected = false;
                    }
                    Assert.hardAssert(expected, "Timer should be canceled if we transitioned to a different state.");
                    Locale locale = Locale.ENGLISH;
                    // After the log line, the tracker is moved to OFFLINE. This is the only state
                    // change in this branch.
                    tracker.logMessage("Backend didn't respond within 10 seconds\n");
                    tracker.setState(ConnectionState.OFFLINE);
                    return;
                case 14:
                    // Kind 14 rethrows a stored Throwable wrapped in a new one. Both throws happen
                    // inside run's try, so the outer catch passes them on unchanged through
                    // sneakyThrow.
                    Throwable cause = (Throwable) this.target;
                    // An OutOfMemoryError is wrapped in a new OutOfMemoryError whose message
                    // points at oversized queries, keeping the original as its cause.
                    if (cause instanceof OutOfMemoryError) {
                        OutOfMemoryError outOfMemoryError = new OutOfMemoryError("Firestore (25.1.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                        outOfMemoryError.initCause(cause);
                        throw outOfMemoryError;
                    }
                    // Any other Throwable, checked or not, becomes the cause of a
                    // RuntimeException.
                    throw new RuntimeException("Internal error in Cloud Firestore (25.1.1).", cause);
                case 15:
                    // Kind 15 runs a queued task on the queue thread. verifyOnQueueThread runs
                    // first, so a call from any other thread never reaches the task.
                    TaskQueue.ScheduledTask scheduledTask = (TaskQueue.ScheduledTask) this.target;
                    scheduledTask.outer.verifyOnQueueThread();
                    // When scheduledFuture is null the task is not run.
                    if (scheduledTask.scheduledFuture != null) {
                        // The task is marked done before its body runs, so the task is already
                        // marked done by the time its body executes.
                        scheduledTask.markDone();
                        scheduledTask.task.run();
                        return;
                    }
                    return;
                case 16:
                    // Kind 16 hides the data-sync icon in the top toolbar of the menu activity.
                    MenuActivity menuActivity = (MenuActivity) this.target;
                    String menuTag = MenuActivity.TAG;
                    ((ActivityMenuBinding) menuActivity.binding).includeTopToolbar.ivDataSync.setVisibility(View.GONE);
                    return;
                case 17:
                    // Kind 17 runs the runnable held in reporter.b, if any, and then clears it.
                    FullyDrawnExecutor reporter = (FullyDrawnExecutor) this.target;
                    Intrinsics.checkNotNullParameter(reporter, "this$0");
                    Runnable runnable = reporter.b;
                    if (runnable != null) {
                        runnable.run();
                        // b is cleared after run() returns. When run() throws, b stays set and a
                        // later call would run it again.
                        reporter.b = null;
                        return;
                    }
                    return;
                case 18:
                    // Kind 18 passes the target to the static a method of j_2.
                    androidx.activity.j_2.a((androidx.activity.j_2) this.target);
                    return;
                case 19:
                    loadEmojiFonts();
                    return;
                case 20:
                    // Kind 20 checks the counters in a and b of the t_2 target and dispatches
                    // pause and stop events to the LifecycleRegistry held in f.
                    t_2 lifecycleOwner = (t_2) this.target;
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                    int resumedCount = lifecycleOwner.b;
                    androidx.lifecycle.LifecycleRegistry registry = lifecycleOwner.f;
                    // When b is 0, c is set and ON_PAUSE is dispatched.
                    if (resumedCount == 0) {
                        lifecycleOwner.c = true;
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    }
                    // ON_STOP follows only when a is 0 and c is set, so stop is never dispatched
                    // unless the pause step has set c, either in this run or earlier; d is then
                    // set.
                    if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                        lifecycleOwner.d = true;
                        return;
                    }
                    return;
                case 21:
                    // Kind 21 copies which AM/PM circle the picker reports as touched into the
                    // circles view, then invalidates the view so the pressed state is drawn.
                    RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
                    int pressed = PickerInternals.touchingAmOrPm(radialPickerLayout);
                    AmPmCirclesView amPmView = PickerInternals.amPmCircles(radialPickerLayout);
                    amPmView.setAmOrPmPressed(pressed);
                    amPmView.invalidate();
                    return;
                case 22:
                    String calendarTag = CalendarActivity.TAG;
                    // Kind 22 shows a new CalendarFragment in the calendar activity.
                    CalendarActivity calendarActivity = (CalendarActivity) this.target;
                    calendarActivity.replaceFragment(new CalendarFragment());
                    return;
                case 23:
                    // Kind 23 runs a Firebase Storage upload task body on this thread.
                    UploadTask storageTask = (UploadTask) this.target;
                    try {
                        storageTask.run();
                        return;
                    } finally {
                        // ensureFinalState runs in a finally block, so it runs after the task body
                        // whether it returns or throws.
                        storageTask.ensureFinalState();
                    }
                case 24:
                    String signatureTag = SignaturePaperActivity.TAG;
                    // Kind 24 loads the signature document into the PDF viewer using the
                    // activity's stored token, and reports the outcome to a
                    // SignatureResultListener bound to the same activity.
                    SignaturePaperActivity signaturePaperActivity = (SignaturePaperActivity) this.target;
                    ((ActivityPaperSignatureBinding) signaturePaperActivity.binding).pdfViewer.loadDocumentWithToken(signaturePaperActivity.documentToken, true, true, new SignatureResultListener(signaturePaperActivity));
                    return;
                case 25:
                    // Kind 25 delegates to persistJoinedStrings, which casts target to PrefsQueue.
                    persistJoinedStrings();
                    return;
                case 26:
                    // Kind 26 is the timeout for a service intent: it logs the intent's action as
                    // a warning and completes the request's task with null.
                    ServiceConnectionHelper.IntentRequest intentRequest = (ServiceConnectionHelper.IntentRequest) this.target;
                    Intent intent = intentRequest.intent;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Service took too long to process intent: ");
                    sb.append(intent.getAction());
                    sb.append(" finishing.");
                    Log.w("FirebaseMessaging", sb.toString());
                    // trySetResult does nothing when the task is already complete, so a service
                    // that finished just before this timeout does not cause a second completion
                    // error.
                    intentRequest.completion.trySetResult(null);
                    return;
                case 27:
                    String commentTag = MyTaskCommentActivity.TAG;
                    // Kind 27 shows a new MyTaskCommentsFragment in the comment activity.
                    MyTaskCommentActivity myTaskCommentActivity = (MyTaskCommentActivity) this.target;
                    myTaskCommentActivity.replaceFragment(new MyTaskCommentsFragment());
                    return;
                case 28:
                    String answerTag = MyTaskQuestionAnswerActivity.TAG;
                    // Kind 28 shows a new AuditFormFragment in the question-answer activity.
                    MyTaskQuestionAnswerActivity myTaskQuestionAnswerActivity = (MyTaskQuestionAnswerActivity) this.target;
                    myTaskQuestionAnswerActivity.replaceFragment(new AuditFormFragment());
                    return;
                default:
                    // The default branch handles every kind outside 0 to 28. It clears
                    // pendingWrite, takes the key map if it is marked as changed, and writes that
                    // map to persistence.
                    UserMetadataStore.KeyMapWriter keyMapWriter = (UserMetadataStore.KeyMapWriter) this.target;
                    keyMapWriter.pendingWrite.set(null);
                    // The mark is read and cleared inside one monitor, so two runs can't both take
                    // the same change; the map's keys are copied out while the lock is held.
                    synchronized (keyMapWriter) {
                        if (keyMapWriter.keysRef.isMarked()) {
                            map = keyMapWriter.keysRef.getReference().getKeys();
                            AtomicMarkableReference<KeyValueMap> keysRef = keyMapWriter.keysRef;
                            // The reference is kept and only the mark is reset to false, so an
                            // unchanged map is not written again on the next run.
                            keysRef.set(keysRef.getReference(), false);
                        }
                    }
                    // The write happens outside the monitor, under the store's session id and with
                    // the writer's internal flag; when nothing was marked, no write happens.
                    if (map != null) {
                        UserMetadataStore store = keyMapWriter.outer;
                        store.persistence.writeKeyData(store.sessionId, map, keyMapWriter.internal);
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // Every branch's Throwable, including those deliberately thrown by kind 14, leaves
            // run() as the same object with no extra wrapping.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets the compiler accept throwing a checked
        // exception from run(); the declared RuntimeException return only lets callers write
        // "throw sneakyThrow(th)".
        throw (T) thrown;
    }
}
