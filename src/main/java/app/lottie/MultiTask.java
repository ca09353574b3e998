/*
 * Runs one of several unrelated background jobs chosen by kind; each job reads its inputs from the
 * untyped first and second fields and returns its result from call(). Kind 0 loads a Lottie
 * composition from an asset, and kinds 1 and 2 hand their inputs to helper objects reached through
 * first. Kind 3 starts the app's own messaging service and returns a status code. Kinds 4, 5 and 7
 * apply Firestore document changes to audit, offline-group and tag lists, and kind 6 filters
 * audits by tags. Any other kind, including the 8 set by the second constructor, uploads a file
 * and returns an error message or an empty string.
 */
package app.lottie;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;

import M6.J_2;
import M6.K;

import O6.g_2;

import handlers.AuditFinder;
import handlers.AuditSnapshotHandler;
import handlers.OfflineAuditMerger;
import handlers.TagSnapshotHandler;
import app.data.TaskBatch;

import app.api.AuditApi;
import app.util.JsonUtils;

import app.common.ListUtils;
import files.MimeTypes;
import constants.AppConstants;
import app.network.AuthInterceptor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.airbnb.lottie.LottieAnimationView;
import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditWithGroupType;
import com.bravofen.audit.data.enums.StorageType;
import com.bravofen.audit.data.enums.TagType;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditDataFind;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.bravofen.audit.config.ServerUrls;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MultiTask implements Callable {
    /**
     * Values 0 to 7 have their own case in call(); every other value falls to the file upload.
     */
    public final int kind;
    /**
     * first and second are cast to a different type in each case, so a pair that does not match
     * the kind throws ClassCastException when call() runs.
     */
    public final Object first;
    public final Object second;
    /**
     * Only kind 0 reads this flag; it must be set before call() runs.
     */
    public boolean cacheComposition = true;

    /**
     * The caller must pair kind with objects of the types that the matching case casts to.
     */
    public MultiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only kind 3 uses this status; it is returned as 401 only when a SecurityException stops
        // delivery before a new status is assigned.
        int status = 401;
        // In kind 3 this holds the resolved service class name, or stays null when no name could
        // be resolved.
        String res = null;
        switch (this.kind) {
            case 0: {
                LottieAnimationView animView = ((LottieAnimationView) this.first);
                LottieResult<LottieComposition> result;
                // When cacheComposition is set (the view's default), a key built from the asset
                // name is passed, for example
                // "anim.json" gives "asset_anim.json"; otherwise null is passed.
                if (this.cacheComposition) {
                    Context context = animView.getContext();
                    String key = "asset_" + ((String) this.second);
                    result = LottieCompositionFactory.fromAssetSync(context, (String) this.second, key);
                } else {
                    result = LottieCompositionFactory.fromAssetSync(animView.getContext(), (String) this.second, null);
                }
                // The result is returned even when it holds an exception instead of a composition,
                // so callers must check which one it carries.
                return result;
            }
            case 1: {
                // first must be an M6.o_2 and second an M6.z_2; the resolved pair's c field builds
                // the view, and its b field passes through view.c and then view.a.
                O6.j_2 store = ((M6.o_2) this.first).e;
                M6.z_2 request = (M6.z_2) this.second;
                D6.a_2 resolved = store.b(request, true);
                J_2 view = new J_2(request, (q6.e_2) resolved.c);
                return (K) view.a(view.c((q6.c_2) resolved.b, null), null, false).b;
            }
            case 2: {
                g_2 imageManager = ((M6.o_2) this.first).e.f;
                P6.i_2 key2 = (P6.i_2) this.second;
                Q6.j_2 slot = imageManager.c.f(key2);
                // When there is no slot, or the slot's b() is a Q6.k_2, the entry comes from
                // imageManager.a.e(key2); otherwise P6.m_2.l(key2) builds it.
                P6.m_2 entry = slot == null || (slot.b() instanceof Q6.k_2) ? imageManager.a.e(key2) : P6.m_2.l(key2);
                // Only an existing slot is given the entry, together with a timestamp taken at
                // call time.
                if (slot != null) {
                    slot.b().a(entry, Q6.d_2.b, new N5.l_2(new Date()));
                }
                return entry;
            }
            case 3: {
                Context context2 = (Context) this.first;
                Intent intent = (Intent) this.second;
                e7.C_2 starter = e7.C_2.a();
                // Level 3 is Log.DEBUG, so the debug line is written only when this tag logs at
                // debug level.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                // The caller's intent is queued on starter.d; only the new bare MESSAGING_EVENT
                // intent is passed to the service start.
                starter.d.offer(intent);
                Intent serviceIntent = new Intent("com.google.firebase.MESSAGING_EVENT");
                // Setting the package limits resolution to services inside this app.
                serviceIntent.setPackage(context2.getPackageName());
                // Locking on starter makes the check and the caching of the class name atomic when
                // several tasks run at once; later calls reuse starter.a without resolving again.
                synchronized (starter) {
                    String cachedName = starter.a;
                    if (cachedName != null) {
                        res = cachedName;
                    } else {
                        ResolveInfo resolveInfo = context2.getPackageManager().resolveService(serviceIntent, 0);
                        if (resolveInfo == null || resolveInfo.serviceInfo == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else {
                            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                            // A service from another package, or one without a name, is not
                            // cached, so the lookup is repeated on the next call.
                            if (!context2.getPackageName().equals(serviceInfo.packageName) || serviceInfo.name == null) {
                                Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                            } else {
                                // A name starting with a dot is relative: in package "a.b", the
                                // name ".Svc" becomes "a.b.Svc".
                                if (serviceInfo.name.startsWith(".")) {
                                    starter.a = context2.getPackageName() + serviceInfo.name;
                                } else {
                                    starter.a = serviceInfo.name;
                                }
                                res = starter.a;
                            }
                        }
                    }
                }
                // With no resolved name, the intent stays limited only by its package.
                if (res != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + res);
                    }
                    serviceIntent.setClassName(context2.getPackageName(), res);
                }
                try {
                    // When starter.c returns false, a plain startService is used, and a debug line
                    // notes that the start may be delayed.
                    if (starter.c(context2)) {
                        ComponentName started = e7.K.d(context2, serviceIntent);
                        if (started != null) {
                            // -1 means a service was started; 404 means no service matched the
                            // intent.
                            status = -1;
                        } else {
                            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                            status = 404;
                        }
                    } else {
                        ComponentName started = context2.startService(serviceIntent);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                        if (started != null) {
                            status = -1;
                        } else {
                            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                            status = 404;
                        }
                    }
                } catch (SecurityException securityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", securityException);
                    return status;
                } catch (IllegalStateException stateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + stateException);
                    status = 402;
                    return status;
                }
                return status;
            }
            case 4: {
                AuditSnapshotHandler handler = (AuditSnapshotHandler) this.first;
                List<DocumentChange> docs = ((QuerySnapshot) this.second).getDocumentChanges();
                // The handler's own list is changed in place and returned, so the caller receives
                // the same list instance.
                ArrayList<AuditData> audits = handler.audits;
                // An empty list sets loaded, which makes every ADDED change in this batch append
                // without checking for duplicates.
                if (audits.isEmpty()) {
                    handler.loaded = true;
                }
                for (DocumentChange docChange : docs) {
                    // Each document map is turned into an AuditData and given the document id,
                    // which every match below compares.
                    AuditData audit = (AuditData) JsonUtils.mapToType((HashMap) docChange.getDocument().getData(), AuditData.class);
                    QueryDocumentSnapshot dataSnap = docChange.getDocument();
                    audit.setId(dataSnap.getId());
                    switch (docChange.getType()) {
                        case ADDED:
                            // Duplicates are checked only outside the first load: if the list
                            // holds id "a" and "a" arrives as ADDED, it is skipped.
                            if (!handler.loaded && !audits.isEmpty()) {
                                boolean found = false;
                                for (AuditData existing : audits) {
                                    if (existing.getId().equals(audit.getId())) {
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    audits.add(audit);
                                }
                            } else {
                                audits.add(audit);
                            }
                            break;
                        case MODIFIED:
                            // A modified audit replaces the stored one at its index; with no match
                            // nothing changes, but an empty list receives the audit.
                            if (!audits.isEmpty()) {
                                for (AuditData existing : audits) {
                                    if (existing.getId().equals(audit.getId())) {
                                        // set does not change the list's size and the loop breaks
                                        // right after, so the for-each iterator stays valid.
                                        audits.set(audits.indexOf(existing), audit);
                                        break;
                                    }
                                }
                            } else {
                                audits.add(audit);
                            }
                            break;
                        case REMOVED:
                            if (!audits.isEmpty()) {
                                for (AuditData existing : audits) {
                                    if (existing.getId().equals(audit.getId())) {
                                        // Breaking right after remove keeps the for-each iterator
                                        // from advancing over the changed list.
                                        audits.remove(existing);
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            Objects.toString(dataSnap.getData());
                            break;
                    }
                }
                // Resetting loaded means the next snapshot's ADDED changes are checked for
                // duplicates whenever the list is not empty.
                handler.loaded = false;
                return audits;
            }
            case 5: {
                OfflineAuditMerger merger = (OfflineAuditMerger) this.first;
                List<DocumentChange> docs2 = ((QuerySnapshot) this.second).getDocumentChanges();
                // Collects audits that must become Offline groups: new ids, plus modified audits
                // that matched a group or arrived while the groups were empty.
                ArrayList<AuditData> offlineAdder = new ArrayList<>();
                ArrayList<AuditWithGroup> groups = merger.groups;
                for (DocumentChange docChange2 : docs2) {
                    AuditData changedAudit = (AuditData) JsonUtils.mapToType((HashMap) docChange2.getDocument().getData(), AuditData.class);
                    QueryDocumentSnapshot changedSnap = docChange2.getDocument();
                    changedAudit.setId(changedSnap.getId());
                    switch (docChange2.getType()) {
                        case ADDED:
                            if (!groups.isEmpty()) {
                                boolean present = false;
                                for (AuditWithGroup group : groups) {
                                    if (group.getAudit().getId().equals(changedAudit.getId())) {
                                        present = true;
                                        break;
                                    }
                                }
                                if (!present) {
                                    offlineAdder.add(changedAudit);
                                }
                            } else {
                                offlineAdder.add(changedAudit);
                            }
                            break;
                        case MODIFIED:
                            if (!groups.isEmpty()) {
                                for (AuditWithGroup group : groups) {
                                    if (group.getAudit().getId().equals(changedAudit.getId())) {
                                        // The matching group also keeps the new audit in
                                        // merger.groups, not only in the copy built below.
                                        group.setAudit(changedAudit);
                                        offlineAdder.add(changedAudit);
                                        break;
                                    }
                                }
                            } else {
                                offlineAdder.add(changedAudit);
                            }
                            break;
                        case REMOVED:
                            if (!groups.isEmpty()) {
                                for (AuditWithGroup group : groups) {
                                    if (group.getAudit().getId().equals(changedAudit.getId())) {
                                        // This removes the group from merger.groups itself; the
                                        // break stops the iterator before it can see the change.
                                        groups.remove(group);
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            Objects.toString(changedSnap.getData());
                            break;
                    }
                }
                // The copy is taken after the removals. For example, with groups [a, b] and
                // changes ADDED c, MODIFIED b and REMOVED a, the copy starts as [b], b is replaced
                // by its Offline group and c is appended, giving [Offline b, Offline c].
                ArrayList<AuditWithGroup> after = new ArrayList<>(groups);
                if (ListUtils.isNotEmpty(offlineAdder)) {
                    for (AuditData offlineAudit : offlineAdder) {
                        AuditWithGroup offlineAuditGroup = new AuditWithGroup();
                        offlineAuditGroup.setAudit(offlineAudit);
                        offlineAuditGroup.setType(AuditWithGroupType.Offline);
                        // Every Offline group's audit gets an empty question list, including an
                        // audit object that a MODIFIED change also stored in merger.groups.
                        offlineAuditGroup.getAudit().setQuestions(new ArrayList<>());
                        if (!groups.isEmpty()) {
                            boolean replace = false;
                            for (AuditWithGroup group : groups) {
                                if (group.getAudit().getId().equals(offlineAuditGroup.getAudit().getId())) {
                                    replace = true;
                                    // The group was copied into after, so indexOf finds its
                                    // position and the Offline group takes that slot.
                                    after.set(after.indexOf(group), offlineAuditGroup);
                                    break;
                                }
                            }
                            if (!replace) {
                                after.add(offlineAuditGroup);
                            }
                        } else {
                            after.add(offlineAuditGroup);
                        }
                    }
                }
                return after;
            }
            case 6: {
                AuditFinder auditFinder = (AuditFinder) this.first;
                AuditDataFind find = new AuditDataFind();
                AuditDataFind param = (AuditDataFind) this.second;
                List<Tag> tagsToFind = param.getTagList();
                List<AuditData> auditData = param.getAuditData();
                ArrayList<AuditData> resultAudits = new ArrayList<>();
                for (AuditData audit2 : auditData) {
                    // Audits without fast tags are skipped, and an empty search tag list skips
                    // every audit, which leaves an empty result.
                    if (!ListUtils.isNotEmpty(audit2.getFastTags()) || !ListUtils.isNotEmpty(tagsToFind)) {
                        continue;
                    }
                    // The first tag's type decides the mode: for Gps, each search tag is tried
                    // until one matches; for any other type, only the first tag is tried.
                    if (tagsToFind.get(0).getType() == TagType.Gps) {
                        boolean isFound = false;
                        for (Tag tagToFind : tagsToFind) {
                            // resultAudits is passed to matchesTag and is the only list placed in
                            // the result, so any audits it holds come from these calls.
                            if (auditFinder.matchesTag(tagToFind, resultAudits, audit2)) {
                                isFound = true;
                                break;
                            }
                        }
                        if (isFound) {
                            continue;
                        }
                    } else if (auditFinder.matchesTag(tagsToFind.get(0), resultAudits, audit2)) {
                        continue;
                    }
                }
                // The returned object carries the original search tags along with the collected
                // audits.
                find.setTagList(tagsToFind);
                find.setAuditData(resultAudits);
                return find;
            }
            case 7: {
                TagSnapshotHandler tagsSnapshotHandler = (TagSnapshotHandler) this.first;
                ArrayList<Tag> tags = tagsSnapshotHandler.tags;
                if (tags.isEmpty()) {
                    // An empty list sets loaded, so every ADDED change in this batch is appended
                    // without a duplicate check.
                    tagsSnapshotHandler.loaded = true;
                }
                for (DocumentChange docChange3 : (List<DocumentChange>) ((QuerySnapshot) this.second).getDocumentChanges()) {
                    Tag tag = JsonUtils.fromMap(docChange3.getDocument().getData(), Tag.class);
                    QueryDocumentSnapshot snap = docChange3.getDocument();
                    tag.setId(snap.getId());
                    switch (docChange3.getType()) {
                        case ADDED:
                            if (!tagsSnapshotHandler.loaded && !tags.isEmpty()) {
                                boolean found = false;
                                for (Tag tagItem : tags) {
                                    if (tagItem.getId().equals(tag.getId())) {
                                        // A duplicate ADDED tag replaces the stored one in place,
                                        // whereas the audit case skips it.
                                        tags.set(tags.indexOf(tagItem), tag);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    tags.add(tag);
                                }
                            } else {
                                tags.add(tag);
                            }
                            break;
                        case MODIFIED:
                            if (!tags.isEmpty()) {
                                for (Tag tagItem : tags) {
                                    if (tagItem.getId().equals(tag.getId())) {
                                        // A modified tag is moved to the end of the list; the
                                        // break right after stops the iterator before it sees the
                                        // changed list.
                                        tags.remove(tagItem);
                                        tags.add(tag);
                                        break;
                                    }
                                }
                            } else {
                                tags.add(tag);
                            }
                            break;
                        case REMOVED:
                            if (!tags.isEmpty()) {
                                for (Tag tagItem : tags) {
                                    // Removal matches on the snapshot id, which tag.setId also set
                                    // above.
                                    if (tagItem.getId().equals(snap.getId())) {
                                        tags.remove(tagItem);
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            Objects.toString(snap.getData());
                            break;
                    }
                }
                // Resetting loaded makes the next batch check for duplicates while the list is not
                // empty.
                tagsSnapshotHandler.loaded = false;
                return tags;
            }
            default: {
                // first holds the file path and second the token, as the upload constructor sets
                // them.
                String token = (String) this.second;
                File file = new File((String) this.first);
                String message = "";
                try {
                    MediaType fileType = MediaType.parse(MimeTypes.getMimeType(file.getAbsolutePath()));
                    // Integer division truncates to whole megabytes, so a file just under 26 MiB
                    // gives 25 and is uploaded, while 26 MiB or more is rejected with the size
                    // message.
                    long sizeMb = file.length() / 1024L / 1024L;
                    int maxfileSize = AppConstants.MAX_MB;
                    if (sizeMb > 25) {
                        message = AppConfig.instance.getString(R.string.MAX_PROFILE_SIZE, 25);
                    } else {
                        RequestBody fileBody = RequestBody.create(fileType, file);
                        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                        // A new client with the auth interceptor and 60-second connect, read and
                        // write timeouts is built on every upload.
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        AuthInterceptor interceptor = new AuthInterceptor();
                        clientBuilder.addInterceptor(interceptor);
                        TimeUnit unit = TimeUnit.SECONDS;
                        clientBuilder.connectTimeout(60, unit);
                        clientBuilder.readTimeout(60, unit);
                        clientBuilder.writeTimeout(60, unit);
                        OkHttpClient client = new OkHttpClient(clientBuilder);
                        va.r_2 platform = va.r_2.c;
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                        List<String> pathSegments = baseUrl.pathSegments();
                        // The last path segment is empty only when the base URL ends in "/", which
                        // Retrofit requires before resolving relative endpoint paths.
                        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                        }
                        Gson gson = new Gson();
                        converterFactories.add(GsonConverterFactory.create(gson));
                        Executor callbackExecutor = platform.defaultCallbackExecutor();
                        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                        va.i_2 defaultAdapterFactory = new va.i_2(callbackExecutor);
                        // 1 when the platform contributes its extra adapter and converter factories
                        int platformExtras = platform.a ? 1 : 0;
                        adapterFactories.addAll(platformExtras != 0
                                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                                : Collections.singletonList(defaultAdapterFactory));
                        // The capacity counts the built-in va.a_2 converter, the Gson converter,
                        // and the platform extra when there is one; they are added in that order.
                        ArrayList allConverters = new ArrayList<>(converterFactories.size() + 1 + platformExtras);
                        allConverters.add(new va.a_2());
                        allConverters.addAll(converterFactories);
                        allConverters.addAll(platformExtras != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                        va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                                Collections.unmodifiableList(adapterFactories), callbackExecutor);
                        // The proxy can only implement interfaces, and the deque walk rejects
                        // AuditApi, or any interface it extends, if it declares type parameters.
                        if (!AuditApi.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        ArrayDeque deque = new ArrayDeque<>(1);
                        deque.add(AuditApi.class);
                        while (!deque.isEmpty()) {
                            Class candidate = (Class) deque.removeFirst();
                            if (candidate.getTypeParameters().length != 0) {
                                StringBuilder error = new StringBuilder("Type parameters are unsupported on ");
                                error.append(candidate.getName());
                                if (candidate != AuditApi.class) {
                                    error.append(" which is an interface of ");
                                    error.append(AuditApi.class.getName());
                                }
                                throw new IllegalArgumentException(error.toString());
                            }
                            Collections.addAll(deque, candidate.getInterfaces());
                        }
                        // Every method called on api goes to the va.v_2 handler built from the
                        // retrofit instance above.
                        AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                                new Class[]{AuditApi.class}, new va.v_2(retrofit));
                        StorageType storageType = StorageType.AUDIT_INCIDENT_CONTENT;
                        // Both parts are sent as text/plain, and execute() blocks this thread
                        // until the response arrives.
                        retrofit2.Response response = api.uploadStorage(filePart, RequestBody.create(MediaType.parse("text/plain"), storageType.toString()),
                                RequestBody.create(MediaType.parse("text/plain"), token)).execute();
                        Response rawResponse = response.raw();
                        // Only 201 counts as success; 200 or any other code gives an error
                        // message, and 401 maps to the expired-token text.
                        if (rawResponse.code() != 201 || !rawResponse.isSuccessful()) {
                            int code = response.raw().code();
                            if (code == 401) {
                                message = AppConfig.instance.getString(R.string.POST_TOKEN_EXPIRED);
                            } else {
                                message = AppConfig.instance.getString(R.string.FAILED_TO_UPLOAD_INCIDENT_STORAGE, code);
                            }
                        }
                    }
                } catch (Exception e2) {
                    message = e2.getMessage();
                }
                // An empty string means the upload succeeded.
                return message;
            }
        }
    }

    /**
     * Kind 8 has no case of its own, so call() runs the default upload branch with the path in
     * first and the token in second.
     */
    public MultiTask(TaskBatch taskBatch, String token, String filePath) {
        this.kind = 8;
        this.second = token;
        this.first = filePath;
    }
}
