/*
 * Runs when the user confirms deleting a comment. When TaskDetailFragment.firstLoad is set, it
 * only removes the comment from the local list. Otherwise it shows a loading indicator and builds
 * a new HTTP client and AuditApi proxy on every confirm. It then sends deleteAuditQuestionComment
 * with the comment's id, and DeleteCommentCallback removes the comment at the stored position only
 * after the server answers with 204.
 */
package app.audit.requests;

import android.content.DialogInterface;

import app.api.AuditApi;
import app.audit.callbacks.TaskDetailFragment;
import app.callbacks.CallbackDispatcher;
import com.google.gson.Gson;
import app.network.AuthInterceptor;

import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.data.res.audit.AuditQuestionComment;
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

public final class CommentDeleteListener implements DialogInterface.OnClickListener {
    /**
     * Captured when the dialog is built; only its id is sent to the server.
     */
    public final AuditQuestionComment auditQuestionComment;
    public final AnswerCommentsFragment fragment;
    /**
     * The comment's index when the dialog opened; it must still point to the same comment when
     * removal happens.
     */
    public final int position;

    public CommentDeleteListener(AnswerCommentsFragment answerCommentsFragment, int i, AuditQuestionComment auditQuestionComment) {
        this.fragment = answerCommentsFragment;
        this.position = i;
        this.auditQuestionComment = auditQuestionComment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        final AnswerCommentsFragment answerCommentsFragment = this.fragment;
        // In this case no request is sent and no loading indicator is shown.
        if (TaskDetailFragment.firstLoad) {
            answerCommentsFragment.removeComment(this.position);
            return;
        }
        ((MyTaskQuestionAnswerActivity) answerCommentsFragment.activity).showDefaultLoading();

        // Builds the HTTP client and the API service proxy
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request from this client passes through AuthInterceptor.
        builder.addInterceptor(new AuthInterceptor());
        // Connect, read and write timeouts are each 60 seconds.
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(builder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The host comes from ServerUrls.url; the check below throws IllegalArgumentException when
        // the resulting URL does not end in "/".
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        i_2 defaultAdapterFactory = new i_2(executor);
        // platform.a decides the extras. When set, f_2.a goes before the default adapter factory
        // and o_2.a goes after the converter factories; when not set, only the default adapter
        // factory is added.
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
        // Walks AuditApi and every interface it extends, breadth first, and throws if any of them
        // declares type parameters. The message names AuditApi when the generic type is one of its
        // parent interfaces.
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
        // Every AuditApi method call on this proxy is handed to a v_2 built over the service.
        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new v_2(service));
        String id = this.auditQuestionComment.getId();
        DeleteCommentCallback deleteCommentCallback = new DeleteCommentCallback(answerCommentsFragment, this.position);
        // The call runs asynchronously; its result arrives in DeleteCommentCallback, which also
        // hides the loading indicator.
        auditApi.deleteAuditQuestionComment(id).enqueue(deleteCommentCallback);
    }
}
