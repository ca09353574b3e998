/*
 * Fragment with two modes chosen by an int. Mode 0 shows an audit question's comments as read-only
 * content; any other value fetches the plan schedules of an audit and of its audit group from the
 * server. onCreateView must run before bindContent, because it inflates the binding matching the
 * mode and bindContent casts to that binding. The payload must be an AuditQuestion for mode 0 and
 * an AuditData otherwise. For the fetch, the code builds an HTTP client, assembles the service
 * configuration, validates and proxies AuditApi, then enqueues a GraphQL query whose response goes
 * to a ScheduleCallback holding this fragment.
 */
package app.audit.question;

import app.callbacks.CallbackDispatcher;

import app.adapter.MixedRowAdapter;
import app.api.AuditApi;
import app.audit.createtask.ScheduleCallback;
import app.common.ListUtils;
import app.host.BaseBindingFragment;
import app.network.AuthInterceptor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.databinding.FragmentCreateTaskPlannedBinding;
import com.bravofen.audit.databinding.FragmentMyTaskQAnswerCommentsBinding;
import com.bravofen.audit.config.ServerUrls;

import com.google.gson.Gson;

import va.o_2;
import va.r_2;
import va.v_2;
import va.w_2;

import java.io.Serializable;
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

public final class QuestionDetailTask extends BaseBindingFragment {
	/**
	 * 0 selects the comment view; every other value selects the schedule view and its network
	 * request.
	 */
	public final int mode;
	public final Serializable payload;

	public QuestionDetailTask(int mode, Serializable payload) {
		this.mode = mode;
		this.payload = payload;
	}

	/** The binding follows mode: the question's comments (0) or the audit's plan schedules. */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = mode == 0 ? FragmentMyTaskQAnswerCommentsBinding.inflate(inflater, container, false)
				: FragmentCreateTaskPlannedBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public final void bindContent() {
		if (mode == 0) {
			// The comment input and add button are hidden, making this tab read-only. The empty
			// label and the list are toggled as opposites on the same emptiness check, so a
			// question with no comments shows only the label.
			AuditQuestion item = (AuditQuestion) payload;
			((FragmentMyTaskQAnswerCommentsBinding) binding).tilComment.setVisibility(View.GONE);
			((FragmentMyTaskQAnswerCommentsBinding) binding).ivAddAnswerComment.setVisibility(View.GONE);
			((FragmentMyTaskQAnswerCommentsBinding) binding).tvEmptyList.setVisibility(ListUtils.isEmpty(item.getComments())
				? View.VISIBLE
				: View.GONE);
			((FragmentMyTaskQAnswerCommentsBinding) binding).lvComments.setVisibility(ListUtils.isEmpty(item.getComments())
				? View.GONE
				: View.VISIBLE);
			MixedRowAdapter adapter = new MixedRowAdapter(
				0,
				activity,
				item.getComments());
			((FragmentMyTaskQAnswerCommentsBinding) binding).lvComments.setAdapter(adapter);
		} else {
			AuditData data = (AuditData) payload;
			// Without a question form no request is made, and the inflated schedule layout stays
			// as it is.
			if (data.getQuestionForm() != null) {
				// The container id is inserted verbatim between quotes in the query text below.
				String auditId = data.getContainer().getId();
				MenuActivity parent = (MenuActivity) ((MenuActivity) activity);
				// The loading indicator is shown before the request starts. The cast requires the
				// hosting activity to be a MenuActivity.
				parent.showDefaultLoading();

				// Every request from this client passes through AuthInterceptor and has 60-second
				// connect, read and write timeouts.
				OkHttpClient.Builder builder = new OkHttpClient.Builder();
				builder.addInterceptor(new AuthInterceptor());
				TimeUnit unit = TimeUnit.SECONDS;
				builder.connectTimeout(60, unit);
				builder.readTimeout(60, unit);
				builder.writeTimeout(60, unit);
				OkHttpClient client = new OkHttpClient(builder);

				// Retrofit setup and service proxy, written out step by step
				r_2 platform = r_2.c;
				ArrayList converterFactories = new ArrayList<>();
				ArrayList callAdapterFactories = new ArrayList<>();
				HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
				// A trailing slash makes OkHttp's last path segment the empty string; a base path
				// of "/api/" gives segments "api" and "". So this check rejects base URLs that
				// don't end in "/".
				if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
					throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
				}
				Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
				ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
				va.i_2 defaultCallAdapterFactory = new va.i_2(callbackExecutor);
				// When platform.a is set, va.f_2.a is placed ahead of the default call adapter
				// factory, and o_2.a is appended after the copied converter factories. Otherwise
				// only the default factory and the copied converters are used.
				int java8Types = platform.a ? 1 : 0;
				adapterFactories.addAll(java8Types != 0
					? Arrays.asList(new va.c_2.a_2[] { va.f_2.a, defaultCallAdapterFactory })
					: Collections.singletonList(defaultCallAdapterFactory));
				// The capacity comes from sizePlusOffsets over the converter list before the
				// converters are copied in by addInterceptors.
				ArrayList allConverterFactories = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
				CallbackDispatcher.addInterceptors(allConverterFactories, converterFactories);
				allConverterFactories.addAll(java8Types != 0 ? Collections.singletonList(o_2.a) : Collections.emptyList());
				w_2 retrofit = new w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
					Collections.unmodifiableList(adapterFactories), callbackExecutor);

				// AuditApi must be an interface. The queue then walks it and every interface it
				// extends, breadth-first. Any of them declaring type parameters raises
				// IllegalArgumentException naming that type, and for a parent interface also
				// naming AuditApi.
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
				// Each AuditApi method call on this proxy is routed to a v_2 handler built from
				// the configuration object assembled above.
				AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
					new Class[] { AuditApi.class }, new v_2(retrofit));
				// The query asks for id, name and schedule fields of the plan on both the audit
				// and its audit group.
				GraphQLQuery query = GraphQLQuery.build(" auditWithGroup(id: \"" + auditId + "\") {" +
					"    audit {" +
					"      id" +
					"      plan {" +
					"        id" +
					"        name" +
					"        schedules {" +
					"          id" +
					"          cronTime" +
					"          cronDescription" +
					"          cronDescription" +
					"          repeatStartDate" +
					"          repeatFinishDate" +
					"          repeatDailyStartTime" +
					"          repeatDailyFinishTime" +
					"        }" +
					"      }" +
					"    }" +
					"    auditGroup {" +
					"      id" +
					"      plan {" +
					"        id" +
					"        name" +
					"        schedules {" +
					"          id" +
					"          cronTime" +
					"          cronDescription" +
					"          repeatStartDate" +
					"          repeatFinishDate" +
					"          repeatDailyStartTime" +
					"          repeatDailyFinishTime" +
					"        }" +
					"      }" +
					"    }" +
					"  }");
				ScheduleCallback callback = new ScheduleCallback(this);
				// The request runs asynchronously; ScheduleCallback gets this fragment to deliver
				// the result to.
				api.query(query).enqueue(callback);
			}
		}
	}
}
