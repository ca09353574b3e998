/*
 * Lets the user add personnel to the current audit from a scanned code and keeps the shown list in
 * step with the shared audit. When TaskDetailFragment.firstLoad is true, a scan result in
 * onActivityResult is matched to an employee tag and appended locally. It is then saved through
 * AuditFirestoreWriter and written as an auditResult document. Otherwise the code is sent to the
 * server through addPersonnel. loadPersonnel fetches the audit's personnel and hands the reply to
 * AuditPersonnelCallback. bindData and each local change rebuild a mode-2 MixedRowAdapter over the
 * shared list and then call updateVisibility.
 */
package app.audit.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditOfflineState;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.enums.TagAssigneeType;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.firestore.EmployeeFbDTO;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.Tag;
import com.bravofen.audit.databinding.FragmentMyTaskPersonalBinding;
import com.bravofen.audit.config.ServerUrls;
import app.callbacks.CallbackDispatcher;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.adapter.MixedRowAdapter;
import app.api.AuditApi;
import app.audit.firestore.AuditFirestoreWriter;
import app.audit.signin.MultiCallback;
import app.audit.tasks.FailureHandler;
import app.audit.tasks.SpeedDialActionListener;
import app.firebase.AppServices;
import app.host.BaseBindingFragment;

import app.network.AuthInterceptor;
import app.common.ListUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Shows and extends the personnel of the shared TaskDetailFragment.auditData. The list lives in that
 * static, so this fragment and AuditPersonnelCallback both read and replace the same object.
 */
public class MyTaskPersonalFragment extends BaseBindingFragment<FragmentMyTaskPersonalBinding> {

    @Override
    public final void setupListeners() {
        binding.fabTags.addOnMenuItemClickListener(new SpeedDialActionListener(this, 1));
    }

    @Override
    public final void bindData() {
        // Guarantees a non-null list before the adapter and updateVisibility read it. The same
        // list object is appended to later in onActivityResult.
        if (TaskDetailFragment.auditData.getPersonnel() == null) TaskDetailFragment.auditData.setPersonnel(new ArrayList<>());
        MixedRowAdapter adapter = new MixedRowAdapter(2, activity, TaskDetailFragment.auditData.getPersonnel());
        binding.lvPersonal.setAdapter(adapter);
        updateVisibility();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK, or that carry no intent, skip all handling and only reach
        // super.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // get String data from Intent
            if (requestCode == 1003 || requestCode == 1004) {
                String returnString = data.getStringExtra("CODE");

                // A missing CODE extra leaves everything unchanged.
                if (returnString != null)
                    if (TaskDetailFragment.firstLoad) {
                        Tag tag = null;

                        // Takes the first tag whose validation code equals the scan and whose
                        // assignee type is Employee. If none matches, nothing is added and no
                        // message is shown.
                        for (Tag t : ((MenuActivity) activity).tags) {
                            if (t.getValidationCode().equals(returnString) && t.getAssignedType() == TagAssigneeType.Employee) {
                                tag = t;
                                break;
                            }
                        }

                        if (tag != null) {
                            if (TaskDetailFragment.auditData.getPersonnel() == null)
                                TaskDetailFragment.auditData.setPersonnel(new ArrayList<>());
                            // The sequence is raised before use. For example, 3 becomes 4, and 4
                            // is then stored in both DTOs and starts the document id.
                            TaskDetailFragment.auditData.setSequence(TaskDetailFragment.auditData.getSequence() + 1);
                            // Copies four fields into a new Employee instead of adding the tag's
                            // own employee object to the list.
                            Employee employee = new Employee();
                            employee.setId(tag.getEmployee().getId());
                            employee.setImage(tag.getEmployee().getImage());
                            employee.setFirstName(tag.getEmployee().getFirstName());
                            employee.setLastName(tag.getEmployee().getLastName());
                            TaskDetailFragment.auditData.getPersonnel().add(employee);

                            AuditFbDTO auditFbDTO = new AuditFbDTO();
                            auditFbDTO.setId(TaskDetailFragment.auditData.getId());
                            TypeToken typeToken = new EmployeeListTypeToken();
                            // Round-trips the list through Gson JSON, so the DTO gets Employee
                            // objects built from the JSON. EmployeeListTypeToken supplies the
                            // List<Employee> type that erasure would otherwise lose.
                            auditFbDTO.setPersonnel((List) new Gson().fromJson(new Gson().toJson(TaskDetailFragment.auditData.getPersonnel()), typeToken.getType()));
                            auditFbDTO.setSequence(TaskDetailFragment.auditData.getSequence());
                            AuditFirestoreWriter reporter = AppServices.instance.reporter;
                            AuditFirestoreWriter.saveAudit(auditFbDTO);

                            EmployeeFbDTO employeeFbDTO = new EmployeeFbDTO();
                            employeeFbDTO.setId(tag.getEmployee().getId());
                            employeeFbDTO.setFirstName(tag.getEmployee().getFirstName());
                            employeeFbDTO.setLastName(tag.getEmployee().getLastName());
                            employeeFbDTO.setImage(tag.getEmployee().getImage());
                            employeeFbDTO.setAuditId(TaskDetailFragment.auditData.getId());
                            int finalAuditIndex = TaskDetailFragment.auditData.getSequence();
                            employeeFbDTO.setAuditOfflineState(AuditOfflineState.Personal);
                            employeeFbDTO.setSequence(finalAuditIndex);
                            // Sequence, time in milliseconds and employee id joined by
                            // underscores. For example, sequence 4 and id e9 give 4_<millis>_e9,
                            // so repeat scans of one employee get distinct documents.
                            String docId = finalAuditIndex + "_" + System.currentTimeMillis() + "_" + employeeFbDTO.getId();
                            // Writes into the auditResult subcollection of the audit's document,
                            // reached from the organization collection through two
                            // getDocumentQuery steps. The list and screen update below run at
                            // once, without waiting for this write to succeed or fail.
                            CallbackDispatcher.getDocumentQuery("employeeId",
                                            CallbackDispatcher.getDocumentQuery("organizationId", AppServices.auditDocument().collection("organization"), "employeeAuditOnGoing"),
                                            "auditOnGoing")
                                    .document(employeeFbDTO.getAuditId())
                                    .collection("auditResult")
                                    .document(docId)
                                    .set(employeeFbDTO)
                                    .addOnSuccessListener(new TaskSuccessListener(0))
                                    .addOnFailureListener(new FailureHandler(employeeFbDTO, 7));

                            MixedRowAdapter adapter = new MixedRowAdapter(2, activity, TaskDetailFragment.auditData.getPersonnel());
                            binding.lvPersonal.setAdapter(adapter);
                            updateVisibility();
                        }
                    } else {
                        ((MenuActivity) activity).showDefaultLoading();
                        // Retrofit client for the audit API
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // Every request passes AuthInterceptor, and connect, read and write each
                        // time out after 60 seconds.
                        builder.addInterceptor(new AuthInterceptor());
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(60, unit);
                        builder.readTimeout(60, unit);
                        builder.writeTimeout(60, unit);
                        OkHttpClient okHttpClient = new OkHttpClient(builder);
                        r_2 platform = r_2.c;
                        ArrayList converterFactories = new ArrayList<>();
                        ArrayList callAdapterFactories = new ArrayList<>();
                        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://api.example/"));
                        // Stops here with an IllegalArgumentException naming the base URL when
                        // this check on its path segments fails.
                        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                        }
                        // The same executor is handed to the default adapter factory and to the
                        // w_2 instance.
                        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                        va.i_2 defaultAdapterFactory = new va.i_2(callbackExecutor);
                        // This 1 or 0 flag decides two things: whether va.f_2.a is placed before
                        // the default adapter factory, and whether va.o_2.a is appended after the
                        // converters.
                        int java8Types = platform.a ? 1 : 0;
                        adapterFactories.addAll(java8Types != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
                        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
                        CallbackDispatcher.addInterceptors(converters, converterFactories);
                        converters.addAll(java8Types != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                        // The lists are wrapped unmodifiable, so later changes to the local lists
                        // cannot reach the built instance.
                        w_2 retrofit = new w_2(okHttpClient, baseUrl, Collections.unmodifiableList(converters),
                                Collections.unmodifiableList(adapterFactories), callbackExecutor);
                        // Proxy.newProxyInstance below only accepts interfaces.
                        if (!AuditApi.class.isInterface()) {
                            throw new IllegalArgumentException("API declarations must be interfaces.");
                        }
                        // Walks AuditApi and every interface it extends, breadth first. The first
                        // one that declares type parameters aborts with a message naming it, and
                        // names AuditApi too when the offender is a parent interface.
                        ArrayDeque check = CallbackDispatcher.newClassQueue(1, AuditApi.class);
                        while (!check.isEmpty()) {
                            Class candidate = (Class) check.removeFirst();
                            if (candidate.getTypeParameters().length != 0) {
                                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                                message.append(candidate.getName());
                                if (candidate != AuditApi.class) {
                                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                                }
                                throw new IllegalArgumentException(message.toString());
                            }
                            Collections.addAll(check, candidate.getInterfaces());
                        }
                        // Every AuditApi method call on this proxy is routed to the v_2 handler
                        // that holds the instance built above.
                        AuditApi service = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                                new Class[]{AuditApi.class}, new v_2(retrofit));
                        // The scanned code goes to the server with the audit's container id, and
                        // MultiCallback mode 7 handles the reply.
                        service.addPersonnel(TaskDetailFragment.auditData.getContainer().getId(), returnString).enqueue(new MultiCallback(this, 7));
                    }
            }
        }
        // Runs for every result, including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so the fragment to update is passed in and is later handed to
     * AuditPersonnelCallback.
     */
    public static void loadPersonnel(MyTaskPersonalFragment fragment) {
        ((MenuActivity) fragment.activity).showDefaultLoading();
        // Retrofit client for the audit API
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Same client, same base URL check, same adapter and converter setup and same interface
        // check as in onActivityResult.
        builder.addInterceptor(new AuthInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://api.example/"));
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultAdapterFactory = new va.i_2(callbackExecutor);
        int java8Types = platform.a ? 1 : 0;
        adapterFactories.addAll(java8Types != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(java8Types != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        w_2 retrofit = new w_2(okHttpClient, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque check = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!check.isEmpty()) {
            Class candidate = (Class) check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        AuditApi service = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new v_2(retrofit));
        // The audit id is spliced into the query between quotes. Only id, identityNumber, image,
        // firstName and lastName of each person are requested, and AuditPersonnelCallback reads
        // them from data.audit.
        service.query(GraphQLQuery.build("audit(id: \"" + TaskDetailFragment.auditData.getId() + "\") {" +
                "    personnel {      id      identityNumber      image      firstName      lastName    }  }")).enqueue(new AuditPersonnelCallback(fragment));
    }

    public final void updateVisibility() {
        // Does nothing while binding is null, so it is harmless to call from a callback that
        // arrives before or after the view exists.
        if (binding != null) {
            // Adding personnel is offered only while the audit's last state is Progress.
            binding.fabTags.setVisibility(TaskDetailFragment.auditData.getLastState() == AuditStateType.Progress ? View.VISIBLE : View.GONE);
            // The list and the empty text are always shown opposite each other. INVISIBLE keeps
            // the hidden one's layout space, while the button uses GONE.
            binding.lvPersonal.setVisibility(ListUtils.isNotEmpty(TaskDetailFragment.auditData.getPersonnel()) ? View.VISIBLE : View.INVISIBLE);
            binding.tvEmptyList.setVisibility(ListUtils.isNotEmpty(TaskDetailFragment.auditData.getPersonnel()) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
