/*
 * Runs the menu screen's actions on the MenuActivity given at construction, with onClick choosing
 * one of sixteen handlers from actionId. Most handlers first pass AppUtils.isClickAllowed, and six
 * also check a right in activity.authorizations and show a warning when it is missing. Several
 * reach other screens through static fields, such as CreateIncidentTabFragment.pendingCallback,
 * TaskDetailFragment.auditData and CreateTaskTabFragment.callbackDispatcher, which must be set
 * before the click. Action 7 validates the incident form, builds an HTTP client and an AuditApi
 * proxy, and enqueues the incident; actions 1 and 2 start a location check through LocationHelper.
 */
package app.callbacks;

import app.adapter.BranchChannelAdapter;
import app.adapter.PttRecordAdapter;
import app.api.AuditApi;
import app.audit.archive.ArchiveDetailTab;
import app.audit.callbacks.AuditClickListener;
import app.audit.callbacks.TaskDetailFragment;
import mytask.comments.MyTaskCommentsFragment;
import app.audit.createtask.CreateTaskTabFragment;
import dialogs.PastCommentsDialog;
import app.audit.filter.DismissListener;
import app.network.AuthInterceptor;
import app.firebase.listeners.PttRecorder;
import app.common.MultiCallbackAdapter;
import app.screen.CreateIncidentTabFragment;
import app.audit.tasks.ItemClickHandler;
import app.common.DateUtils;
import app.audit.ui.AuditTask;
import app.audit.ui.LocationBranchCallback;
import app.util.AppUtils;
import app.util.DialogButtonColorizer;
import app.util.DialogHelper;
import app.util.LocationHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.mytask.MyTaskCommentActivity;
import com.bravofen.audit.activity.scanner.BeaconScannerActivity;
import com.bravofen.audit.activity.scanner.NfcScannerActivity;
import com.bravofen.audit.data.enums.AuditType;
import com.bravofen.audit.data.req.incident.RecordIncidentDTO;
import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.config.ServerUrls;

import va.r_2;
import va.v_2;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import com.google.gson.Gson;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuActivity activity;
    /**
     * Values outside 0 to 14 all run onClickTask.
     */
    public final int actionId;

    public MenuClickListener(MenuActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        MenuActivity menuActivity = activity;
        switch (actionId) {
            case 0:
                onClickAssignTagInfoToUser(view, menuActivity);
                break;
            case 1:
                onClickRecordIncident(view, menuActivity);
                break;
            case 2:
                onClickAllIncident(view, menuActivity);
                break;
            case 3:
                onClickAssignBeaconToUser(view, menuActivity);
                break;
            case 4:
                onClickAssignTagNfc(view, menuActivity);
                break;
            case 5:
                onClickManageTask(view, menuActivity);
                break;
            case 6:
                onClickIncident(view, menuActivity);
                break;
            case 7:
                onClickRecorder(view, menuActivity);
                break;
            case 8:
                onClickDrawer(view, menuActivity);
                break;
            case 9:
                onClickMyTaskComment(view, menuActivity);
                break;
            case 10:
                onClickPastTaskComment(view, menuActivity);
                break;
            case 11:
                onClickBeaconScanner(view, menuActivity);
                break;
            case 12:
                onClickFilter(view, menuActivity);
                break;
            case 13:
                onClickPtt(view, menuActivity);
                break;
            case 14:
                onClickExit(view, menuActivity);
                break;
            default:
                onClickTask(view, menuActivity);
                break;
        }
    }

    private static void onClickIncident(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        // Needs the add right from getRepe, the same right onClickRecorder checks before sending.
        if (Authorizations.isAdd(activity.authorizations.getRepe())) {
            activity.replaceFragmentWithBackStack(new CreateIncidentTabFragment());
        } else {
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }

    private static void onClickRecorder(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (Authorizations.isAdd(activity.authorizations.getRepe())) {
            // The cast needs CreateIncidentTabFragment.pendingCallback to hold a
            // CreateIncidentTabFragment; anything else throws ClassCastException.
            CreateIncidentTabFragment fragment = (CreateIncidentTabFragment) CreateIncidentTabFragment.pendingCallback.value;
            RecordIncidentData data = fragment.incidentData;
            // Checks run in order: event type, then branch, then a non-empty explanation. The
            // first one missing shows its own warning, and nothing is sent.
            if (data.getEventType() == null) {
                DialogHelper.showWarningDialog(fragment.activity, 2131821739);
            } else if (data.getBranch() == null) {
                DialogHelper.showWarningDialog(fragment.activity, 2131821738);
            } else if (data.getExplanation() != null && !data.getExplanation().isEmpty()) {
                // A new DTO replaces any earlier one on the fragment, and it carries the ids of
                // the employee, branch and event type rather than the objects.
                fragment.dto = new RecordIncidentDTO();
                fragment.dto.setEmployee(data.getEmployee().getId());
                fragment.dto.setBranch(data.getBranch().getId());
                fragment.dto.setEventType(data.getEventType().getId());
                fragment.dto.setExplanation(data.getExplanation());
                fragment.dto.setJudicial(data.isJudicial());
                fragment.dto.setQuick(data.isQuick());
                RecordIncidentDTO dto = fragment.dto;

                int year = data.getYear();
                int monthOfYear = data.getMonthOfYear();
                int dayOfMonth = data.getDayOfMonth();
                // Date and time come from two Calendars taken at the current moment. The date one
                // keeps the current time and the time one keeps the current date, but each format
                // below keeps only its own fields.
                Calendar date = Calendar.getInstance();
                date.set(Calendar.YEAR, year);
                // Calendar.MONTH counts from 0, so monthOfYear is taken as 0 for January.
                date.set(Calendar.MONTH, monthOfYear);
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String day = DateUtils.format("yyyy-MM-dd", date.getTime());

                int hour = data.getHour();
                int minute = data.getMinute();
                int seconds = data.getSeconds();
                Calendar timeOfDay = Calendar.getInstance();
                timeOfDay.set(Calendar.HOUR_OF_DAY, hour);
                timeOfDay.set(Calendar.MINUTE, minute);
                timeOfDay.set(Calendar.SECOND, seconds);
                // Joins both parts into one timestamp without a zone. For example, hour 9, minute
                // 5 and seconds 7 give the day string followed by T09:05:07.
                dto.setIncidentTime(day + "T" + DateUtils.format("HH:mm:ss", timeOfDay.getTime()));

                // Without a last known location, both coordinates go out as 0.0; otherwise the
                // doubles are narrowed to float.
                fragment.dto.setLatitude(LocationHelper.lastLocation == null
                        ? 0.0F : (float) LocationHelper.lastLocation.getLatitude());
                fragment.dto.setLongitude(LocationHelper.lastLocation != null
                        ? (float) LocationHelper.lastLocation.getLongitude() : 0.0F);
                ((MenuActivity) fragment.activity).showDefaultLoading();

                // Builds the HTTP client and the API proxy, then sends the incident.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                clientBuilder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write each wait up to 60 seconds.
                clientBuilder.connectTimeout(60, unit);
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                OkHttpClient client = new OkHttpClient(clientBuilder);
                r_2 platform = r_2.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://backend.example/"));
                // A base URL that fails the trailing-slash check throws IllegalArgumentException
                // here. By then the DTO is already set and loading is shown, but no request exists
                // yet.
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                }
                // The executor is shared by the default adapter factory and the retrofit object.
                Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                va.i_2 defaultAdapterFactory = new va.i_2(executor);
                // With platform.a set, va.f_2.a goes before the default adapter factory and
                // va.o_2.a goes after the converters; otherwise only the default factory is added.
                int java8Types = platform.a ? 1 : 0;
                adapterFactories.addAll(java8Types != 0
                        ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                        : Collections.singletonList(defaultAdapterFactory));
                ArrayList allConverters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
                CallbackDispatcher.addInterceptors(allConverters, converterFactories);
                allConverters.addAll(java8Types != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                        Collections.unmodifiableList(adapterFactories), executor);
                // Proxy.newProxyInstance accepts only interfaces, so a non-interface is rejected
                // first with its own message.
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Walks breadth-first over AuditApi and every interface it extends, and the first
                // one declaring type parameters stops the send with IllegalArgumentException.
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
                // Every call on api goes through the invocation handler given here. recordIncident
                // sends fragment.dto as built above.
                AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                        new Class[]{AuditApi.class}, new v_2(retrofit));
                RecordIncidentDTO request = fragment.dto;
                // MultiCallbackAdapter gets the fragment and the number 1, and it is handed the
                // reply or failure of the enqueued call.
                MultiCallbackAdapter callback = new MultiCallbackAdapter(fragment, 1);
                // enqueue returns at once, and the cast requires MultiCallbackAdapter to implement
                // retrofit2.Callback.
                api.recordIncident(request).enqueue((retrofit2.Callback) callback);
            } else {
                // Reached when the explanation is null or empty.
                DialogHelper.showWarningDialog(fragment.activity, 2131821736);
            }
        } else {
            // Without the add right, the form is not read at all.
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }

    private static void onClickDrawer(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        ActivityMenuBinding menuBinding = activity.binding;
        DrawerLayout drawer = menuBinding.drawerLayout;
        // Opens the drawer from the activity's view binding, and no right is checked for it.
        drawer.openDrawer(8388611);
    }

    private static void onClickManageTask(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        // Needs the edit right from getPot, and the audit is submitted with false through the
        // static CreateTaskTabFragment.callbackDispatcher.
        if (Authorizations.isEdit(activity.authorizations.getPot())) {
            CreateTaskTabFragment.callbackDispatcher.submitAudit(false);
        } else {
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }

    private static void onClickMyTaskComment(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (Authorizations.isRead(activity.authorizations.getAstc())) {
            // A null comment list is replaced by an empty one on the audit before it is handed to
            // MyTaskCommentsFragment through a static field.
            if (TaskDetailFragment.auditData.getComments() == null) {
                TaskDetailFragment.auditData.setComments(new ArrayList<>());
            }
            MyTaskCommentsFragment.comments = TaskDetailFragment.auditData.getComments();

            Intent commentIntent = new Intent(activity, MyTaskCommentActivity.class);
            // The comment screen receives the authorizations as an intent extra under
            // EXTRA_AUTHORIZATIONS_KEY.
            commentIntent.putExtra(MyTaskCommentActivity.EXTRA_AUTHORIZATIONS_KEY, activity.authorizations);
            activity.startActivity(commentIntent);
        } else {
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }

    private static void onClickPastTaskComment(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (Authorizations.isRead(activity.authorizations.getArtc())) {
            // Needs the read right from getArtc. Comments of the static
            // ArchiveDetailTab.currentAudit reach the dialog through its static comments field,
            // which is set before show.
            PastCommentsDialog.comments = ArchiveDetailTab.currentAudit.getComments();
            new PastCommentsDialog().show(activity.getSupportFragmentManager(), "C3.a");
        } else {
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }

    private static void onClickAssignTagNfc(View view, MenuActivity activity) {
        if (AppUtils.isClickAllowed()) {
            // Launching through organizationPermissionLauncher sends the scanner's result back to
            // that launcher's callback on the activity.
            activity.organizationPermissionLauncher.launch(new Intent(activity.getApplicationContext(), NfcScannerActivity.class));
        }
    }

    private static void onClickBeaconScanner(View view, MenuActivity activity) {
        if (AppUtils.isClickAllowed()) {
            // The static key is set before the scanner activity is started.
            BeaconScannerActivity.allListKey = "allList";
            activity.locationPermissionLauncher.launch(new Intent(activity.getApplicationContext(), BeaconScannerActivity.class));
        }
    }

    private static void onClickAssignTagInfoToUser(View view, MenuActivity activity) {
        // Same launch as onClickAssignTagNfc, but without the click-allowed check.
        activity.organizationPermissionLauncher.launch(new Intent(activity.getApplicationContext(), NfcScannerActivity.class));
    }

    private static void onClickAssignBeaconToUser(View view, MenuActivity activity) {
        // Same steps as onClickBeaconScanner, but without the click-allowed check.
        BeaconScannerActivity.allListKey = "allList";
        activity.locationPermissionLauncher.launch(new Intent(activity.getApplicationContext(), BeaconScannerActivity.class));
    }

    private static void onClickAllIncident(View view, MenuActivity activity) {
        if (AppUtils.isClickAllowed()) {
            activity.showDefaultLoading();

            Employee self = activity.employee;
            // One EmployeeCallback is shared by the LocationBranchCallback stored for later and by
            // the AuditTask handed to ensureLocationEnabled.
            EmployeeCallback callback = new EmployeeCallback(activity);
            // pendingCallback is static, so each click replaces whatever callback was stored there
            // before.
            LocationHelper.pendingCallback = new LocationBranchCallback(
                activity,
                self,
                callback
            );
            AuditTask geoTask = new AuditTask(0, callback, activity);
            LocationHelper.ensureLocationEnabled(geoTask, activity);
        }
    }

    private static void onClickRecordIncident(View view, MenuActivity activity) {
        if (AppUtils.isClickAllowed()) {
            // Same steps as onClickAllIncident: loading, a stored LocationBranchCallback, and a
            // location check with AuditTask 0.
            activity.showDefaultLoading();

            Employee self = activity.employee;
            EmployeeCallback callback = new EmployeeCallback(activity);
            LocationHelper.pendingCallback = new LocationBranchCallback(
                activity,
                self,
                callback
            );
            AuditTask geoTask = new AuditTask(0, callback, activity);
            LocationHelper.ensureLocationEnabled(geoTask, activity);
        }
    }

    private static void onClickPtt(View view, MenuActivity activity) {
        long nowMillis = Calendar
            .getInstance(TimeZone.getTimeZone("UTC"))
            .getTimeInMillis();

        PttRecorder manager = activity.pttManager;

        // With no queued recordings, only a warning is shown.
        if (!manager.queue.isEmpty()) {
            // Reset on every opening, so the new list starts with no record selected.
            PttRecordAdapter.selectedId = "";
            PttRecordAdapter records = new PttRecordAdapter(activity);
            // Rows follow the iteration order of the recorder's queue.
            records.addAll(manager.queue);

            ItemClickHandler listener =
                new ItemClickHandler(2, activity, records);
            AppUtils.playSound(activity, 2131755010);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 2131886082);
            builder.setIcon(2131230952);
            builder.setTitle(builder.getContext().getText(2131821890));
            DismissListener cancel = new DismissListener(5);
            CharSequence cancelText = builder.getContext().getText(android.R.string.cancel);
            DialogInterface.OnClickListener negativeListener = cancel;
            builder.setNegativeButton(cancelText, negativeListener);
            // No listener goes with the adapter here; row taps reach the listener set on the list
            // view after create.
            builder.setAdapter(records, null);
            // Back presses and taps outside do not close the dialog, so only its button or other
            // code does.
            builder.setCancelable(false);

            androidx.appcompat.app.AlertDialog dialog = builder.create();
            // The list view exists only once create has run, so the listener is attached after it.
            dialog.getListView().setOnItemClickListener(listener);
            dialog.setOnShowListener(new DialogButtonColorizer(dialog, activity, 4));
            try {
                // Any exception from show is caught and dropped, so the click returns normally.
                dialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            DialogHelper.showWarningDialog(activity, 2131821784);
        }
    }

    private static void onClickFilter(View view, MenuActivity activity) {
        // Each of the activity's channels becomes one row in a BranchChannelAdapter using the
        // given layout.
        ArrayAdapter adapter =
            new BranchChannelAdapter(activity.getApplicationContext(), 2131558684);
        adapter.addAll(activity.channels);
        String message = activity.getString(2131821921);
        AuditClickListener listener =
            new AuditClickListener(3, activity, adapter);

        // A sound plays before the dialog is built, as in onClickPtt.
        AppUtils.playSound(activity, 2131755010);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, 2131886082);
        builder.setIcon(2131230952);
        builder.setTitle(message);

        DismissListener cancel = new DismissListener(4);
        CharSequence cancelText = builder.getContext().getText(android.R.string.cancel);
        DialogInterface.OnClickListener negativeListener = cancel;
        builder.setNegativeButton(cancelText, negativeListener);
        // Passing AuditClickListener 3 with the adapter means a row tap runs it and closes the
        // dialog.
        builder.setAdapter(adapter, listener);
        builder.setCancelable(false);

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogButtonColorizer(dialog, activity, 2));
        try {
            dialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private static void onClickExit(View view, MenuActivity activity) {
        if (AppUtils.isClickAllowed()) {
            activity.confirmExit();
        }
    }

    private static void onClickTask(View view, MenuActivity activity) {
        if (!AppUtils.isClickAllowed()) return;

        // Needs the add right from getPot, the same group that onClickManageTask checks for edit.
        if (Authorizations.isAdd(activity.authorizations.getPot())) {
            CreateTaskTabFragment cat = new CreateTaskTabFragment();
            AuditType type = AuditType.Audit;

            AuditData audit = new AuditData();

            // The bundle carries task type Audit and section 0. The new empty AuditData is set
            // directly on the fragment field rather than passed in the bundle.
            Bundle arguments = new Bundle();

            arguments.putSerializable(CreateTaskTabFragment.ARG_TASK_TYPE, type);
            arguments.putInt(CreateTaskTabFragment.ARG_SECTION_NUMBER, 0);

            // setArguments is called before the fragment is added, as Fragment requires.
            cat.setArguments(arguments);
            cat.auditData = audit;
            activity.replaceFragmentWithBackStack(cat);
        } else {
            DialogHelper.showWarningDialog(activity, 2131821725);
        }
    }
}
