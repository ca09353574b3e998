/*
 * Routes callbacks from several libraries (Retrofit, OkHttp, Play services tasks, transport and
 * settings code, media pickers) through one class, where each constructor stores a collaborator in
 * target and fixes an int kind. The Retrofit onFailure and onResponse switch on kind to pick a
 * screen. The other methods ignore kind and cast target to the single type they need, so an object
 * is only usable for the callbacks that match what it was built with. The singleton held in
 * instance is created with kind 0, which loads a PreferenceStore. Several branches read and
 * replace static page caches on the fragments they update.
 */
package app.audit.signin;

import app.logging.AppLogger;

import app.util.DialogHelper;
import app.util.JsonUtils;

import recaptcha.AttachmentPresenter;

import app.work.ActionCallback;

import inject.ProviderResult;

import measurement.ConfigSource;
import measurement.ConfigStore;
import measurement.DatabaseHandle;
import measurement.FirestoreSettingsHolder;
import measurement.PendingQueue;
import measurement.ResponseHandler;
import measurement.ServiceComponents;
import measurement.SessionsCore;
import measurement.StateListener;
import measurement.StorageHandle;

import app.adapter.MixedItemAdapter;
import app.mytask.ui.ArchiveFragment;
import app.mytask.ui.CalendarCellFilter;
import app.audit.tasks.MyTasksTabFragment;
import app.audit.tasks.MultiTaskRunnable;
import app.audit.callbacks.MyTaskPersonalFragment;
import app.audit.callbacks.TaskDetailFragment;
import app.callbacks.BaseActivity;
import app.calendar.CalendarFragment;
import app.scanner.CallbackDispatcher;
import app.host.BaseBindingFragment;
import app.common.CallbackHolder;
import app.common.MultiCallbackAdapter;
import app.incident.IncidentListFragment;

import success.SuccessListener;

import files.MimeTypes;

import pickerdata.MediaComparator;
import pickerdata.MediaConstants;

import messages.MessageBuilder;

import pickeradapters.BaseItemAdapter;
import pickeradapters.ItemAdapter;

import app.gdpr.handlers.PdfLoadCallback;

import views.ListScrollRunnable;

import app.mediaprovider.ProviderListener;

import functions.Function;

import app.transport.event.Encoding;
import app.transport.event.Event;
import app.transport.event.EventFactory;
import app.transport.event.Priority;

import app.media.MediaGroup;

import sessions.SessionEvent;

import pickerselection.SelectionState;

import settings.AppSettings;
import settings.DefaultSettingsTransform;
import settings.SettingsTransform;
import settings.SettingsTransformV3;

import app.codec.BigEndianCodec;

import clock.ClientHandle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.AuthInterceptor;

import crashlytics.CrashlyticsListener;

import app.api.AuditApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import va.ApiClient;
import retrofit2.Call;
import va.CallAdapter;
import va.DefaultCallAdapterFactory;
import rest.FutureCallAdapters;
import retrofit2.Invocation;
import rest.OptionalConverters;
import va.Platform;
import va.ServiceInvocationHandler;

import app.common.ListUtils;
import util.EmptyCheckUtil;

import kotlin.KotlinNullPointerException;
import kotlin.ResultKt;

import retrofit2.HttpException;


import com.bumptech.glide.RequestManager;
import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.activity.gdpr.GdprAcceptedActivity;
import com.bravofen.audit.data.req.chat.IdsDTO;
import com.bravofen.audit.data.res.audit.AuditWithGroupPageable;
import com.bravofen.audit.data.res.calendar.CalendarEmployee;
import com.bravofen.audit.data.res.chat.Chat;
import com.bravofen.audit.data.res.chat.ChatGroupMessage;
import com.bravofen.audit.data.res.chat.ChatGroupMessageStatus;
import com.bravofen.audit.data.res.chat.ChatSession;
import com.bravofen.audit.data.res.incident.RecordIncidentPageable;
import com.bravofen.audit.databinding.ActivityChatGroupBinding;
import com.bravofen.audit.databinding.ActivityGdprAcceptedBinding;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.databinding.FragmentIncidentBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.bravofen.audit.utils.view.listview.ChatGroupEndlessListView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.ServerCall;
import com.bravofen.audit.config.ServerUrls;

import droidninja.filepicker.MediaDetailsActivity;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared callback object; {@code kind} selects which behaviour the callback methods run
 * and {@code target} holds the object they act on.
 */
public class MultiCallback implements retrofit2.Callback, Continuation, ActionCallback, ServiceComponents, StateListener, SuccessListener, ProviderListener, Callback, CrashlyticsListener {
    /**
     * Lazily created by getInstance under the class lock and never cleared here, so the first
     * context passed decides which PreferenceStore backs it.
     */
    public static MultiCallback instance;
    /**
     * Read only by the Context constructor and the two Retrofit callbacks. Every other method
     * behaves the same whatever its value.
     */
    public final int kind;
    /**
     * Untyped and public. Each method casts it to the one type it works on, so a mismatch between
     * how the object was built and which callback fires throws ClassCastException at the first
     * cast.
     */
    public Object target;

    /**
     * Passes the application context so that, when this call creates the singleton, the store is
     * built from the application context rather than the caller's. The nested lock in getInstance
     * is on the same monitor and is reentrant.
     */
    public static MultiCallback from(Context context) {
        MultiCallback result;
        synchronized (MultiCallback.class) {
            result = MultiCallback.getInstance(context.getApplicationContext());
        }
        return result;
    }

    /**
     * Check and create happen inside one lock on the class, so two threads cannot build two
     * instances. Later calls return the existing object and ignore their context argument.
     */
    public static MultiCallback getInstance(Context context) {
        MultiCallback result;
        synchronized (MultiCallback.class) {
            MultiCallback existing = instance;
            if (existing != null) {
                result = existing;
            } else {
                instance = new MultiCallback(context, 0);
                result = instance;
            }
        }
        return result;
    }

    /**
     * Used with kind 13, where target is the FirestoreSettingsHolder. This accessor and getClock
     * return fields without any initialization check, unlike getConfigStore and getPendingQueue.
     */
    @Override
    public Context getContext() {
        return ((FirestoreSettingsHolder) this.target).context;
    }

    @Override
    public ClientHandle getClock() {
        return ((FirestoreSettingsHolder) this.target).client;
    }

    @Override
    public ConfigSource getConfigSource() {
        return ((FirestoreSettingsHolder) this.target).configSource;
    }

    /**
     * checkInitialized runs before the store is handed out, so a caller gets the holder's failure
     * here rather than a later null dereference.
     */
    @Override
    public ConfigStore getConfigStore() {
        ConfigStore store = ((FirestoreSettingsHolder) this.target).configStore;
        FirestoreSettingsHolder.checkInitialized(store);
        return store;
    }

    @Override
    public PendingQueue getPendingQueue() {
        PendingQueue queue = ((FirestoreSettingsHolder) this.target).pendingQueue;
        FirestoreSettingsHolder.checkInitialized(queue);
        return queue;
    }

    /**
     * Leaves target null. Because target is public and mutable, a caller must assign it before any
     * callback that casts it runs, or that callback throws NullPointerException.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 24 stores the manifest metadata bundle. Every other kind falls to the default branch
     * and stores the shared PreferenceStore, calling load before init. Any checked exception, such
     * as a missing package from getApplicationInfo, is rethrown unchecked.
     */
    public MultiCallback(Context context, int kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 24: {
                    Intrinsics.checkParameterIsNotNull(context, "context");
                    Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
                    // The metadata field can be null. Substituting Bundle.EMPTY lets
                    // getFirebaseSessionsEnabled call containsKey without a null check.
                    this.target = metaData == null ? Bundle.EMPTY : metaData;
                    return;
                }
                default: {
                    PreferenceStore store = PreferenceStore.getInstance(context);
                    this.target = store;
                    store.load();
                    store.init();
                    return;
                }
            }
        } catch (Throwable e) {
            // At this call site T is inferred as RuntimeException, so the constructor needs no
            // throws clause while the original throwable leaves unchanged. The leading throw tells
            // the compiler this path ends here.
            throw sneakyThrow(e);
        }
    }

    /**
     * Used where the kind's callback expects an arbitrary target, for example a fragment for kinds
     * 1 to 7 or a coroutine Continuation for the default Retrofit branch.
     */
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 15. Only the service's application context is kept, not the service itself.
     * checkNotNull throws if either the service or its application context is null.
     */
    public MultiCallback(Service service) {
        this.kind = 15;
        Preconditions.checkNotNull(service);
        Context applicationContext = service.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.target = applicationContext;
    }

    /**
     * Kind 13, the kind used by the FirestoreSettingsHolder accessors above. A null holder throws
     * immediately instead of at the first accessor.
     */
    public MultiCallback(FirestoreSettingsHolder holder) {
        this.kind = 13;
        Preconditions.checkNotNull(holder);
        this.target = holder;
    }

    /**
     * The function must be a Lambda; any other Function implementation fails the cast here,
     * not later.
     */
    public MultiCallback(Function function){
        // Kind 18. The parameter check runs before the cast, so a null argument fails with the
        // named parameter rather than inside the cast.
        this.kind = 18;
        Intrinsics.checkParameterIsNotNull(function, "produceNewData");
        this.target = (Lambda) function;
    }

    /**
     * Kind 26. Because the Handler is bound to the main looper explicitly, the object can be
     * constructed on any thread and still post to the UI thread.
     */
    public MultiCallback(){
        this.kind = 26;
        this.target = new Handler(Looper.getMainLooper());
    }

    /**
     * Same initialization check as getPendingQueue, then process runs on the queue on the calling
     * thread.
     */
    public void flushPending() {
        PendingQueue queue = ((FirestoreSettingsHolder) this.target).pendingQueue;
        FirestoreSettingsHolder.checkInitialized(queue);
        queue.process();
    }

    /**
     * Uses checkNotNull rather than checkInitialized, unlike the config store and pending queue
     * accessors.
     */
    public SessionsCore getSessionsCore() {
        SessionsCore core = ((FirestoreSettingsHolder) this.target).sessionsCore;
        FirestoreSettingsHolder.checkNotNull(core);
        return core;
    }

    /**
     * Returns the field with no check, so callers may receive null.
     */
    public StorageHandle getStorage() {
        return ((FirestoreSettingsHolder) this.target).storage;
    }

    public DatabaseHandle getDatabase() {
        DatabaseHandle database = ((FirestoreSettingsHolder) this.target).database;
        FirestoreSettingsHolder.checkNotNull(database);
        return database;
    }


    /**
     * Requires a PreferenceStore target (kind 0 or the singleton). It takes the store's own lock
     * in addition to this object's monitor, so the clear does not interleave with other code
     * holding that lock. The unlock sits in finally so an exception from edit or clear never
     * leaves the lock held.
     */
    public synchronized void clearCache() {
        PreferenceStore store = (PreferenceStore) this.target;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onSuccess(Object result) {
        // A null result throws NullPointerException at the size call, before the activity's list
        // is touched.
        List list = (List) result;
        list.size();

        MenuActivity activity = (MenuActivity) this.target;
        // The list is cleared and refilled in place rather than replaced, so anything already
        // holding activity.tasks sees the new items.
        ArrayList menuItems = activity.tasks;
        menuItems.clear();
        menuItems.addAll(list);
        activity.checkLoadComplete();
    }

    /**
     * checkLoadComplete runs on this path as well as in onSuccess, so the activity's completion
     * check happens whether the load succeeded or failed.
     */
    @Override
    public void onFailure(Exception error) {
        MenuActivity activity = (MenuActivity) this.target;
        DialogHelper.showMessage(activity, error.getMessage());
        activity.checkLoadComplete();
    }

    /**
     * Completes the Task behind the TaskCompletionSource. A second completion of the same source
     * throws IllegalStateException.
     */
    @Override
    public void onTokenReceived(String token){
        ((TaskCompletionSource) this.target).setResult(token);
    }

    /**
     * Only the message text survives. The wrapping Exception has no cause, so the original error's
     * type and stack are not available to listeners.
     */
    @Override
    public void onTokenError(String message){
        Exception error = new Exception(message);
        ((TaskCompletionSource) this.target).setException(error);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The EventFactory is fetched from the provider on every call rather than cached. Events go
     * out under the given transport name with JSON encoding, a CallbackDispatcher of kind 4 and
     * default priority, and the scheduling error callback is empty, so failures are dropped.
     */
    public void requestAppQualitySession(SessionEvent event) {
        EventFactory factory = (EventFactory) ((ProviderResult) this.target).get();
        Encoding encoding = new Encoding("json");
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 4);
        factory.create("FIREBASE_APPQUALITY_SESSION", encoding, dispatcher).schedule(new Event<>(event, Priority.DEFAULT, null), error -> { });
    }

    /**
     * Three outcomes: null when the key is absent, otherwise TRUE or FALSE from the bundle. This
     * lets callers tell an unset flag apart from an explicit false.
     */
    public Boolean getFirebaseSessionsEnabled() {
        Bundle bundle = (Bundle) this.target;
        return bundle.containsKey("firebase_sessions_enabled") ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    /**
     * Only settings_version 3 selects SettingsTransformV3. Any other value, for example 2, logs an
     * error and falls back to DefaultSettingsTransform. A missing settings_version key makes
     * getInt throw JSONException before either transform is built.
     */
    public AppSettings parseSettings(JSONObject json) throws JSONException {
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform();
        } else {
            transform = new SettingsTransformV3();
        }
        return transform.buildFromJson((BigEndianCodec) this.target, json);
    }

    /**
     * On failure, the exception of a failed Task is expected to be non-null, so checkNotNull is an
     * assertion. The presenter then continues with the fixed NO_RECAPTCHA string instead of
     * propagating the error. On success the task result must be a String, or the cast throws.
     */
    @Override
    public Object then(Task task) {
        boolean successful = task.isSuccessful();
        AttachmentPresenter presenter = (AttachmentPresenter) this.target;
        if (!successful) {
            Exception exception = task.getException();
            Preconditions.checkNotNull(exception);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
            return presenter.continueWithToken("NO_RECAPTCHA");
        }
        return presenter.continueWithToken((String) task.getResult());
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException error) {
        BaseActivity activity = (GdprAcceptedActivity) this.target;
        // OkHttp delivers this callback on a background thread, so hiding the progress overlay and
        // showing the warning are moved to the UI thread.
        activity.runOnUiThread(() -> {
            ((ActivityGdprAcceptedBinding) activity.binding).flProgress.setVisibility(View.GONE);
            DialogHelper.showWarningMessage(activity, error.getMessage());
        });
    }

    /**
     * The first branch writes the body to a new temporary .pdf file on its own thread. The other
     * branch appends the HTTP code to the error text.
     */
    @Override
    public void onResponse(okhttp3.Call call, Response response) {
        if (response.isSuccessful()) {
            // The temporary file is created on the callback thread. Only the copy of the body into
            // it runs on the new thread.
            File file = MimeTypes.createTempFile(".pdf");
            // The callback receives this object and the file, so the follow-up after the download
            // can reach the GdprAcceptedActivity through target.
            PdfLoadCallback callback = new PdfLoadCallback(this, file);
            (new Thread(new MultiTaskRunnable(response.body(), file, callback, 7))).start();
        } else {
            GdprAcceptedActivity activity = (GdprAcceptedActivity) this.target;
            // The body is closed unread before the dialog is built. Example message for a 404 is
            // the failed-download text, a blank line, then the error label, a colon and 404.
            response.close();
            DialogHelper.showWarningMessage(activity, activity.getString(R.string.failed_download_pdf) + " \n\n" + activity.getString(R.string.error) + ": " + response.code());
        }
    }

    /**
     * Forwards every argument unchanged to the ResponseHandler target, so status, error and data
     * keep the meanings the handler gives them.
     */
    @Override
    public void onRequestFailed(String url, int status, IOException error, byte[] data, Map headers) {
        ((ResponseHandler) this.target).handleResult(url, status, error, data, headers);
    }

    /**
     * Inverts the filter: values the CalendarCellFilter matches are allowed, everything else is
     * reported as not allowed.
     */
    @Override
    public boolean isNotAllowed(Object value) {
        return !((CalendarCellFilter) this.target).matches(value);
    }

    @Override
    public void updateItems(List groups) {
        MediaDetailsActivity activity = (MediaDetailsActivity) this.target;
        // The body runs unless the activity is both finishing and destroyed.
        if (!activity.isFinishing() || !activity.isDestroyed()) {
            Collection collection = (Collection) groups;
            // The groups are copied into a new list before iterating, and all medias of every
            // group are flattened into one list. For example, groups of 3 and 2 items give 5
            // medias.
            ArrayList groupList = new ArrayList<>(collection);
            ArrayList medias = new ArrayList<>();
            int size = groupList.size();
            for (int i = 0; i < size; i++) {
                medias.addAll(((MediaGroup) groupList.get(i)).medias);
            }

            // Sorting happens before the emptiness check and before the list reaches the adapter,
            // so the adapter only ever receives sorted items.
            kotlin.collections.CollectionsKt.sortWith(medias, MediaComparator.INSTANCE);
            // With at least one media, G is hidden and F shown. With none, the else branch does
            // the reverse and leaves the adapter and title untouched.
            if (medias.size() > 0) {
                View emptyView = activity.G;
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }

                View listView = activity.F;
                if (listView != null) {
                    listView.setVisibility(View.VISIBLE);
                }

                // An existing adapter is reused and refreshed in place. Otherwise a new one is
                // built, which needs the Glide request manager.
                ItemAdapter adapter = activity.I;
                Integer noCount = null;
                if (adapter != null) {
                    adapter.items = medias;
                    adapter.refresh();
                } else {
                    RequestManager requestManager = activity.mGlideRequestManager;
                    if (requestManager == null) {
                        // Raises the Kotlin uninitialized-property error when mGlideRequestManager
                        // was never set. The throw null after it only satisfies the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("mGlideRequestManager");
                        throw null;
                    }

                    ArrayList<String> selectedPaths = MediaConstants.selectedPaths;
                    ItemAdapter newAdapter = activity.I = new ItemAdapter(activity, requestManager, medias, selectedPaths, false, activity);
                    RecyclerView recyclerView = activity.F;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(newAdapter);
                    }
                }

                SelectionState selectionState = MediaConstants.selectionState;
                ItemAdapter currentAdapter = activity.I;
                if (currentAdapter != null && activity.K != null) {
                    Integer selectableCount = currentAdapter.getSelectableCount();
                    BaseItemAdapter baseAdapter = activity.I;
                    // All items selected: show the "select all" item as checked.
                    if (selectableCount.equals(baseAdapter != null ? Integer.valueOf(baseAdapter.selectedItems.size()) : noCount)) {
                        MenuItem selectAllItem = activity.K;
                        if (selectAllItem != null) {
                            selectAllItem.setIcon(R.drawable.ic_select_all_red);
                        }

                        MenuItem checkedItem = activity.K;
                        if (checkedItem != null) {
                            checkedItem.setChecked(true);
                        }
                    }
                }

                // The title is recomputed from MediaConstants on every non-empty update, so it
                // follows the current selection.
                activity.setTitle(MediaConstants.getTitle());
            } else {
                View emptyView = activity.G;
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }

                View listView = activity.F;
                if (listView != null) {
                    listView.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onStart() {
        // Each call increments requestCount and shows the sync icon in the top toolbar binding.
        MenuActivity activity = (MenuActivity) this.target;
        activity.requestCount++;
        ((ActivityMenuBinding) activity.binding).includeTopToolbar.ivDataSync.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Each kind expects a specific target type, and the cast in each branch fails with
        // ClassCastException if they disagree. Kinds without their own case (including 13, 15, 18,
        // 24 and 26) fall to the default branch, which casts the target to a coroutine Continuation.
        switch (this.kind) {
            case 1: {
                AuditWithGroupPageable page = ArchiveFragment.pageable;
                // The static archive page is shared across ArchiveFragment instances. Its content
                // is emptied before showAudits so the failed request leaves no old items behind.
                if (page != null) {
                    page.getContent().clear();
                }
                Class<MenuActivity> menuClass = MenuActivity.class;
                ArchiveFragment fragment = (ArchiveFragment) this.target;
                // Class.cast throws ClassCastException if the fragment's activity is not a
                // MenuActivity, before the loading indicator is hidden.
                menuClass.cast(fragment.activity).hideLoading();
                DialogHelper.showMessage(fragment.activity, error.getMessage());
                ArchiveFragment.showAudits(fragment);
                return;
            }
            case 2: {
                Class<CalendarActivity> calendarClass = CalendarActivity.class;
                BaseBindingFragment fragment = (CalendarFragment) this.target;
                calendarClass.cast(fragment.activity).hideLoading();
                DialogHelper.showMessage(fragment.activity, error.getMessage());
                return;
            }
            case 4: {
                // Stops the pull-to-refresh spinner and shows the empty-list text, so a failed
                // incident request leaves the screen in its empty state.
                BaseBindingFragment fragment = (IncidentListFragment) this.target;
                ((FragmentIncidentBinding) fragment.binding).swipeRefresh.setRefreshing(false);
                ((FragmentIncidentBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
                DialogHelper.showMessage(fragment.activity, error.getMessage());
                return;
            }
            case 5: {
                Class<MenuActivity> menuClass = MenuActivity.class;
                MyTasksTabFragment fragment = (MyTasksTabFragment) this.target;
                menuClass.cast(fragment.activity).hideLoading();
                DialogHelper.showMessage(fragment.activity, error.getMessage());
                AuditWithGroupPageable page = MyTasksTabFragment.cachedPage;
                // updateTabCounts still runs after a failure, so the tab counts reflect the cached
                // page as it stands.
                fragment.updateTabCounts();
                return;
            }
            case 6: {
                Class<MenuActivity> menuClass = MenuActivity.class;
                BaseBindingFragment fragment = (TaskDetailFragment) this.target;
                menuClass.cast(fragment.activity).hideLoading();
                DialogHelper.showMessage(fragment.activity, error.getMessage());
                return;
            }
            case 7: {
                Class<MenuActivity> menuClass = MenuActivity.class;
                BaseBindingFragment fragment = (MyTaskPersonalFragment) this.target;
                menuClass.cast(fragment.activity).hideLoading();
                DialogHelper.showMessage(fragment.activity, error.getMessage());
                return;
            }
            case 19: {
                String tag = ChatGroupActivity.TAG;
                // Logs under the activity's fully qualified class name, then hides loading and
                // shows the error.
                AppLogger.logError("com.bravofen.audit.activity.chat.ChatGroupActivity", error.getMessage(), error);
                BaseActivity activity = (ChatGroupActivity) this.target;
                activity.hideLoading();
                DialogHelper.showWarningMessage(activity, error.getMessage());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                // createFailure wraps the throwable so resumeWith resumes the suspended coroutine
                // by throwing it. A null call is rejected first with a parameter error.
                Object failure = ResultKt.createFailure(error);
                ((kotlin.coroutines.Continuation) this.target).resumeWith(failure);
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, retrofit2.Response response) {
        switch (this.kind) {
            case 1: {
                // The cached archive page is emptied on every response before the status is
                // checked, so each outcome renders from a fresh state.
                AuditWithGroupPageable page = ArchiveFragment.pageable;
                if (page != null) {
                    page.getContent().clear();
                }
                Class<MenuActivity> menuClass = MenuActivity.class;
                ArchiveFragment fragment = (ArchiveFragment) this.target;
                menuClass.cast(fragment.activity).hideLoading();
                Object body = response.body();
                Objects.toString(body);
                int code = response.raw().code();
                if (code == 200) {
                    try {
                        // Inside the try, a body that is not a JsonElement, or a missing data or
                        // filterWithPaginateArchiveAuditWithGroup member, throws. The catch shows
                        // that message after still calling showAudits. Gson returns null for a
                        // missing member, so the next chained call fails.
                        if (body != null) {
                            ((JsonElement) body).getAsJsonObject();
                            ((JsonElement) body).getAsJsonObject().toString();
                            // The parsed page replaces the static ArchiveFragment.pageable, which
                            // showAudits then reads.
                            ArchiveFragment.pageable = JsonUtils.fromJsonElement(((JsonElement) body).getAsJsonObject().getAsJsonObject("data")
                                    .getAsJsonObject("filterWithPaginateArchiveAuditWithGroup"), AuditWithGroupPageable.class);
                            ArchiveFragment.showAudits(fragment);
                        } else {
                            ArchiveFragment.showAudits(fragment);
                        }
                    } catch (Exception e) {
                        ArchiveFragment.showAudits(fragment);
                        DialogHelper.showMessage(fragment.activity, e.getMessage());
                    }
                } else {
                    ArchiveFragment.showAudits(fragment);
                    // For any status other than 200, showAudits still runs and a formatted
                    // resource string carries the numeric code.
                    DialogHelper.showMessage(fragment.activity, fragment.getString(2131821940, code));
                }
                return;
            }
            case 2: {
                Class<CalendarActivity> calendarClass = CalendarActivity.class;
                CalendarFragment fragment = (CalendarFragment) this.target;
                calendarClass.cast(fragment.activity).hideLoading();
                int code = response.raw().code();
                if (code == 200) {
                    Object body = response.body();
                    if (body != null) {
                        try {
                            ((JsonElement) body).getAsJsonObject();
                            ((JsonElement) body).getAsJsonObject().toString();
                            // Parses data.employeesWithPlannedAudits into a list, stores it in
                            // fragment.employees and passes the same list to populateEvents. A 200
                            // with a null body shows nothing.
                            CalendarFragment.populateEvents(fragment,
                                    fragment.employees = JsonUtils.fromJsonElementList(((JsonElement) body).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("employeesWithPlannedAudits"),
                                    CalendarEmployee.class));
                        } catch (Exception e) {
                            DialogHelper.showMessage(fragment.activity, e.getMessage());
                        }
                    }
                } else if (code == 401) {
                    // A 401 gets its own fixed resource message. Every other non-200 status gets a
                    // warning formatted with the code.
                    DialogHelper.showMessageRes(fragment.activity, 2131821576);
                } else {
                    DialogHelper.showWarningMessage(fragment.activity, fragment.getString(2131821939, code));
                }
                return;
            }
            case 4: {
                IncidentListFragment fragment = (IncidentListFragment) this.target;
                ((FragmentIncidentBinding) fragment.binding).swipeRefresh.setRefreshing(false);
                Response raw = response.raw();
                int code = raw.code();
                if (code == 200) {
                    Object body = response.body();
                    Throwable failure;
                    // Failures from either stage (parsing, or filling the list and adapter) are
                    // stored in failure and break out to the shared tail, which shows the empty
                    // text and the message. Every success path returns from inside the block.
                    parse: {
                        try {
                            if (body == null) {
                                ((FragmentIncidentBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
                                return;
                            }
                            ((JsonElement) body).getAsJsonObject();
                            // A null body returns early after showing the empty text, with no
                            // message. A malformed body lands in the first catch instead.
                            fragment.pageable = JsonUtils.fromJsonElement(((JsonElement) body).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("filterWithPaginateRecordIncidentAudits"),
                                    RecordIncidentPageable.class);
                        } catch (Exception e) {
                            failure = e;
                            break parse;
                        }
                        // The fragment's incident list is cleared and refilled in place. A new
                        // MixedItemAdapter is then built around it and attached on every response.
                        ArrayList incidents = fragment.incidents;
                        try {
                            incidents.clear();
                            incidents.addAll(fragment.pageable.getContent());
                            BaseActivity activity = fragment.activity;
                            MixedItemAdapter adapter = new MixedItemAdapter(activity, incidents, 1);
                            ((FragmentIncidentBinding) fragment.binding).lvIncident.setAdapter(adapter);
                            // Non-empty content makes the list visible. Empty content shows the
                            // empty text and leaves the list's visibility unchanged.
                            if (!fragment.pageable.getContent().isEmpty()) {
                                ((FragmentIncidentBinding) fragment.binding).lvIncident.setVisibility(View.VISIBLE);
                                return;
                            }
                            ((FragmentIncidentBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
                            return;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    ((FragmentIncidentBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
                    // Shown for failures from either stage, together with the empty text set just
                    // above.
                    DialogHelper.showMessage(fragment.activity, failure.getMessage());
                } else {
                    // Equal to code here. A 401 shows a literal unauthorized prefix plus the
                    // status, and other codes use a formatted resource string.
                    int status = raw.code();
                    if (code == 401) {
                        ((FragmentIncidentBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
                        DialogHelper.showMessage(fragment.activity, "HTTP_UNAUTHORIZED: " + status);
                    } else {
                        ((FragmentIncidentBinding) fragment.binding).tvEmptyList.setVisibility(View.VISIBLE);
                        DialogHelper.showMessage(fragment.activity, fragment.getString(2131821939, status));
                    }
                }
                return;
            }
            case 5: {
                MyTasksTabFragment fragment = (MyTasksTabFragment) this.target;
                fragment.activity.hideLoading();
                Response raw = response.raw();
                if (raw.code() == 200) {
                    Object body = response.body();
                    try {
                        if (body != null) {
                            ((JsonElement) body).getAsJsonObject();
                            JsonElement element = ((JsonElement) body).getAsJsonObject().getAsJsonObject("data").get("filterWithPaginateAssignedAuditWithGroup");
                            // A JSON null in filterWithPaginateAssignedAuditWithGroup is reported
                            // with a fixed resource message and nothing is appended.
                            if (element instanceof JsonNull) {
                                DialogHelper.showMessageRes(fragment.activity, 2131821689);
                            } else {
                                // Append the loaded page to the audits already shown.
                                AuditWithGroupPageable pageable = JsonUtils.fromJsonElement(element, AuditWithGroupPageable.class);
                                // The loaded page is added to the static cachedPage rather than
                                // replacing it, and the page info is overwritten with the newest
                                // page's. cachedPage must already be non-null, or the
                                // NullPointerException lands in the catch below.
                                AuditWithGroupPageable page = MyTasksTabFragment.cachedPage;
                                page.setPageInfo(pageable.getPageInfo());
                                page.getContent().addAll(pageable.getContent());
                            }
                        }
                        // updateTabCounts runs on every path of this case: success, JSON null,
                        // parse failure and non-200.
                        AuditWithGroupPageable page = MyTasksTabFragment.cachedPage;
                        fragment.updateTabCounts();
                    } catch (Exception e) {
                        AuditWithGroupPageable page = MyTasksTabFragment.cachedPage;
                        fragment.updateTabCounts();
                        DialogHelper.showMessage(fragment.activity, e.getMessage());
                    }
                } else {
                    AuditWithGroupPageable page = MyTasksTabFragment.cachedPage;
                    fragment.updateTabCounts();
                    DialogHelper.showMessage(fragment.activity, fragment.getString(2131821940, raw.code()));
                }
                return;
            }
            case 6: {
                Class<MenuActivity> menuClass = MenuActivity.class;
                TaskDetailFragment fragment = (TaskDetailFragment) this.target;
                menuClass.cast(fragment.activity).hideLoading();
                Response raw = response.raw();
                int code = raw.code();
                if (code == 200) {
                    Object body = response.body();
                    // Only a non-null TRUE body opens the document through ServerCall with a
                    // MultiCallbackAdapter of kind 3. A null or FALSE body takes the else branch
                    // and confirms the document token through the API built below.
                    if (body != null && (Boolean) body) {
                        boolean notInProgress = TaskDetailFragment.notInProgress;
                        ((MenuActivity) fragment.activity).showLoading();
                        ServerCall.getDocumentOpen(TaskDetailFragment.auditData.getDocumentToken(), (CalratecServiceListener) new MultiCallbackAdapter(fragment, 3));
                    } else {
                        boolean notInProgress = TaskDetailFragment.notInProgress;
                        ((MenuActivity) fragment.activity).showLoading();
                        // Build the HTTP client and API service, then confirm the document token.
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // Every request from this client passes through AuthInterceptor, with
                        // 60-second connect, read and write timeouts. A new client and API are
                        // assembled each time this branch runs.
                        AuthInterceptor interceptor = new AuthInterceptor();
                        builder.addInterceptor(interceptor);
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(60, unit);
                        builder.readTimeout(60, unit);
                        builder.writeTimeout(60, unit);
                        OkHttpClient client = new OkHttpClient(builder);
                        Platform platform = Platform.current;
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        HttpUrl url = HttpUrl.get(ServerUrls.url("https://api.techsigndoc.com"));
                        // Throws IllegalArgumentException, with a message containing the URL, when
                        // matchesFromEnd rejects the base URL's path segments.
                        if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
                            String message = app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", url);
                            throw new IllegalArgumentException(message);
                        }
                        Executor executor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                        DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
                        // When the platform has Java 8 types, FutureCallAdapters is placed before
                        // the default adapter factory and OptionalConverters is appended to the
                        // converters. Otherwise only the default factory is added.
                        int java8 = platform.hasJava8Types ? 1 : 0;
                        adapterFactories.addAll(java8 != 0 ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapters.INSTANCE, defaultFactory})
                                : Collections.singletonList(defaultFactory));
                        int capacity = app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8);
                        ArrayList converters = new ArrayList<>(capacity);
                        app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);
                        converters.addAll(java8 != 0 ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
                        // Both lists are wrapped unmodifiable before being given to ApiClient, so
                        // they cannot be changed through the client afterwards.
                        List converterList = Collections.unmodifiableList(converters);
                        List adapterList = Collections.unmodifiableList(adapterFactories);
                        ApiClient apiClient = new ApiClient(client, url, converterList, adapterList, executor);
                        // Proxy only accepts interfaces, so a class is rejected here with a clear
                        // message before proxy creation.
                        if (!AuditApi.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        // Walks AuditApi and all its super-interfaces breadth first. The first
                        // interface that declares type parameters throws, and the message names it
                        // and, when it is not AuditApi itself, also names AuditApi.
                        ArrayDeque deque = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
                        while (!deque.isEmpty()) {
                            Class candidate = (Class) deque.removeFirst();
                            if (candidate.getTypeParameters().length != 0) {
                                StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                                messageBuilder.append(candidate.getName());
                                if (candidate != AuditApi.class) {
                                    app.callbacks.CallbackDispatcher.appendClassName(messageBuilder, " which is an interface of ", AuditApi.class);
                                }
                                String message = messageBuilder.toString();
                                throw new IllegalArgumentException(message);
                            }
                            Collections.addAll(deque, candidate.getInterfaces());
                        }
                        // Every AuditApi method call on the proxy is dispatched to
                        // ServiceInvocationHandler, which uses apiClient to build and run the
                        // request.
                        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                                new Class[]{AuditApi.class}, new ServiceInvocationHandler(apiClient));
                        String documentToken = TaskDetailFragment.auditData.getDocumentToken();
                        CallbackHolder callback = new CallbackHolder(fragment, 4);
                        // The confirmation result is delivered to a CallbackHolder of kind 4 bound
                        // to the same fragment.
                        api.confirmDocumentToken(documentToken).enqueue(callback);
                    }
                } else {
                    // For non-200 responses a message naming the HTTP code is shown, and
                    // raw.message() is logged under the fragment's tag.
                    DialogHelper.showResponseError(fragment.activity, code);
                    AppLogger.logMessage(fragment.tag, raw.message());
                }
                return;
            }
            case 7: {
                Class<MenuActivity> menuClass = MenuActivity.class;
                MyTaskPersonalFragment fragment = (MyTaskPersonalFragment) this.target;
                menuClass.cast(fragment.activity).hideLoading();
                Response raw = response.raw();
                int code = raw.code();
                // Only 201 counts as success here. Its data must be a CharSequence, or the cast
                // throws into the catch. Non-empty data reloads personnel, and empty data shows
                // the same warning as a 204.
                if (code == 201) {
                    try {
                        Object body = response.body();
                        if (body != null) {
                            if (EmptyCheckUtil.isNotEmpty((CharSequence) ((ApiResponse) body).getData())) {
                                MyTaskPersonalFragment.loadPersonnel(fragment);
                            } else {
                                DialogHelper.showWarningMessage(fragment.activity, fragment.getString(2131821709));
                            }
                        } else {
                            // A 201 with no body reports raw.message() through a formatted message.
                            DialogHelper.showMessage(fragment.activity, fragment.getString(2131821941, raw.message()));
                        }
                    } catch (Exception e) {
                        DialogHelper.showMessage(fragment.activity, e.getMessage());
                    }
                } else if (code == 204) {
                    // A 204 is treated like a 201 whose data is empty.
                    DialogHelper.showWarningMessage(fragment.activity, fragment.getString(2131821709));
                } else {
                    DialogHelper.showMessage(fragment.activity, fragment.getString(2131821940, code));
                }
                return;
            }
            case 19: {
                ChatGroupActivity activity = (ChatGroupActivity) this.target;
                activity.hideLoading();
                Response raw = response.raw();
                int code = raw.code();
                if (code == 200) {
                    Object body = response.body();
                    if (body != null) {
                        // Reads data.chatSession. A missing member leaves the chat list untouched,
                        // while a present but null session still clears the shown messages.
                        JsonElement element = ((JsonElement) body).getAsJsonObject().getAsJsonObject("data").get("chatSession");
                        if (element != null) {
                            ChatSession session = JsonUtils.fromJsonElement(element, ChatSession.class);
                            ArrayList chats = new ArrayList<>();
                            IdsDTO dto = new IdsDTO();
                            dto.setIds(new ArrayList<>());
                            if (session != null) {
                                // Each group message becomes a Chat with id, text, timestamp,
                                // sender and statuses copied across.
                                for (ChatGroupMessage message : session.getChatGroup().getChatGroupMessages()) {
                                    Chat chat = new Chat();
                                    chat.setId(message.getId());
                                    chat.setText(message.getContent());
                                    chat.setCreatedDateTime(message.getTimestamp());
                                    chat.setEmployee(message.getSender());
                                    chat.setMessageStatuses(message.getStatusList());
                                    chats.add(chat);
                                    // Collect messages the current employee has not seen yet.
                                    for (ChatGroupMessageStatus status : message.getStatusList()) {
                                        // Adds the message id once, stopping at the first unseen
                                        // status whose attendee is the current user. For example,
                                        // statuses [A seen, B unseen] with current user B add the
                                        // id a single time.
                                        if (status.getAttendee() != null && status.getAttendee().getId().equals(activity.currentUser.getId()) && !status.isSeen()) {
                                            dto.getIds().add(message.getId());
                                            break;
                                        }
                                    }
                                }
                            }
                            // The activity's message list is replaced in place, then sorted with
                            // Collections.sort, which relies on Chat being Comparable.
                            ArrayList chatList = activity.messages;
                            chatList.clear();
                            chatList.addAll(chats);
                            Collections.sort(chatList);
                            ChatGroupEndlessListView lvChat = ((ActivityChatGroupBinding) activity.binding).lvChat;
                            lvChat.removeHeaderView(null);
                            int threshold = lvChat.threshold;
                            lvChat.adapter.notifyDataSetChanged();
                            // Posting queues the scroll after the adapter change, so it runs once
                            // the list has taken the new data.
                            lvChat.post(new ListScrollRunnable(lvChat, 1));
                            // Called even when no unseen ids were collected, in which case the DTO
                            // holds an empty list.
                            activity.markSeen(dto);
                        }
                    }
                } else {
                    // Shows a message for the HTTP code, then logs raw.message() under the
                    // activity's fully qualified class name.
                    DialogHelper.showResponseError(activity, code);
                    String tag = ChatGroupActivity.TAG;
                    AppLogger.logMessage("com.bravofen.audit.activity.chat.ChatGroupActivity", raw.message());
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                // A successful response with a null body becomes a failure naming the declaring
                // class and method. That method comes from the Invocation tag on the
                // request, and a missing tag throws NullPointerException.
                boolean successful = response.raw().isSuccessful();
                // The coroutine is resumed exactly once on each of the three paths below: body,
                // null-body failure, or HttpException.
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) this.target;
                if (successful) {
                    Object body = response.body();
                    if (body == null) {
                        // The Invocation tag identifies the interface method that built the
                        // request, and it names the method in the failure text.
                        Object invocation = call.request().tag(Invocation.class);
                        if (invocation == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Method method = ((Invocation) invocation).method();
                        Class declaringClass = method.getDeclaringClass();
                        Intrinsics.checkExpressionValueIsNotNull(declaringClass, "method.declaringClass");
                        String message = "Response from " + declaringClass.getName() + "." + method.getName()
                                + " was null but response body type was declared as non-null";
                        continuation.resumeWith(ResultKt.createFailure(new KotlinNullPointerException(message)));
                    } else {
                        // A non-null body is passed directly as the coroutine's success value.
                        continuation.resumeWith(body);
                    }
                } else {
                    // Unsuccessful responses resume the caller with an HttpException carrying
                    // the whole response.
                    continuation.resumeWith(ResultKt.createFailure(new HttpException(response)));
                }
                return;
            }
        }
    }
}
