/*
 * Handles long clicks for two screens, chosen by mode. Mode 0 opens a confirm dialog for deleting
 * a question comment, and any other mode asks the server for the delivery and seen statuses of a
 * chat message. The chat case runs only for the current user's own messages: it builds a GraphQL
 * query text, a new HTTP client and an AuditApi proxy, and sends the query with StatusCallback.
 * Both branches return false.
 */
package app.audit.requests;

import android.view.View;
import android.widget.AdapterView;

import app.api.AuditApi;
import app.callbacks.CallbackDispatcher;
import app.chat.StatusCallback;
import app.common.ListUtils;
import com.google.gson.Gson;
import app.network.AuthInterceptor;
import app.util.DialogHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.audit.AuditQuestionComment;
import com.bravofen.audit.data.res.chat.Chat;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.c_2;
import va.f_2;
import va.i_2;
import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

public final class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    /**
     * Decides which type target is cast to; pairing a mode with the wrong target throws
     * ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ItemLongClickHandler(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemLongClickListener
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                AnswerCommentsFragment answerCommentsFragment = (AnswerCommentsFragment) this.target;
                // The position indexes AuditFormFragment.currentQuestion's comment list, the list the adapter
                // shows, so both must stay in step.
                AuditQuestionComment auditQuestionComment = (AuditQuestionComment) AuditFormFragment.currentQuestion.getComments().get(i);
                // The dialog text quotes at most the first 10 characters of the comment: "Door was
                // left open" (18 characters) becomes "Door was l", and "Done" stays whole.
                DialogHelper.showDialogPost(answerCommentsFragment.activity, R.drawable.delete, answerCommentsFragment.activity.getResources().getString(R.string.delete_comment), answerCommentsFragment.getString(R.string.delete_comment_message, auditQuestionComment.getComment().substring(0, Math.min(auditQuestionComment.getComment().length(), 10))), new CommentDeleteListener(answerCommentsFragment, i, auditQuestionComment), null);
                // Returning false reports the long click as not consumed.
                return false;
            default:
                ChatGroupActivity chatGroupActivity = (ChatGroupActivity) this.target;
                ArrayList arrayList = chatGroupActivity.messages;
                // An empty message list, or a message whose sender id differs from the current
                // user's id, does nothing.
                if (ListUtils.isNotEmpty(arrayList) && ((Chat) arrayList.get(i)).getEmployee().getId().equals(chatGroupActivity.currentUser.getId())) {
                    String id = ((Chat) arrayList.get(i)).getId();
                    chatGroupActivity.showDefaultLoading();
                    // Keeps the id inside the quoted GraphQL string
                    String safeId = id == null ? null : id.replace("\\", "\\\\").replace("\"", "\\\"");
                    // Backslashes are escaped before quotes so the added backslashes are not
                    // doubled: the id a"b becomes a\"b and stays one string value. A null id puts
                    // the text null inside the quotes.
                    String query = " filterChatGroupMessageStatuses(    criteria: { chatGroupMessage: \"" + safeId + "\" }  ) {    id    seen    attendee {      id      firstName      lastName      image    }    delivered    timestamp  }";

                    // Builds the HTTP client and the API service proxy
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The client is built with the same steps and timeouts as in
                    // CommentDeleteListener.
                    builder.addInterceptor(new AuthInterceptor());
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.connectTimeout(60, unit);
                    builder.readTimeout(60, unit);
                    builder.writeTimeout(60, unit);
                    OkHttpClient client = new OkHttpClient(builder);
                    r_2 platform = r_2.c;
                    ArrayList converterFactories = new ArrayList<>();
                    ArrayList callAdapterFactories = new ArrayList<>();
                    // Unlike the comment delete, this proxy uses the account host, though it is
                    // still built over AuditApi.
                    HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account.example/"));
                    if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                        throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                    }
                    Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                    ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                    i_2 defaultAdapterFactory = new i_2(executor);
                    int extraFactories = platform.a ? 1 : 0;
                    adapterFactories.addAll(extraFactories != 0 ? Arrays.asList(new c_2.a_2[]{f_2.a, defaultAdapterFactory})
                            : Collections.singletonList(defaultAdapterFactory));
                    ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, extraFactories));
                    CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
                    allConverterFactories.addAll(extraFactories != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
                    w_2 service = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                            Collections.unmodifiableList(adapterFactories), executor);
                    if (!AuditApi.class.isInterface()) {
                        throw new IllegalArgumentException("API declarations must be interfaces.");
                    }
                    ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                    while (!deque.isEmpty()) {
                        Class type = (Class) deque.removeFirst();
                        if (type.getTypeParameters().length != 0) {
                            StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                            message.append(type.getName());
                            if (type != AuditApi.class) {
                                CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                            }
                            throw new IllegalArgumentException(message.toString());
                        }
                        Collections.addAll(deque, type.getInterfaces());
                    }
                    AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                            new Class[]{AuditApi.class}, new v_2(service));
                    GraphQLQuery graphQLQuery = GraphQLQuery.build(query);
                    StatusCallback statusCallback = new StatusCallback(chatGroupActivity);
                    // The query runs asynchronously, and StatusCallback is given the activity to
                    // report the result to.
                    auditApi.query(graphQLQuery).enqueue(statusCallback);
                }
                return false;
        }
    }
}
