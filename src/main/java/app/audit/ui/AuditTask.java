/*
 * A single callback object whose behaviour is chosen by kind, with first and second holding
 * whatever collaborators each behaviour casts them to. Every interface method casts those two
 * slots to the types its path expects, so the creator must pair kind with matching objects or a
 * ClassCastException follows at call time. The paths include loading stored events and attaching
 * their metadata rows, applying per-document results of a batch to a cache, running a
 * least-recently-used cleanup once a size threshold is reached, and building an HTTP client and
 * API proxy to send clone, duplicate or assign requests for an audit. No state is kept between
 * calls beyond the three final fields set at construction.
 */
package app.audit.ui;

import M6.z_2;

import O6.S_2;
import O6.l_2;
import O6.n_2;
import O6.u_2;

import P6.m_2;
import P6.q_2;

import T6.k_2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Trace;
import android.util.SparseArray;

import app.adapter.AuditExpandableAdapter2;
import app.media.MultiHandler;
import app.pin.PinCompleteListener;
import app.tasks.CompressVideoTask;
import app.adapter.CloneUuidCallback;
import app.adapter.CloneStringCallback;
import app.audit.api.ApiService;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.loading.EmployeeLoadCallback;
import app.events.EventEncoder;
import app.audit.tabs.CustomerFormFragment;
import app.audit.tabs.ActivitiesTabFragment;
import app.host.MediaPickerBase;
import app.audit.callbacks.AuditClickListener;
import app.login.LoginFragment;
import app.network.AuthInterceptor;
import app.util.DialogHelper;

import com.bravofen.audit.data.req.LoginDTO;
import com.bravofen.audit.data.req.audit.AuditAssignDTO;
import com.bravofen.audit.data.req.audit.AuditCloneDTO;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.databinding.DialogSmsVerificationCodeBinding;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.bravofen.audit.config.ServerUrls;

import e7.B_2;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l4.t_2;

import com.otaliastudios.cameraview.FileCallback;

import n9.M_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import s4.g_2;
import s4.j_2;

import com.google.gson.Gson;

import va.o_2;
import va.r_2;
import va.v_2;

// Shared callback implementation; kind selects which behaviour runs.
public final class AuditTask implements EventEncoder, k_2, Continuation, W6.a_2.a_3,
        Y5.c_2, CustomerFormFragment.PickerListener, t4.b_2.a_2, j_2.a_2,
        CompressVideoTask.Callback,
        FileCallback, PinCompleteListener {
    /**
     * Read only by apply, c, submitAudit, g, get and then; each of them sends any value it does
     * not match to its default branch. The other callbacks ignore kind.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind and on which callback fires; each method casts it
     * without checking.
     */
    public final Object first;
    /**
     * Second untyped slot, cast per path like first; for several paths it carries the input the
     * call acts on, such as a file, URL, map or audit.
     */
    public final Object second;

    /**
     * Stores the three values as given, with no checks; a null or wrongly typed slot only fails
     * when a callback later casts or dereferences it.
     */
    public AuditTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFileReady(File file) {
        // The file passed in is not used: the image compressed is the one stored in second,
        // through the host reachable from the callback in first.
        final MediaPickerBase.CompressCallback compressCallback = (MediaPickerBase.CompressCallback) this.first;
        final MediaPickerBase host = compressCallback.host;
        host.compressImage((File) this.second);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 3 is a yes/no test on a single value; every other kind treats obj as an open
        // database and returns a list of events.
        switch (this.kind) {
            case 3: {
                final z_2 filterRule = (z_2) this.first;
                final Set set = (Set) this.second;
                final m_2 mutationResult = (m_2) obj;
                // True when g on first accepts the value, or when the value's a field is already
                // in the set held in second.
                return Boolean.valueOf(filterRule.g(mutationResult) || set.contains(mutationResult.a));
            }
            default: {
                final j_2 blazePersistence = (j_2) this.first;
                final s4.e_2 limit = blazePersistence.d;
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
                final l4.j_2 eventDescriptor = (l4.j_2) this.second;
                // The first query asks for up to limit.c() events for the descriptor's own c
                // value.
                final ArrayList events = blazePersistence.C(sqLiteDatabase, eventDescriptor, limit.c());
                final i4.e_2[] values = i4.e_2.values();
                // Walks every other enum value and fills only the remaining capacity: with a limit
                // of 100 and 60 events found, the next query asks for 40, and once the total
                // reaches the limit the loop stops. The descriptor's own value is skipped because
                // it was queried above.
                for (int length = values.length, i = 0; i < length; ++i) {
                    final i4.e_2 priority = values[i];
                    if (priority != eventDescriptor.c) {
                        final int n = limit.c() - events.size();
                        if (n <= 0) {
                            break;
                        }
                        events.addAll(blazePersistence.C(sqLiteDatabase, eventDescriptor.e(priority), n));
                    }
                }
                final HashMap hashMap = new HashMap();
                // Builds the id filter from the loaded events, for example ids 5, 7 and 9 give
                // "event_id IN (5,7,9)"; commas go between ids but not after the last one.
                final StringBuilder sb = new StringBuilder("event_id IN (");
                for (int j = 0; j < events.size(); ++j) {
                    sb.append(((g_2) events.get(j)).b());
                    if (j < events.size() - 1) {
                        sb.append(',');
                    }
                }
                sb.append(')');
                // One query fetches the name/value rows for all loaded events at once, instead of
                // one query per event.
                final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null);
                try {
                    // Groups metadata rows by event id into a set per event, creating the set the
                    // first time an id is seen.
                    while (query.moveToNext()) {
                        final long long1 = query.getLong(0);
                        Set set2 = (Set) hashMap.get(long1);
                        if (set2 == null) {
                            set2 = new HashSet();
                            hashMap.put(long1, set2);
                        }
                        set2.add(new j_2.b_2(query.getString(1), query.getString(2)));
                    }
                }
                finally {
                    // Closing in finally releases the cursor even if reading a row throws.
                    query.close();
                }
                // Second pass: each event that has metadata is replaced in place through
                // ListIterator.set by a new record with the same id and payload and a rebuilt
                // value that carries every name/value pair. Events without metadata are left as
                // they are, and list order is kept.
                final ListIterator listIterator = events.listIterator();
                while (listIterator.hasNext()) {
                    final g_2 eventRecord = (g_2) listIterator.next();
                    if (hashMap.containsKey(eventRecord.b())) {
                        final l4.h.a_2 toBuilder = eventRecord.a().m();
                        for (final j_2.b_2 metaPair : (Set<j_2.b_2>) hashMap.get(eventRecord.b())) {
                            toBuilder.a(metaPair.a, metaPair.b);
                        }
                        final long id = eventRecord.b();
                        final t_2 payload = eventRecord.c();
                        final l4.h build = toBuilder.b();
                        listIterator.set(new s4.b_2(id, payload, build));
                    }
                }
                return events;
            }
        }
    }

    @Override
    public final void onCompressed(String path) {
        // The loading indicator is hidden before either outcome is handled.
        final MediaPickerBase picker = (MediaPickerBase) this.first;
        picker.activity.hideLoading();
        // A non-null path is passed on as a one-file list; null shows a message dialog whose
        // action listener (kind 6) carries the picker and the original file from second.
        if (path != null) {
            picker.onFilesReady(Collections.singletonList(new File(path)));
            return;
        }
        final File obj = (File) this.second;
        DialogHelper.showMessageWithAction(picker.activity, picker.activity.getString(2131822039), new AuditClickListener(6, picker, obj));
    }

    @Override
    public final Object c() {
        // Kind 11 passes the Iterable in second to c.m on first; every other kind walks the map in
        // second. Both paths return null.
        switch (this.kind) {
            case 11: {
                ((r4.g_2) this.first).c.m((Iterable) this.second);
                return null;
            }
            default: {
                final r4.g_2 stateClient = (r4.g_2) this.first;
                // Each entry's string key and integer count are forwarded to i.c with the
                // INVALID_PAYLOD reason, the count widened to long; an empty map sends nothing.
                for (final Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    final long count = ((Integer) entry.getValue()).intValue();
                    stateClient.i.c(count, o4.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
            }
        }
    }

    /**
     * first is cast before the switch, so it must be an AuditExpandableAdapter2 for every kind.
     * Kind 8 sends a clone or duplicate request; every other kind only acts when pickerMode is
     * ASSIGN.
     */
    @Override
    public final void submitAudit(final boolean selected, final Customer customer, final Employee employee, final CustomerFormFragment.PickerMode pickerMode) {
        final AuditExpandableAdapter2 auditExpandableAdapter2 = (AuditExpandableAdapter2) this.first;
        switch (this.kind) {
            case 8: {
                // Customer and employee ids are set only when the objects are non-null, so either
                // field can stay unset in the request.
                AuditCloneDTO cmd = new AuditCloneDTO();
                if (customer != null) {
                    cmd.setCustomer(customer.getId());
                }
                if (employee != null) {
                    cmd.setEmployee(employee.getId());
                }
                // The string in second is passed to the API call as its first argument, next to
                // the request body.
                String apiUrl = (String) this.second;
                final ActivitiesTabFragment fragment = auditExpandableAdapter2.host;
                // selected sends cloneAudit with CloneUuidCallback; otherwise duplicateAudit
                // with CloneStringCallback is sent for the same request.
                if (selected) {
                    // The loading indicator is shown before the client is built, so the exceptions
                    // thrown below leave it showing.
                    fragment.activity.showDefaultLoading();
                    // Retrofit service built inline
                    final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Every request carries the auth interceptor, and connect, read and write each
                    // time out after 60 seconds.
                    clientBuilder.addInterceptor(new AuthInterceptor());
                    final TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(60, unit);
                    clientBuilder.readTimeout(60, unit);
                    clientBuilder.writeTimeout(60, unit);
                    final OkHttpClient client = new OkHttpClient(clientBuilder);
                    final r_2 platform = r_2.c;
                    final ArrayList converterFactories = new ArrayList();
                    final ArrayList callAdapterFactories = new ArrayList();
                    final HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                    // A base URL without a trailing slash fails this check on its last path
                    // segment and throws before any request is made.
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                    }
                    final Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    final ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                    final va.i_2 defaultAdapter = new va.i_2(executor);
                    // The platform flag decides both whether va.f_2.a goes ahead of the
                    // executor-backed default adapter and whether o_2.a is appended after the
                    // other converters.
                    final int java8 = platform.a ? 1 : 0;
                    adapterFactories.addAll(java8 != 0 ? Arrays.asList(new va.c_2.a_2[] { va.f_2.a, defaultAdapter })
                            : Collections.singletonList(defaultAdapter));
                    final ArrayList converters = new ArrayList(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8));
                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                    converters.addAll(java8 != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                    final va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(converters),
                            Collections.unmodifiableList(adapterFactories), executor);
                    // Only an interface can be proxied by Proxy.newProxyInstance below, so
                    // anything else is rejected first.
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    // Breadth-first walk over ApiService and all its super-interfaces; the first
                    // one that declares type parameters throws, and the message adds that it is an
                    // interface of ApiService when it is not ApiService itself.
                    final ArrayDeque deque = CallbackDispatcher.newClassQueue(1, ApiService.class);
                    while (!deque.isEmpty()) {
                        final Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            final StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                CallbackDispatcher.appendClassName(message, " which is an interface of ", ApiService.class);
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // Every method call on the returned proxy is routed to the v_2 handler built
                    // around the service object.
                    final ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[] { ApiService.class }, new v_2(retrofit));

                    // The callback receives the adapter and the request so it can handle the reply
                    // for this clone.
                    CloneUuidCallback callback = new CloneUuidCallback(auditExpandableAdapter2, cmd);
                    api.cloneAudit(apiUrl, cmd).enqueue(callback);
                    return;
                }
                // The unselected path builds the same client, URL check and proxy as above, then
                // sends duplicateAudit instead.
                fragment.activity.showDefaultLoading();
                final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(new AuthInterceptor());
                final TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, unit);
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                final OkHttpClient client = new OkHttpClient(clientBuilder);
                final r_2 platform = r_2.c;
                final ArrayList converterFactories = new ArrayList();
                final ArrayList callAdapterFactories = new ArrayList();
                final HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                }
                final Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                final ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                final va.i_2 defaultAdapter = new va.i_2(executor);
                final int java8 = platform.a ? 1 : 0;
                adapterFactories.addAll(java8 != 0 ? Arrays.asList(new va.c_2.a_2[] { va.f_2.a, defaultAdapter })
                        : Collections.singletonList(defaultAdapter));
                final ArrayList converters = new ArrayList(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8));
                CallbackDispatcher.addInterceptors(converters, converterFactories);
                converters.addAll(java8 != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                final va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(converters),
                        Collections.unmodifiableList(adapterFactories), executor);
                if (!ApiService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                final ArrayDeque deque = CallbackDispatcher.newClassQueue(1, ApiService.class);
                while (!deque.isEmpty()) {
                    final Class candidate = (Class) deque.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        final StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != ApiService.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", ApiService.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(deque, candidate.getInterfaces());
                }
                final ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                        new Class[] { ApiService.class }, new v_2(retrofit));

                // The adapter and request go to the string-typed callback for the duplicate reply.
                CloneStringCallback callback = new CloneStringCallback(auditExpandableAdapter2, cmd);
                api.duplicateAudit(apiUrl, cmd).enqueue(callback);
                break;
            }
            default: {
                // Modes other than ASSIGN fall through to break: no loading is shown and no
                // request is sent.
                if (pickerMode == CustomerFormFragment.PickerMode.ASSIGN) {
                    // employee must be non-null here, since its id is read before anything else; a
                    // null employee throws before the loading indicator appears.
                    final AuditAssignDTO assignDTO = new AuditAssignDTO(employee.getId());
                    auditExpandableAdapter2.host.activity.showDefaultLoading();

                    final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    clientBuilder.addInterceptor(new AuthInterceptor());
                    final TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(60, unit);
                    clientBuilder.readTimeout(60, unit);
                    clientBuilder.writeTimeout(60, unit);
                    final OkHttpClient client = new OkHttpClient(clientBuilder);
                    final r_2 platform = r_2.c;
                    final ArrayList converterFactories = new ArrayList();
                    final ArrayList callAdapterFactories = new ArrayList();
                    final HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                    }
                    final Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    final ArrayList adapterFactories = new ArrayList(callAdapterFactories);
                    final va.i_2 defaultAdapter = new va.i_2(executor);
                    final int java8 = platform.a ? 1 : 0;
                    adapterFactories.addAll(java8 != 0 ? Arrays.asList(new va.c_2.a_2[] { va.f_2.a, defaultAdapter })
                            : Collections.singletonList(defaultAdapter));
                    final ArrayList converters = new ArrayList(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8));
                    CallbackDispatcher.addInterceptors(converters, converterFactories);
                    converters.addAll(java8 != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                    final va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(converters),
                            Collections.unmodifiableList(adapterFactories), executor);
                    if (!ApiService.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    final ArrayDeque deque = CallbackDispatcher.newClassQueue(1, ApiService.class);
                    while (!deque.isEmpty()) {
                        final Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            final StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(candidate.getName());
                            if (candidate != ApiService.class) {
                                CallbackDispatcher.appendClassName(message, " which is an interface of ", ApiService.class);
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    final ApiService api = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                            new Class[] { ApiService.class }, new v_2(retrofit));

                    // The audit in second supplies the id used as the path argument of the assign
                    // call.
                    final String auditId = ((AuditWithGroup) this.second).getId();
                    MultiHandler callback = new MultiHandler(auditExpandableAdapter2, assignDTO, 3, false);
                    api.assignAudit(auditId, assignDTO).enqueue((retrofit2.Callback) callback);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onToggled(final boolean granted) {
        // Only a false result acts: the message is read from the activity in second and passed to
        // onError on first. True does nothing.
        if (!granted) {
            final String string = ((BaseActivity) this.second).getString(2131821711);
            ((EmployeeLoadCallback) this.first).onError(string);
        }
    }

    @Override
    public final void f(final W6.b_2 provider) {
        // Forwards the same provider to both held listeners, first before second.
        final W6.a_2.a_3 c2 = (W6.a_2.a_3) this.first;
        c2.f(provider);
        ((W6.a_2.a_3) this.second).f(provider);
    }

    @Override
    public final Object g(Y5.o_2 container) {
        // Kind 7 builds h7.a_2 from the string in first and a value that second derives from the
        // Context taken out of the container; every other kind runs the component's factory inside
        // a trace section.
        switch (this.kind) {
            case 7: {
                final Context context = (Context) container.a(Context.class);
                final String version = ((h7.e_2.a_2) this.second).b(context);
                return new h7.a_2((String) this.first, version);
            }
            default: {
                final String s = (String) this.first;
                final Y5.a_2 component = (Y5.a_2) this.second;
                try {
                    // The section is named by the string in first; the finally block ends it even
                    // when the factory throws, so begin and end calls stay paired.
                    Trace.beginSection(s);
                    return component.f.g(container);
                }
                finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public final Object get() {
        // Kind 1 applies a batch's results to the cache and returns the affected entries; every
        // other kind runs the size-gated cleanup and returns a new n_2.c_2.
        switch (this.kind) {
            case 1: {
                final O6.j_2 localStore = (O6.j_2) this.first;
                final B2.b_2 batchResult = (B2.b_2) this.second;
                final Q6.g_2 batch = (Q6.g_2) batchResult.b;
                localStore.c.c(batch, (com.google.protobuf.h) batchResult.e);
                final Iterator iterator = batch.b().iterator();
                final ArrayList results = (ArrayList) batchResult.d;
                final List<Q6.f_2> mutations = batch.d;
                // For each key in the batch, a version must be present in the version map; the key
                // is skipped when the cached entry's version c is already equal or newer, so newer
                // cached data is never overwritten.
                while (iterator.hasNext()) {
                    final P6.i_2 key = (P6.i_2) iterator.next();
                    final u_2 documentCache = localStore.e;
                    final m_2 mutationResult = documentCache.e(key);
                    final q_2 version = (q_2) ((q6.c_2) batchResult.f).c(key);
                    S1.e_2.s(version != null, "docVersions should contain every doc in the write.");
                    if (mutationResult.c.compareTo(version) >= 0) {
                        continue;
                    }
                    final int size = mutations.size();
                    // The result list must have exactly one entry per mutation, since the two are
                    // paired by index below.
                    S1.e_2.s(results.size() == size, "Mismatch between mutations length (%d) and results length (%d)", new Object[] { size, results.size() });
                    // Every mutation whose key matches this document is applied with the result at
                    // the same index, so several mutations on one key are applied in list order.
                    for (int i = 0; i < size; ++i) {
                        final Q6.f_2 mutation = mutations.get(i);
                        if (mutation.a.equals(mutationResult.a)) {
                            mutation.b(mutationResult, (Q6.h) results.get(i));
                        }
                    }
                    // Entries whose state b is INVALID are not written back to the cache.
                    if (!mutationResult.b.equals(m_2.b_2.INVALID)) {
                        documentCache.f(mutationResult, (q_2) batchResult.c);
                    }
                }
                localStore.c.g(batch);
                localStore.c.a();
                localStore.d.d(batch.a);
                final O6.g_2 localDocuments = localStore.f;
                // Collects keys of mutations whose paired result has a non-empty b, refreshes
                // those through localDocuments, then returns f.b over every key in the batch.
                final HashSet set = new HashSet();
                for (int j = 0; j < results.size(); ++j) {
                    if (!((Q6.h) results.get(j)).b.isEmpty()) {
                        set.add(mutations.get(j).a);
                    }
                }
                localDocuments.f(localDocuments.a.g(set));
                return localStore.f.b(batch.b());
            }
            default: {
                final SparseArray<S_2> activeTargets = ((O6.j_2) this.first).j;
                final n_2 gc = (n_2) this.second;
                final n_2.b_2 gcConfig = gc.b;
                final l_2 delegate = (l_2) gc.a;
                final long cacheSize = delegate.g();
                // Below 104857600 (100 × 1024 × 1024) in the units g reports, the cleanup is only
                // logged and nothing is removed.
                if (cacheSize < 104857600L) {
                    T6.i_2.a("LruGarbageCollector", "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold 104857600");
                    return new n_2.c_2();
                }
                final long currentTimeMillis = System.currentTimeMillis();
                // Collects 10 percent of delegate.a(), truncated toward zero: 2505 gives 250,
                // anything under 10 gives 0, and 25000 would give 2500, which is capped to 1000.
                int sequenceCount = (int) (10 / 100.0f * delegate.a());
                if (sequenceCount > 1000) {
                    T6.i_2.a("LruGarbageCollector",
                            e7.k_2.e(sequenceCount, "Capping sequence numbers to collect down to the maximum of 1000 from "));
                    sequenceCount = 1000;
                }
                final long currentTimeMillis2 = System.currentTimeMillis();
                final long upperBound;
                // With nothing to collect, the bound is -1; otherwise a collector sized to that
                // count is fed by both h and f walks, and the head of its queue a becomes the
                // bound.
                if (sequenceCount == 0) {
                    upperBound = -1L;
                }
                else {
                    final n_2.d_2 sequenceCollector = new n_2.d_2(sequenceCount);
                    delegate.h(new O6.m_2(sequenceCollector, 0));
                    delegate.f(new O6.m_2(sequenceCollector, 1));
                    upperBound = sequenceCollector.a.peek().longValue();
                }
                final long currentTimeMillis3 = System.currentTimeMillis();
                // Targets up to the bound are removed first, with the active targets passed in,
                // then documents; each phase is timed between consecutive timestamps.
                final int removedTargets = delegate.b(upperBound, activeTargets);
                final long currentTimeMillis4 = System.currentTimeMillis();
                final int removedDocuments = delegate.d(upperBound);
                final long currentTimeMillis5 = System.currentTimeMillis();
                // The detailed log is built only when T6.i_2.c() is true; each phase time is the
                // difference between neighbouring timestamps, for example counting took
                // currentTimeMillis2 - currentTimeMillis.
                if (T6.i_2.c()) {
                    final StringBuilder append = s4.i_2.g(CallbackDispatcher.appendLongAndString(new StringBuilder("LRU Garbage Collection:\n\tCounted targets in "), currentTimeMillis2 - currentTimeMillis, "ms\n"));
                    final Locale root = Locale.ROOT;
                    T6.i_2.a("LruGarbageCollector", s4.i_2.g(s4.i_2.g(s4.i_2.g(append.append("\tDetermined least recently used " + sequenceCount + " sequence numbers in " + (currentTimeMillis3 - currentTimeMillis2) + "ms\n").toString()).append("\tRemoved " + removedTargets + " targets in " + (currentTimeMillis4 - currentTimeMillis3) + "ms\n").toString()).append("\tRemoved " + removedDocuments + " documents in " + (currentTimeMillis5 - currentTimeMillis4) + "ms\n").toString()).append("Total Duration: " + (currentTimeMillis5 - currentTimeMillis) + "ms").toString());
                }
                return new n_2.c_2();
            }
        }
    }

    @Override
    public final void onPinComplete(final String s) {
        final LoginFragment loginFragment = (LoginFragment) this.first;

        DialogSmsVerificationCodeBinding _dialogSmsVerificationCodeBinding = (DialogSmsVerificationCodeBinding) this.second;
        _dialogSmsVerificationCodeBinding.pvVerificationCode.getText();
        String code;
        // A null or empty code becomes "0", so parsing gives 0; a code such as "04821" parses to
        // 4821 with the leading zero lost, and a non-numeric string makes parseInt throw
        // NumberFormatException.
        if (s != null && !s.isEmpty()) {
            code = s;
        } else {
            code = "0";
        }
        Integer verificationCode = Integer.parseInt(code);
        // The fragment's own login request object is changed in place, with the code and
        // first-init flag set, before the login is started with it.
        LoginDTO json = loginFragment.loginRequest;
        json.verificationCode = verificationCode;
        json.setFirstInit(true);
        loginFragment.performLogin(json);
    }

    @Override
    public final Object then(final Task forResult) {
        switch (this.kind) {
            // Kind 4 reads the finished task's result, so a failed input task makes getResult
            // throw; the result of x on that value is wrapped in an already-completed task.
            case 4: {
                final S6.r_2 channelProvider = (S6.r_2) this.first;
                final M_2 channel = (M_2) forResult.getResult();
                final n9.c_2 c = channelProvider.c;

                return Tasks.forResult(channel.x((n9.S_2) this.second, c));
            }
            default: {
                final B_2 deduplicator = (B_2) this.first;
                final String s = (String) this.second;
                // Under first's monitor, the string in second is removed from b, and the incoming
                // task is returned unchanged.
                synchronized (deduplicator) {
                    deduplicator.b.remove(s);
                    return forResult;
                }
            }
        }
    }
}
