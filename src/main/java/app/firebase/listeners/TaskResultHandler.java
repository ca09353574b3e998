/*
 * Receives completions of Play services Tasks and dispatches them by kind to nine handlers, with
 * every kind above 7 going to the remind-PIN query handler. The handlers publish a finished PTT
 * upload as channel state plus a path-list entry, load the device record at login, count down
 * pending uploads, release wakeful intents, complete a TaskCompletionSource, cancel a timeout,
 * finish a login step and create a remind-PIN request. The handlers for kinds 2, 3, 4, 5 and 6 act
 * the same whether the task succeeded or failed.
 */
package app.firebase.listeners;

import app.audit.firestore.PttChannelStore;
import app.audit.tasks.FailureHandler;
import app.audit.tasks.SuccessHandler;
import app.firebase.AppServices;
import app.login.LoginBaseFragment;
import app.login.RemindPinFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.util.LocationErrorDialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.activity.mytask.MyTaskQuestionAnswerActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.PttChannelDTO;
import com.bravofen.audit.data.res.Device;
import com.bravofen.audit.data.res.RemindPin;
import com.bravofen.audit.databinding.ActivityMenuBinding;
import com.bravofen.audit.databinding.ActivityMyTaskQuestionAnswerBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import androidx.legacy.content.WakefulBroadcastReceiver;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;

public final class TaskResultHandler implements OnCompleteListener  {

    /**
     * Selects the handler in onComplete; target must have the type that handler casts it to.
     */
    public final int kind;
    public final Object target;

    public TaskResultHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(final Task task) {

        // Kind 3 casts target to Intent, kind 4 to TaskCompletionSource and kind 5 to
        // ScheduledFuture; the other kinds expect screens or the recorder.
        switch (kind) {
            case 0:
                onPttUploadComplete((PttRecorder) target, task);
                break;
            case 1:
                onDeviceLoaded((LoginActivity) target, task);
                break;
            case 2:
                onUploadComplete((MenuActivity) target, task);
                break;
            case 3:
                onIntentTaskComplete((Intent) target, task);
                break;
            case 4:
                finishBindRequest((TaskCompletionSource) target, task);
                break;
            case 5:
                cancelTimeout((ScheduledFuture) target, task);
                break;
            case 6:
                onAnswerUploadComplete((MyTaskQuestionAnswerActivity) target, task);
                break;
            case 7:
                onLoginTaskComplete((LoginBaseFragment) target, task);
                break;
            default:
                onRemindPinQueryComplete((RemindPinFragment) target, task);
                break;

        }

    }


    /**
     * Releases the wake lock held for this intent, whether or not the task succeeded.
     */
    private void onIntentTaskComplete(final Intent intent, Task task) {

        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * The local recording is deleted and uploading is cleared before the outcome is checked, so
     * both success and failure free the recorder for the next recording.
     */
    private void onPttUploadComplete(final PttRecorder recorder, Task task) {

        recorder.audioRecorder.outputFile.delete();
        recorder.uploading = false;

        if (task.isSuccessful()) {
            Uri result = (Uri) task.getResult();
            PttChannelDTO dto = new PttChannelDTO();
            dto.setUserId(recorder.userId);
            dto.setUserName(AppConfig.instance.employee.getFirstName() + " " + AppConfig.instance.employee.getLastName());
            // The result Uri is stored as a string in both the channel record and the path entry.
            dto.setPath(String.valueOf(result));
            dto.setRecording(false);
            dto.setDeviceId(FeatureFlags.getString("deviceId"));
            dto.setDeviceSn(AppUtils.getSerialNumber());
            dto.setStartDate(recorder.startDate);
            dto.setName(recorder.channelName);
            dto.setBranchId(FeatureFlags.getString("branchId"));
            dto.setChannelId(recorder.channelId);
            final PttChannelStore channelStore = AppServices.instance.pttChannelStore;
            final String channelId = recorder.channelId;
            PttChannelStore.setPttChannel(dto.toMap(), channelId);

            HashMap<String, Object> path = new HashMap<>();
            path.put("path", String.valueOf(result));
            path.put("employeeId", AppConfig.instance.employee.getId());
            path.put("deviceSn", AppUtils.getSerialNumber());
            path.put("deviceId", FeatureFlags.getString("deviceId"));
            path.put("employeeFullName", dto.getUserName());
            path.put("startDate", recorder.startDate);
            // Both times are recorded: startDate comes from the device's recorder, while
            // firestoreDate is filled in by the server.
            path.put("firestoreDate", FieldValue.serverTimestamp());
            path.put("branchId", FeatureFlags.getString("branchId"));
            path.put("channelId", recorder.channelId);

            // Entries of the channel's path list are keyed by their start date
            HashMap<String, Object> pathList = new HashMap<>();
            // Written with merge under organization/{org}/pttPathList/{channel}, so other entries
            // survive; this is the document SnapshotListener's PTT handler reads and trims.
            pathList.put(String.valueOf(recorder.startDate), path);
            final String organizationId = recorder.organizationId;
            final String pathChannelId = recorder.channelId;
            AppServices.auditDocument().collection("organization").document(organizationId)
                    .collection("pttPathList").document(pathChannelId).set(pathList, SetOptions.merge());
        } else {
            // On failure only the channel's recording flag is cleared, and no path entry is
            // written.
            final PttChannelStore channelStore = AppServices.instance.pttChannelStore;
            PttChannelStore.setPttRecording(recorder.channelId, false);
        }
    }

    /**
     * One-shot device fetch. Unlike the snapshot handler, it writes both ids to preferences
     * whenever the document exists, even with a null organization, and it always calls
     * navigateFromDevice on success. Failure shows the location error dialog and does not
     * navigate.
     */
    private void onDeviceLoaded(final LoginActivity activity, Task task) {

        activity.hideLoading();

        if (task.isSuccessful()) {

            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
                if (snapshot != null && snapshot.exists()) {

                    Device device = JsonUtils.fromMap(snapshot.getData(), Device.class);
                    AppConfig.instance.device = device;
                    FeatureFlags.putString("deviceId", device.getDeviceId());
                    FeatureFlags.putString("organizationId", device.getOrganizationId());

                } else {
                    AppConfig.instance.device = null;
                }

                activity.navigateFromDevice();

        } else {

            Objects.toString(task.getException());
            LocationErrorDialog.showLocationError(activity, task.getException());
        }
    }


    private void finishBindRequest(final TaskCompletionSource request, final Task task) {
        // trySetResult completes the source only once, so later completions are ignored; the
        // task's own outcome is not checked.
        request.trySetResult(null);

    }

    private void cancelTimeout(final ScheduledFuture scheduledFuture, final Task task) {

        // Passing false stops a timeout that has not yet run without interrupting one already
        // running.
        scheduledFuture.cancel(false);

    }


    private void onLoginTaskComplete(final LoginBaseFragment fragment, Task task) {

        // Success resets the fragment's state; failure stops loading and shows a short toast.
        if (task.isSuccessful()) {
            fragment.resetState();
        } else {
            fragment.setLoading(false);
            Toast.makeText(fragment.context, fragment.getString(2131821551), Toast.LENGTH_SHORT).show();
        }

    }

    private void onUploadComplete(final MenuActivity activity, Task task) {


        // Decremented once per finished upload, failed uploads included; for example, three
        // uploads leave the indicator visible after the first two, and the third hides it and
        // starts uploadPendingMedia.
        activity.pendingUploads--;

        if (activity.pendingUploads == 0) {
            ((ActivityMenuBinding) activity.binding).includeTopToolbar.ivUploadStatus.setVisibility(View.GONE);
            activity.uploadPendingMedia();
        } else {
            ((ActivityMenuBinding) activity.binding).includeTopToolbar.ivUploadStatus.setVisibility(View.VISIBLE);
        }

    }

    private void onAnswerUploadComplete(final MyTaskQuestionAnswerActivity activity, Task task) {

        // Same countdown as the menu handler, but reaching zero only hides the indicator.
        activity.pendingUploadCount--;

        if (activity.pendingUploadCount == 0) {
            ((ActivityMyTaskQuestionAnswerBinding) activity.binding).includeTopToolbar.ivUploadStatus
                    .setVisibility(View.GONE);
        } else {
            ((ActivityMyTaskQuestionAnswerBinding) activity.binding).includeTopToolbar.ivUploadStatus
                    .setVisibility(View.VISIBLE);
        }

    }


    /**
     * A null or empty query result shows a warning. Otherwise, the first document's id becomes the
     * employee id of a new request with status 0, stored under this device's id, where
     * SnapshotListener's remind-PIN handler waits for a nonzero answer.
     */
    private void onRemindPinQueryComplete(final RemindPinFragment fragment, Task task) {
        if (task.isSuccessful()) {
            if (task.getResult() == null || ((QuerySnapshot) task.getResult()).getDocuments().size() == 0) {
                DialogHelper.showWarningDialog(fragment.activity, 2131821841);
                fragment.setLoading(false);
            } else {
                DocumentSnapshot doc = ((QuerySnapshot) task.getResult()).getDocuments().get(0);
                RemindPin remindPin = new RemindPin();
                remindPin.setEmployeeId(doc.getId());
                // The device date is epoch millis from the device clock.
                remindPin.setDeviceDate(System.currentTimeMillis());
                remindPin.setResponseStatus(0);
                remindPin.setDeviceId(FeatureFlags.getString("deviceId"));
                remindPin.setDeviceSn(AppUtils.getSerialNumber());
                // set replaces any earlier request for this device; the outcome is handled by
                // SuccessHandler mode 2 or FailureHandler mode 14.
                AppServices.accountDocument().collection("organization").document(FeatureFlags.getString("organizationId"))
                        .collection("remindPin").document(remindPin.getDeviceId()).set(remindPin)
                        .addOnSuccessListener(new SuccessHandler(fragment, remindPin, 2))
                        .addOnFailureListener(new FailureHandler(fragment, 14));
            }
        } else {
            // A failed query stops loading and toasts the exception's localized message.
            Objects.toString(task.getException());
            fragment.setLoading(false);
            Toast.makeText(fragment.activity, task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

    }

}
