/*
 * Sends filter queries to a GraphQL backend and passes the replies to per-type callbacks, and also
 * holds unrelated static helpers: big-endian int and byte conversion, an ordering for doubles,
 * alignment of a stepped range's end, and themed color and drawable lookups from a TypedArray.
 * dispatchQuery picks a branch by an integer code and builds the query text. It then assembles a
 * new HTTP client, API client and AuditApi proxy for that one request and enqueues it with a
 * callback that holds the adapter and activity. Nothing carries over between calls, since every
 * object a request uses is created inside its branch. The two instance methods answer the
 * implemented interfaces: one returns an already failed future, the other a new empty concurrent
 * sorted map.
 */
package app.graphql;

import app.adapter.AuditDataAdapter;
import app.adapter.BranchAdapter;
import app.adapter.CustomerAdapter;
import app.adapter.EmployeeAdapter;
import app.adapter.EventTypeAdapter;
import app.adapter.PlaceAdapter;
import app.adapter.TagAdapter;
import app.adapter.TeamAdapter;
import app.adapter.TitleAdapter;
import app.api.AuditApi;
import app.callbacks.CallbackDispatcher;
import app.datasource.DataSource;
import app.dispatch.Dispatcher;
import app.factory.Factory;
import app.listener.ItemListener;
import app.function.ResultCallback;
import app.network.AuthInterceptor;
import app.queries.PermissionUtils;
import text.QueryBuilder;
import app.support.ParcelUtil;
import app.util.AuditFilterCallback;
import app.util.BranchCallback;
import app.util.CustomerCallback;
import app.util.EmployeeCallback;
import app.util.EventTypeFilterCallback;
import app.util.PlaceFilterCallback;
import app.util.TagFilterCallback;
import app.util.TeamFilterCallback;
import app.util.TitleFilterCallback;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.content.ContextCompat;

import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.config.ServerUrls;

import va.r_2;
import va.v_2;
import va.w_2;

import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

/**
 * get serves FutureSupplier and construct serves ObjectConstructor; every other member is static
 * and needs no instance.
 */
public final class IntCodec implements HeartBeatConsumer, FutureSupplier, ObjectConstructor {
    public static QuestionAnswerPickerFragment sharedState;
    public static MaterialProgressBar progressBar;
    public static ItemListener primaryListener;
    public static ResultCallback resultCallback;
    public static boolean enabled;
    public static ItemListener secondaryListener;
    public static IntCodec instance;
    public static Executor executor;
    public static DataSource typeConverter;

    /**
     * Reads b as a big-endian integer whose range depends on the length: four bytes give any int,
     * three bytes an unsigned value 0..16777215, two bytes a sign-extended short -32768..32767,
     * and one byte an unsigned value 0..255. An empty array or one longer than four returns 0, and
     * a null array fails on b.length with NullPointerException.
     */
    public static int bytesToInt(byte[] b) {
        // Three bytes are widened by writing one zero byte ahead of them into a four-byte buffer,
        // rewinding to position 0 and reading an int, so {0x01,0x02,0x03} becomes 0x00010203 =
        // 66051. position is called through Buffer and the result is cast back to ByteBuffer so
        // getInt can follow. Two bytes {0xFF,0xFE} read as -2, while the single byte 0xFF, stored
        // as -1, gets 256 added and yields 255.
        return (b.length == 4) ? ByteBuffer.wrap(b).getInt()
                : (b.length == 3) ? ((ByteBuffer) ((Buffer) ByteBuffer.allocate(4).put(new byte[1]).put(b)).position(0)).getInt()
                : (b.length == 2) ? ByteBuffer.wrap(b).getShort()
                : (b.length == 1) ? (b[0] < 0 ? b[0] + 256 : b[0])
                : 0;
    }

    /**
     * Writes value big-endian into an array of exactly size bytes, the counterpart of bytesToInt
     * for sizes 1 to 4. Sizes below four keep only the low-order bytes, so
     * bytesToInt(intToBytes(v, 3)) returns v only for 0..16777215, and the two-byte round trip
     * only for -32768..32767.
     */
    public static byte[] intToBytes(int value, int size) {
        // A fresh buffer is zero-filled, so any size other than 1 to 4 returns size zero bytes; a
        // negative size makes allocate throw IllegalArgumentException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(size);
        if (size == 4) {
            byteBuffer.putInt(value);
        } else if (size == 3) {
            // Builds the four-byte form recursively and keeps its last three bytes, dropping the
            // high byte: 66051 gives {0x01,0x02,0x03}, and 16777216 (0x01000000) gives
            // {0x00,0x00,0x00}.
            byteBuffer.put(Arrays.copyOfRange(intToBytes(value, 4), 1, 4));
        } else if (size == 2) {
            // The cast keeps the low 16 bits: 40000 is written as 0x9C40, which bytesToInt reads
            // back as -25536.
            byteBuffer.putShort((short) value);
        } else if (size == 1) {
            // Keeps only the lowest byte of the four-byte form: 300 (0x0000012C) becomes {0x2C},
            // which reads back as 44.
            byteBuffer.put(Arrays.copyOfRange(intToBytes(value, 4), 3, 4));
        }
        return byteBuffer.array();
    }

    // Escapes a value for use inside a GraphQL string literal.
    private static String escapeGraphQLString(String value) {
        // A null value passes through unchanged as null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped, so a"b\c becomes a\"b\\c; in the
        // opposite order the same input would become a\\"b\\c, where the backslash added for the
        // quote is itself doubled and the quote is left unescaped.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Sends one filter request chosen by queryType and delivers its result to a callback bound to
     * adapter and activity. The adapter each code expects is EmployeeAdapter for 0 and 1,
     * CustomerAdapter for 3, BranchAdapter for 4, TitleAdapter for 5, TeamAdapter for 6,
     * TagAdapter for 7, PlaceAdapter for 8, EventTypeAdapter for 9 and AuditDataAdapter for 10.
     * The method returns once the request is enqueued, so its outcome reaches the caller only
     * through the callback.
     */
    public static void dispatchQuery(Activity activity, int queryType, String param, Object adapter) {
        // Any other code, including 2 and negative values, falls to the default branch, sends
        // nothing and leaves the adapter untouched.
        switch (queryType) {
            case 3: {
                // adapter must be the type matching queryType; a mismatch throws
                // ClassCastException here, before any query text or client is built.
                CustomerAdapter customerAdapter = (CustomerAdapter) adapter;
                // param is escaped before it is spliced into the criteria string, so ab"c arrives
                // as description: "ab\"c"; the selection asks for id and name only.
                GraphQLQuery query3 = GraphQLQuery.build("filterCustomers (criteria: {description: \"" + escapeGraphQLString(param) + "\"}) {    id    name  }");
                // Every branch builds its own client from a new builder, and all settings are
                // applied before new OkHttpClient(builder) takes them at construction, so later
                // changes to the builder would not reach this client.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                // AuthInterceptor runs on each request made through this client.
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write timeouts are each 60 seconds.
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client = new OkHttpClient(builder);
                // The shared static r_2.c supplies the flag a, read below to decide whether extra
                // default entries join both factory lists.
                r_2 platform = r_2.c;
                ArrayList converterFactories = new ArrayList<>();
                // callAdapterFactories is never filled before it is copied, so the adapter list
                // starts empty and ends up holding only the default entries added below.
                ArrayList callAdapterFactories = new ArrayList<>();
                // The base URL text goes through ServerUrls.url before parsing; HttpUrl.get throws
                // IllegalArgumentException if the result is not a valid http or https URL.
                HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                // When matchesFromEnd rejects the parsed path segments, construction stops here
                // with IllegalArgumentException, before any executor or proxy exists; the message
                // states the requirement that the base URL end in a slash.
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                }
                // The executor returned here is used twice: it backs the default call adapter
                // entry and is handed to w_2 as its last argument.
                Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                va.i_2 defaultCallAdapterFactory = new va.i_2(callbackExecutor);
                // The flag becomes 0 or 1 so it can serve both as a switch and as a count in the
                // capacity sum below.
                int platformDefaults = platform.a ? 1 : 0;
                // With the flag set, the adapter list becomes va.f_2.a followed by the default
                // entry; otherwise it holds only the default entry.
                adapterFactories.addAll(platformDefaults != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
                // The capacity from sizePlusOffsets is only a size hint; the list still grows if
                // more entries are added.
                ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformDefaults));
                CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
                // va.o_2.a is appended after whatever addInterceptors copied in, and only when the
                // flag is set.
                allConverterFactories.addAll(platformDefaults != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                // w_2 receives unmodifiable views of both lists, so it cannot add to or remove
                // from them through these references.
                w_2 apiClient = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor);
                // Proxy.newProxyInstance accepts only interfaces, so this check fails with its own
                // message before the proxy is made.
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Walks AuditApi's interface hierarchy breadth-first: each class taken from the
                // front of the queue has its direct superinterfaces appended at the back until the
                // queue is empty.
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    // Any interface in that hierarchy with type parameters aborts the call with
                    // IllegalArgumentException.
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        // For a generic superinterface the message names it and adds that it is an
                        // interface of AuditApi; when AuditApi itself is generic, only its name
                        // appears.
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    // getInterfaces returns only direct superinterfaces, so this line extends the
                    // walk one level at a time; a hierarchy with no type parameters empties the
                    // queue and the loop ends.
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                // Each method called on auditApi goes to the invoke method of the v_2 handler
                // built around apiClient.
                AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient));
                // The callback holds the adapter and the activity, so the response is handled
                // there and not in this method.
                CustomerCallback callback = new CustomerCallback(customerAdapter, activity);
                // enqueue queues the request and returns without waiting, so dispatchQuery ends
                // before any response arrives.
                auditApi.query(query3).enqueue(callback);
                break;
            }
            case 4: {
                // Code 4 repeats the client, proxy and enqueue steps of code 3; only the query
                // text and the callback type differ.
                BranchAdapter branchAdapter = (BranchAdapter) adapter;
                // The query text comes from ParcelUtil.buildBranchFilterQuery, which escapes param
                // itself.
                GraphQLQuery query4 = GraphQLQuery.build(ParcelUtil.buildBranchFilterQuery(param));
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                // This client, like the one in every other branch, is a new instance per call, so
                // settings made on it stay with this one request.
                OkHttpClient client2 = new OkHttpClient(builder);
                r_2 platform2 = r_2.c;
                ArrayList converterFactories2 = new ArrayList<>();
                ArrayList callAdapterFactories2 = new ArrayList<>();
                HttpUrl baseUrl2 = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl2.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl2));
                }
                Executor callbackExecutor2 = CallbackDispatcher.createExecutor(new Gson(), converterFactories2, platform2);
                ArrayList adapterFactories2 = new ArrayList<>(callAdapterFactories2);
                va.i_2 defaultCallAdapterFactory2 = new va.i_2(callbackExecutor2);
                int platformDefaults2 = platform2.a ? 1 : 0;
                adapterFactories2.addAll(platformDefaults2 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory2}) : Collections.singletonList(defaultCallAdapterFactory2));
                ArrayList allConverterFactories2 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories2, 1, platformDefaults2));
                CallbackDispatcher.addInterceptors(allConverterFactories2, converterFactories2);
                allConverterFactories2.addAll(platformDefaults2 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient2 = new w_2(client2, baseUrl2, Collections.unmodifiableList(allConverterFactories2), Collections.unmodifiableList(adapterFactories2), callbackExecutor2);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi2 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient2));
                BranchCallback callback2 = new BranchCallback(branchAdapter, activity);
                auditApi2.query(query4).enqueue(callback2);
                break;
            }
            case 5: {
                TitleAdapter titleAdapter = (TitleAdapter) adapter;
                // The query text for code 5 comes from Dispatcher.buildQuery, which is given param
                // as received.
                GraphQLQuery query5 = GraphQLQuery.build(Dispatcher.buildQuery(param));
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client3 = new OkHttpClient(builder);
                r_2 platform3 = r_2.c;
                ArrayList converterFactories3 = new ArrayList<>();
                ArrayList callAdapterFactories3 = new ArrayList<>();
                HttpUrl baseUrl3 = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl3.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl3));
                }
                Executor callbackExecutor3 = CallbackDispatcher.createExecutor(new Gson(), converterFactories3, platform3);
                ArrayList adapterFactories3 = new ArrayList<>(callAdapterFactories3);
                va.i_2 defaultCallAdapterFactory3 = new va.i_2(callbackExecutor3);
                int platformDefaults3 = platform3.a ? 1 : 0;
                adapterFactories3.addAll(platformDefaults3 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory3}) : Collections.singletonList(defaultCallAdapterFactory3));
                ArrayList allConverterFactories3 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories3, 1, platformDefaults3));
                CallbackDispatcher.addInterceptors(allConverterFactories3, converterFactories3);
                allConverterFactories3.addAll(platformDefaults3 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient3 = new w_2(client3, baseUrl3, Collections.unmodifiableList(allConverterFactories3), Collections.unmodifiableList(adapterFactories3), callbackExecutor3);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi3 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient3));
                TitleFilterCallback callback3 = new TitleFilterCallback(titleAdapter, activity);
                auditApi3.query(query5).enqueue(callback3);
                break;
            }
            case 6: {
                TeamAdapter teamAdapter = (TeamAdapter) adapter;
                // Code 6 builds its query text with Factory.buildQuery from param as received.
                GraphQLQuery query6 = GraphQLQuery.build(Factory.buildQuery(param));
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client4 = new OkHttpClient(builder);
                r_2 platform4 = r_2.c;
                ArrayList converterFactories4 = new ArrayList<>();
                ArrayList callAdapterFactories4 = new ArrayList<>();
                HttpUrl baseUrl4 = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl4.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl4));
                }
                Executor callbackExecutor4 = CallbackDispatcher.createExecutor(new Gson(), converterFactories4, platform4);
                ArrayList adapterFactories4 = new ArrayList<>(callAdapterFactories4);
                va.i_2 defaultCallAdapterFactory4 = new va.i_2(callbackExecutor4);
                int platformDefaults4 = platform4.a ? 1 : 0;
                adapterFactories4.addAll(platformDefaults4 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory4}) : Collections.singletonList(defaultCallAdapterFactory4));
                ArrayList allConverterFactories4 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories4, 1, platformDefaults4));
                CallbackDispatcher.addInterceptors(allConverterFactories4, converterFactories4);
                allConverterFactories4.addAll(platformDefaults4 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient4 = new w_2(client4, baseUrl4, Collections.unmodifiableList(allConverterFactories4), Collections.unmodifiableList(adapterFactories4), callbackExecutor4);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi4 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient4));
                TeamFilterCallback callback4 = new TeamFilterCallback(teamAdapter, activity);
                auditApi4.query(query6).enqueue(callback4);
                break;
            }
            case 7: {
                TagAdapter tagAdapter = (TagAdapter) adapter;
                // Tags are filtered in the same shape as customers in code 3: the escaped param
                // inside a description criterion, returning id and name.
                GraphQLQuery query7 = GraphQLQuery.build("filterTags(criteria: { description: \"" + escapeGraphQLString(param) + "\" }) {    id    name  }");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client5 = new OkHttpClient(builder);
                r_2 platform5 = r_2.c;
                ArrayList converterFactories5 = new ArrayList<>();
                ArrayList callAdapterFactories5 = new ArrayList<>();
                HttpUrl tagBaseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, tagBaseUrl.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", tagBaseUrl));
                }
                Executor callbackExecutor5 = CallbackDispatcher.createExecutor(new Gson(), converterFactories5, platform5);
                ArrayList adapterFactories5 = new ArrayList<>(callAdapterFactories5);
                va.i_2 defaultCallAdapterFactory5 = new va.i_2(callbackExecutor5);
                int platformDefaults5 = platform5.a ? 1 : 0;
                adapterFactories5.addAll(platformDefaults5 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory5}) : Collections.singletonList(defaultCallAdapterFactory5));
                ArrayList allConverterFactories5 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories5, 1, platformDefaults5));
                CallbackDispatcher.addInterceptors(allConverterFactories5, converterFactories5);
                allConverterFactories5.addAll(platformDefaults5 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient5 = new w_2(client5, tagBaseUrl, Collections.unmodifiableList(allConverterFactories5), Collections.unmodifiableList(adapterFactories5), callbackExecutor5);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi5 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient5));
                TagFilterCallback callback5 = new TagFilterCallback(tagAdapter, activity);
                auditApi5.query(query7).enqueue(callback5);
                break;
            }
            case 8: {
                PlaceAdapter placeAdapter = (PlaceAdapter) adapter;
                // Code 8 repeats that inline pattern for places.
                GraphQLQuery query8 = GraphQLQuery.build("filterPlaces(criteria: { description: \"" + escapeGraphQLString(param) + "\" }) {    id    name  }");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client6 = new OkHttpClient(builder);
                r_2 platform6 = r_2.c;
                ArrayList converterFactories6 = new ArrayList<>();
                ArrayList callAdapterFactories6 = new ArrayList<>();
                HttpUrl baseUrl5 = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl5.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl5));
                }
                Executor callbackExecutor6 = CallbackDispatcher.createExecutor(new Gson(), converterFactories6, platform6);
                ArrayList adapterFactories6 = new ArrayList<>(callAdapterFactories6);
                va.i_2 defaultCallAdapterFactory6 = new va.i_2(callbackExecutor6);
                int platformDefaults6 = platform6.a ? 1 : 0;
                adapterFactories6.addAll(platformDefaults6 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory6}) : Collections.singletonList(defaultCallAdapterFactory6));
                ArrayList allConverterFactories6 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories6, 1, platformDefaults6));
                CallbackDispatcher.addInterceptors(allConverterFactories6, converterFactories6);
                allConverterFactories6.addAll(platformDefaults6 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient6 = new w_2(client6, baseUrl5, Collections.unmodifiableList(allConverterFactories6), Collections.unmodifiableList(adapterFactories6), callbackExecutor6);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi6 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient6));
                PlaceFilterCallback callback6 = new PlaceFilterCallback(placeAdapter, activity);
                auditApi6.query(query8).enqueue(callback6);
                break;
            }
            case 9: {
                EventTypeAdapter eventTypeAdapter = (EventTypeAdapter) adapter;
                // Code 9 delegates the query text to QueryBuilder.buildQuery.
                GraphQLQuery query9 = GraphQLQuery.build(QueryBuilder.buildQuery(param));
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client7 = new OkHttpClient(builder);
                r_2 platform7 = r_2.c;
                ArrayList converterFactories7 = new ArrayList<>();
                ArrayList callAdapterFactories7 = new ArrayList<>();
                HttpUrl baseUrl6 = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl6.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl6));
                }
                Executor callbackExecutor7 = CallbackDispatcher.createExecutor(new Gson(), converterFactories7, platform7);
                ArrayList adapterFactories7 = new ArrayList<>(callAdapterFactories7);
                va.i_2 defaultCallAdapterFactory7 = new va.i_2(callbackExecutor7);
                int platformDefaults7 = platform7.a ? 1 : 0;
                adapterFactories7.addAll(platformDefaults7 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory7}) : Collections.singletonList(defaultCallAdapterFactory7));
                ArrayList allConverterFactories7 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories7, 1, platformDefaults7));
                CallbackDispatcher.addInterceptors(allConverterFactories7, converterFactories7);
                allConverterFactories7.addAll(platformDefaults7 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient7 = new w_2(client7, baseUrl6, Collections.unmodifiableList(allConverterFactories7), Collections.unmodifiableList(adapterFactories7), callbackExecutor7);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi7 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient7));
                EventTypeFilterCallback callback7 = new EventTypeFilterCallback(eventTypeAdapter, activity);
                auditApi7.query(query9).enqueue(callback7);
                break;
            }
            case 10: {
                AuditDataAdapter auditDataAdapter = (AuditDataAdapter) adapter;
                // Code 10 builds the audit filter inline with the escaped param, in the same shape
                // as codes 3, 7 and 8.
                GraphQLQuery query10 = GraphQLQuery.build("filterAudits(criteria: { description: \"" + escapeGraphQLString(param) + "\" }) {    id    name  }");
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client8 = new OkHttpClient(builder);
                r_2 platform8 = r_2.c;
                ArrayList converterFactories8 = new ArrayList<>();
                ArrayList callAdapterFactories8 = new ArrayList<>();
                // Unlike every other branch, code 10 passes a different base URL string to
                // ServerUrls.url.
                HttpUrl auditBaseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, auditBaseUrl.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", auditBaseUrl));
                }
                Executor callbackExecutor8 = CallbackDispatcher.createExecutor(new Gson(), converterFactories8, platform8);
                ArrayList adapterFactories8 = new ArrayList<>(callAdapterFactories8);
                va.i_2 defaultCallAdapterFactory8 = new va.i_2(callbackExecutor8);
                int platformDefaults8 = platform8.a ? 1 : 0;
                adapterFactories8.addAll(platformDefaults8 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory8}) : Collections.singletonList(defaultCallAdapterFactory8));
                ArrayList allConverterFactories8 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories8, 1, platformDefaults8));
                CallbackDispatcher.addInterceptors(allConverterFactories8, converterFactories8);
                allConverterFactories8.addAll(platformDefaults8 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient8 = new w_2(client8, auditBaseUrl, Collections.unmodifiableList(allConverterFactories8), Collections.unmodifiableList(adapterFactories8), callbackExecutor8);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi8 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient8));
                AuditFilterCallback callback8 = new AuditFilterCallback(auditDataAdapter, activity);
                auditApi8.query(query10).enqueue(callback8);
                break;
            }
            // Codes 0 and 1 share one branch, so both send the query built by
            // PermissionUtils.buildQuery through the same callback type.
            case 0:
            case 1: {
                EmployeeAdapter employeeAdapter = (EmployeeAdapter) adapter;
                GraphQLQuery query = GraphQLQuery.build(PermissionUtils.buildQuery(param));
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                builder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(60, unit);
                builder.readTimeout(60, unit);
                builder.writeTimeout(60, unit);
                OkHttpClient client9 = new OkHttpClient(builder);
                r_2 platform9 = r_2.c;
                ArrayList converterFactories9 = new ArrayList<>();
                ArrayList callAdapterFactories9 = new ArrayList<>();
                HttpUrl baseUrl7 = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl7.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl7));
                }
                Executor callbackExecutor9 = CallbackDispatcher.createExecutor(new Gson(), converterFactories9, platform9);
                ArrayList adapterFactories9 = new ArrayList<>(callAdapterFactories9);
                va.i_2 defaultCallAdapterFactory9 = new va.i_2(callbackExecutor9);
                int platformDefaults9 = platform9.a ? 1 : 0;
                adapterFactories9.addAll(platformDefaults9 != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapterFactory9}) : Collections.singletonList(defaultCallAdapterFactory9));
                ArrayList allConverterFactories9 = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories9, 1, platformDefaults9));
                CallbackDispatcher.addInterceptors(allConverterFactories9, converterFactories9);
                allConverterFactories9.addAll(platformDefaults9 != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                w_2 apiClient9 = new w_2(client9, baseUrl7, Collections.unmodifiableList(allConverterFactories9), Collections.unmodifiableList(adapterFactories9), callbackExecutor9);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi9 = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class}, new v_2(apiClient9));
                EmployeeCallback callback9 = new EmployeeCallback(employeeAdapter, activity);
                auditApi9.query(query).enqueue(callback9);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Orders two doubles with NaN below every other value and two NaNs equal, while 0.0 and -0.0
     * compare as 0 because == treats them as equal. Trace for (NaN, 1.0): the <, > and == tests
     * are all false and second is not NaN, so the result is -1. For (1.0, NaN) the next test
     * yields 1, and for (NaN, NaN) the result is 0.
     */
    public static int compareDoubles(double first, double second) {
        return (first < second) ? -1 : (first > second) ? 1 : (first == second) ? 0 : (!Double.isNaN(second)) ? -1 : (!Double.isNaN(first)) ? 1 : 0;
    }

    /**
     * Returns a future that has already failed with a new NullPointerException carrying no
     * message; get() on it throws ExecutionException with that exception as its cause.
     */
    @Override
    public Object get() {
        NullPointerException exception = new NullPointerException();
        ResolvableFuture<Object> future = ResolvableFuture.create();
        future.setException(exception);
        return future;
    }

    /**
     * Resolves a color attribute, preferring the resource route: when the attribute is a resource
     * reference, ContextCompat loads it for this context; otherwise, or if that load yields null,
     * the TypedArray's own getColorStateList is used.
     */
    public static ColorStateList getColorStateListCompat(Context context, TypedArray array, int index) {

        int resourceId;
        // resourceId is assigned only when hasValue is true; a literal color value such as #FF0000
        // has no resource id, so getResourceId returns the default 0 and the resource route is
        // skipped.
        if (array.hasValue(index) && (resourceId = array.getResourceId(index, 0)) != 0) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, resourceId);
            if (colorStateList != null) {
                return colorStateList;
            }
        }
        // For an attribute that is not set, this returns null, so callers must be ready for null.
        return array.getColorStateList(index);
    }

    /**
     * Drawable counterpart of getColorStateListCompat: referenced resources are loaded through
     * AppCompatResources, which can also load vector drawables, before falling back to the
     * TypedArray.
     */
    public static Drawable getDrawableCompat(Context context, TypedArray array, int index) {
        int resourceId;
        if (array.hasValue(index) && (resourceId = array.getResourceId(index, 0)) != 0) {
            Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
            if (drawable != null) {
                return drawable;
            }
        }
        // Reached for unset attributes, literal values with no resource id, or a null from
        // AppCompatResources; for an unset attribute the TypedArray returns null.
        return array.getDrawable(index);
    }

    /**
     * Moves end to the last value reached by stepping from start toward end, so a loop from start
     * by step stops exactly on the result. For a positive step that is the largest value no
     * greater than end congruent to start modulo step; for a negative step it is the smallest
     * value no less than end. When start >= end with a positive step, or start <= end with a
     * negative one, end is returned unchanged.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Java's % keeps the sign of the dividend, so each raw remainder is shifted into
                // 0..step-1: -7 % 3 is -1, corrected to 2.
                final int rawEnd = end % step;
                final int endRem = (rawEnd >= 0) ? rawEnd : (rawEnd + step);
                final int rawStart = start % step;
                final int startRem = (rawStart >= 0) ? rawStart : (rawStart + step);
                final int rawDiff = (endRem - startRem) % step;
                // Trace start 0, end 10, step 3: endRem 1, startRem 0, difference 1, so end
                // becomes 9, the last of 0, 3, 6, 9. With start 1 the difference is 0 and 10 is
                // kept.
                end -= (rawDiff >= 0) ? rawDiff : (rawDiff + step);
            }
        } else if (step < 0) {
            if (start > end) {
                // The negative case works with the step's magnitude and moves end up instead of
                // down.
                final int positiveStep = -step;
                final int rawStart = start % positiveStep;
                final int startRem = (rawStart >= 0) ? rawStart : (rawStart + positiveStep);
                final int rawEnd = end % positiveStep;
                final int endRem = (rawEnd >= 0) ? rawEnd : (rawEnd + positiveStep);
                final int rawDiff = (startRem - endRem) % positiveStep;
                // Trace start 10, end 0, step -3: startRem 1, endRem 0, difference 1, so end
                // becomes 1, the last of 10, 7, 4, 1.
                end += (rawDiff >= 0) ? rawDiff : (rawDiff + positiveStep);
            }
        } else {
            // A zero step cannot advance, so it is rejected whatever start and end are.
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    /**
     * Maps a zero-based ordinal to the matching entry of 1, 2, 3: 0 gives 1, 1 gives 2, 2 gives 3.
     * Any other value, negative or above 2, falls through to 1, so the result cannot tell an input
     * of 0 from an out-of-range one.
     */
    public static int findMatchingValue(int value) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int candidate = values[i];
            int ordinal = candidate - 1;
            // throw null raises NullPointerException, reached only if an entry is zero.
            if (candidate == 0) {
                throw null;
            }
            if (ordinal == value) {
                return candidate;
            }
        }

        return 1; // Default return value
    }

    /**
     * Each call returns a new empty ConcurrentSkipListMap, so no two results share a map. Its keys
     * stay sorted by natural order, and it rejects null keys and values.
     */
    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }

}
