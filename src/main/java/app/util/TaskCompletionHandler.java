/*
 * Completion listener that packs five unrelated handlers into one class. The kind picks the branch
 * and decides how the untyped fields context, payload and extra are cast. Kind 0 finishes a
 * location settings check, kind 1 gathers entries from two token tasks, kind 2 starts a freshly
 * created call, kind 3 drives a TaskCompletionSource, and every other kind handles a loaded branch
 * document. The casts happen only in onComplete, so a wrong argument set fails with
 * ClassCastException when the task completes.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.audit.archive.ArchiveActionListener;
import app.audit.archive.TaskDispatcher;
import app.audit.createtask.BranchChipListener;
import app.events.EventEncoder;
import app.login.ConsentToggleListener;
import app.login.LoginBaseFragment;
import app.screen.DeleteConfirmListener;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.storage.StorageTask;

import app.remote.BaseStream;

import n9.Q_2;
import n9.c0_2;
import n9.e_2;

public final class TaskCompletionHandler implements OnCompleteListener {
    /**
     * Types per kind. Kind 0: Context, PendingRequest, LocationRequest. Kind 1: auth Task<String>,
     * n9.b_2.a_2, AppCheck Task<String>. Kind 2: S6.p_2, e_2[], BaseStream.StreamCallback. Kind 3:
     * StorageTask, Continuation, TaskCompletionSource. Other kinds: LoginBaseFragment, Employee,
     * SessionEventDTO.
     */
    public final Object context;
    public final Object payload;
    public final Object extra;
    public final int kind;

    /**
     * Argument order is context, payload (named context2 here), extra, then kind. Nothing is
     * checked here, so the caller must match the combination for the kind.
     */
    public TaskCompletionHandler(Object context, Object context2, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.payload = context2;
        this.extra = extra;
    }

    @Override
    public void onComplete(Task taskObj) {
        switch (kind) {
            case 0: {
                // Location settings check finished: start location updates when a location permission is granted.
                Context context = (Context) this.context;
                PendingRequest pendingRequest = (PendingRequest) this.payload;
                LocationRequest locationRequest = (LocationRequest) this.extra;
                try {
                    // getResult(ApiException.class) rethrows an ApiException failure as itself, so
                    // a settings problem reaches the catch below. A failure of any other type is
                    // thrown as RuntimeExecutionException, which this case does not catch.
                    LocationSettingsResponse response = (LocationSettingsResponse) ((Task<?>) taskObj).getResult(ApiException.class);
                    // 0 is PackageManager.PERMISSION_GRANTED, so either fine or coarse location
                    // permission is enough to request updates.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
                        // Updates go to the static LocationHelper.locationCallback, shared by
                        // every request made this way, on the Looper of the thread running this
                        // listener.
                        client.requestLocationUpdates(locationRequest, LocationHelper.locationCallback, Looper.myLooper());
                        if (pendingRequest != null) {
                            pendingRequest.callback.onToggled(true);
                        }
                    } else if (pendingRequest != null) {
                        // Without either permission, no updates are requested, yet the callback
                        // still receives onToggled(true), the same signal as the granted path.
                        pendingRequest.callback.onToggled(true);
                    }
                } catch (ApiException exp) {
                    // On an ApiException, the host shows a warning with
                    // R.string.initialize_location whose action is a DeleteConfirmListener of kind
                    // 2 carrying the exception, host and callback. With no pendingRequest, nothing
                    // is shown and onToggled is not called.
                    if (pendingRequest != null) {
                        EventEncoder callback = pendingRequest.callback;
                        int resId = R.string.initialize_location;
                        DeleteConfirmListener listener = new DeleteConfirmListener(exp, pendingRequest.host, callback, 2);
                        DialogHelper.showWarningWithAction(pendingRequest.host, resId, listener);
                    }
                }
                break;
            }
            case 1: {
                // Collects the auth and AppCheck tokens into the call headers.
                Q_2 metadata = new Q_2();
                // taskObj is not read in this case. The two tasks come from context and extra and
                // must already be complete: an unfinished task reports isSuccessful() false with a
                // null exception, so it takes the failure path that ends in payload.b.
                Task<String> authTask = (Task<String>) this.context;
                if (authTask.isSuccessful()) {
                    String authToken = (String) authTask.getResult();
                    T6.i_2.a("FirestoreCallCredentials", "Successfully fetched auth token.");
                    // A successful task with a null token adds no bearer entry, and processing
                    // continues.
                    if (authToken != null) {
                        metadata.f(S6.m_2.c, "Bearer ".concat(authToken));
                    }
                } else {
                    Exception exception = authTask.getException();
                    // Only these two exceptions are tolerated; they log and continue without a
                    // token. Any other failure is passed to payload.b and returns before the
                    // AppCheck task is examined.
                    if (exception instanceof FirebaseApiNotAvailableException) {
                        T6.i_2.a("FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
                    } else if (exception instanceof FirebaseNoSignedInUserException) {
                        T6.i_2.a("FirestoreCallCredentials", "No user signed in, not using authentication.");
                    } else {
                        T6.i_2.d("FirestoreCallCredentials", "Failed to get auth token: %s.", exception);
                        ((n9.b_2.a_2) this.payload).b(c0_2.j.f(exception));
                        return;
                    }
                }
                // From here exactly one of payload.a or payload.b runs. payload.b runs on a
                // non-tolerated AppCheck failure; otherwise payload.a receives metadata with
                // whatever entries were collected, possibly none.
                Task<String> appCheckTask = (Task<String>) this.extra;
                if (appCheckTask.isSuccessful()) {
                    String token = (String) appCheckTask.getResult();
                    // An empty AppCheck token is skipped just like a null one.
                    if (token != null && !token.isEmpty()) {
                        T6.i_2.a("FirestoreCallCredentials", "Successfully fetched AppCheck token.");
                        metadata.f(S6.m_2.d, token);
                    }
                } else {
                    Exception exception = appCheckTask.getException();
                    // Here a FirebaseNoSignedInUserException is not tolerated and goes to
                    // payload.b, unlike in the auth step.
                    if (exception instanceof FirebaseApiNotAvailableException) {
                        T6.i_2.a("FirestoreCallCredentials", "Firebase AppCheck API not available.");
                    } else {
                        T6.i_2.d("FirestoreCallCredentials", "Failed to get AppCheck token: %s.", exception);
                        ((n9.b_2.a_2) this.payload).b(c0_2.j.f(exception));
                        return;
                    }
                }
                ((n9.b_2.a_2) this.payload).a(metadata);
                break;
            }
            case 2: {
                // Starts the created call with the client headers.
                S6.p_2 channel = (S6.p_2) this.context;
                e_2[] clientCall = (e_2[]) this.payload;
                BaseStream.StreamCallback callback = (BaseStream.StreamCallback) this.extra;
                // getResult throws RuntimeExecutionException if the creating task failed. The call
                // is stored in the one-element array before S6.n_2 is built with that same array.
                e_2 call = clientCall[0] = (e_2) taskObj.getResult();
                S6.n_2 callListener = new S6.n_2(channel, callback, clientCall);
                Q_2 clientDispatcher = new Q_2();
                clientDispatcher.f(S6.p_2.g, S6.p_2.j + " fire/25.1.1 grpc/");
                clientDispatcher.f(S6.p_2.h, channel.e);
                clientDispatcher.f(S6.p_2.i, channel.e);
                S6.l_2 metadataSource = channel.f;
                // The heartbeat, user-agent and application-id entries are added only when
                // channel.f is set and both providers return non-null. A heartbeat code of 0 and
                // an empty application id are each left out, while the user agent is still added.
                if (metadataSource != null) {
                    Provider<HeartBeatInfo> codeProvider = metadataSource.a;
                    if (codeProvider.get() != null) {
                        Provider<UserAgentPublisher> valueProvider = metadataSource.b;
                        if (valueProvider.get() != null) {
                            int code = codeProvider.get().getHeartBeatCode("fire-fst").getCode();
                            if (code != 0) {
                                clientDispatcher.f(S6.l_2.d, Integer.toString(code));
                            }

                            clientDispatcher.f(S6.l_2.e, valueProvider.get().getUserAgent());
                            FirebaseOptions options = metadataSource.c;
                            if (options != null) {
                                String optionValue = options.getApplicationId();
                                if (optionValue.length() != 0) {
                                    clientDispatcher.f(S6.l_2.f, optionValue);
                                }
                            }
                        }
                    }
                }
                // The call is started with its listener and headers before the TaskDispatcher of
                // kind 12 is handed to callback.a. call and clientCall[0] are the same object, so
                // c() acts on the call just started.
                call.e(callListener, clientDispatcher);
                TaskDispatcher nit = new TaskDispatcher(callback, 12);
                callback.a.a(nit);
                clientCall[0].c();
                break;
            }
            case 3: {
                // Runs the continuation and passes its result or failure on.
                Continuation continuation = (Continuation) this.payload;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.extra;
                StorageTask sourceTask = (StorageTask) this.context;
                Object result;
                try {
                    // The continuation receives the StorageTask held in context; taskObj itself is
                    // not passed on.
                    result = continuation.then(sourceTask);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // the source fails with the original error. A cause that is an Error, or null,
                    // leaves the wrapper itself as the failure.
                    if (e.getCause() instanceof Exception) {
                        completionSource.setException((Exception) e.getCause());
                        return;
                    }
                    completionSource.setException(e);
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
                // The continuation may already have completed the source. setResult on a completed
                // TaskCompletionSource throws IllegalStateException, so in that case the result is
                // dropped.
                if (!completionSource.getTask().isComplete()) {
                    completionSource.setResult(result);
                }
                return;
            }
            default: {
                // Branch loaded: continue directly, or first show its information text for acknowledgement.
                LoginBaseFragment fragment = (LoginBaseFragment) this.context;

                // A failed task, or a snapshot that is null or does not exist, resets through
                // setLoading(false). Only a failed task also shows the error dialog.
                if (taskObj.isSuccessful()) {
                    com.google.firebase.firestore.DocumentSnapshot snapshot = (com.google.firebase.firestore.DocumentSnapshot) taskObj.getResult();
                    if ((snapshot != null) && snapshot.exists()) {
                        final Branch branch = JsonUtils.fromMap(snapshot.getData(), Branch.class);
                        // The id comes from snapshot.getId(), not from the map.
                        branch.setId(snapshot.getId());

                        // A null information text sends the user straight on through
                        // registerPushAndOpen. Any non-null text, even an empty string, shows the
                        // acknowledgement dialog.
                        if (branch.getUserInformationText() == null) {
                            fragment.registerPushAndOpen((Employee) this.payload, (SessionEventDTO) this.extra);
                        } else {
                            fragment.activity.hideLoading();
                            final SessionEventDTO sessionEvent = (SessionEventDTO) this.extra;
                            final Employee employee = (Employee) this.payload;
                            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(fragment.activity, R.style.MyMaterialAlertDialog);
                            alertDialog.setIcon(2131689472);
                            alertDialog.setTitle(fragment.getString(R.string.tc));
                            // With cancel disabled, back presses and outside taps do not close the
                            // dialog. The user has to use one of the two buttons, whose listeners
                            // are given the dialog.
                            alertDialog.setCancelable(false);
                            View dialogView = fragment.getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
                            AppCompatCheckBox tcCB = dialogView.findViewById(R.id.email_notifications_check_box);
                            TextView msg = dialogView.findViewById(R.id.tc_message);
                            Button newTaskBtn = dialogView.findViewById(R.id.acknowledgeOK);
                            Button closeDailog = dialogView.findViewById(R.id.acknowledgeCancel);
                            msg.setText(branch.getUserInformationText());
                            // OK starts disabled and gray. ConsentToggleListener is handed the
                            // fragment and this button, so enabling it depends on that listener
                            // reacting to the checkbox.
                            newTaskBtn.setEnabled(false);
                            newTaskBtn.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(fragment.activity, R.color.designx_dashboard_button_gray));
                            tcCB.setOnCheckedChangeListener(new ConsentToggleListener(fragment,newTaskBtn));
                            alertDialog.setView(dialogView);

                            // Created before the button listeners are set because both
                            // BranchChipListener and ArchiveActionListener take this Dialog
                            // instance.
                            final Dialog dialog = alertDialog.create();
                            // OK passes employee and sessionEvent on through BranchChipListener of
                            // kind 2. The cancel button uses ArchiveActionListener of kind 12.
                            newTaskBtn.setOnClickListener(new BranchChipListener(fragment, dialog, employee, sessionEvent, 2));
                            closeDailog.setOnClickListener(new ArchiveActionListener(12,fragment, dialog));

                            dialog.show();
                        }
                    }else {
                        fragment.setLoading(false);
                    }
                } else {
                    fragment.setLoading(false);
                    LocationErrorDialog.showLocationError(fragment.activity, taskObj.getException());
                }
                break;
            }
        }
    }
}
