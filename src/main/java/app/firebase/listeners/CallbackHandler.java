/*
 * Success listener whose tag picks one of three behaviours for three untyped captured values. Tag
 * 0 takes a storage download Uri and hands it to AuditMediaUploader. Tag 1 chains tasks: it runs a
 * SuccessContinuation on the result and relays the returned task's success, failure or
 * cancellation to a completion source and a cancellation token source. Any other tag finishes
 * login with a new device token: it stores the token, records a session event, sets the current
 * employee and starts the menu activity, closing the activity that hosts the login fragment.
 */
package app.firebase.listeners;

import android.content.Intent;
import android.net.Uri;

import app.audit.firestore.SaverHelper;
import app.audit.firestore.SessionFirestoreWriter;
import app.audit.tasks.FailureHandler;
import app.callbacks.BaseActivity;
import app.firebase.AppServices;
import app.login.LoginBaseFragment;
import app.util.AppUtils;

import app.common.ListUtils;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.firestore.AuditQuestionMediaFbDTO;
import com.bravofen.audit.data.req.SessionEmployeeFcmDTO;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.req.TokenFCMDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.offline.OfflineMedia;
import com.bravofen.audit.data.res.offline.OfflineMediaData;
import com.bravofen.audit.utils.service.FirebaseCloudService;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FieldValue;

import app.common.SuccessHandler;
import app.prefs.FeatureFlags;
import security.RandomHolder;

import java.security.SecureRandom;

public final class CallbackHandler implements OnSuccessListener {
    public final int tag;

    /**
     * What first, second and third must be depends on tag. onSuccess casts them without checks, so
     * a mismatch surfaces as a ClassCastException only when the task succeeds.
     */
    public CallbackHandler(Object first, Object second, Object third, int tag) {
        this.tag = tag;
        this.value1 = first;
        this.value2 = second;
        this.value3 = third;
    }

    public final Object value1;
    public final Object value2;
    public final Object value3;

    @Override
    public final void onSuccess(Object object) {
        switch (tag) {
            case 0:
                // value1 is the media entry, value2 its batch and value3 the question media DTO.
                // saveServerPath runs first, saving the batch under the id that addMedia removes
                // from preferences once the last item arrives.
                AuditMediaUploader.saveServerPath(((Uri) object).toString(), (OfflineMedia) value1, (OfflineMediaData) value2);
                AuditMediaUploader.addMedia(((Uri) object).toString(), ((OfflineMedia) value1).getMediaType(), (AuditQuestionMediaFbDTO) value3, ((OfflineMediaData) value2).getTotalMediaCount(), ((OfflineMediaData) value2).getId());
                break;

            case 1:
                // value1 is the continuation, value2 the source completed from the chained task,
                // and value3 the token source cancelled when that task is cancelled.
                SuccessContinuation continuation = (SuccessContinuation) value1;
                TaskCompletionSource completionSource = (TaskCompletionSource) value2;
                Task task = null;
                try {
                    task = continuation.then(object);
                } catch (RuntimeExecutionException executionException) {
                    if (executionException.getCause() instanceof Exception) {
                        completionSource.setException((Exception) executionException.getCause());
                    } else {
                        completionSource.setException(executionException);
                    }
                    return;
                } catch (Exception exception) {
                    completionSource.setException(exception);
                    return;
                }

                task.addOnSuccessListener(new SuccessHandler(completionSource, 4));
                task.addOnFailureListener(new FailureHandler(completionSource, 2));
                CancellationTokenSource tokenSource = (CancellationTokenSource) value3;
                task.addOnCanceledListener(() -> tokenSource.cancel());
                break;

            default:
                // object is the device token; value1 is the login fragment, value2 the session
                // event and value3 the logged-in employee.
                String token = (String) object;
                LoginBaseFragment fragment = (LoginBaseFragment) value1;

                int flags = FirebaseCloudService.defaultFlags;
                TokenFCMDTO tokenDto = new TokenFCMDTO();
                tokenDto.setDeviceSn(AppUtils.getSerialNumber());
                tokenDto.setToken(token);

                SaverHelper saver = AppServices.instance.saver;
                CollectionReference tokens = AppServices.accountDocument().collection("tokenFCM");
                SecureRandom random = RandomHolder.random;
                StringBuilder builder = new StringBuilder();

                // Random 20-character document id
                for (int index = 0; index < 20; ++index) {
                    // nextInt(62) matches the 62-character alphabet, so every index is valid.
                    builder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(RandomHolder.random.nextInt(62)));
                }
                String documentId = builder.toString();
                // The write is started but not awaited; the session record and navigation below go
                // ahead whatever its outcome.
                tokens.document(documentId).set(tokenDto).addOnSuccessListener(new SuccessHandler(tokenDto, 14)).addOnFailureListener(new FailureHandler(tokenDto, 12));

                SessionEmployeeFcmDTO sessionDto = new SessionEmployeeFcmDTO();
                SessionEventDTO eventDto = (SessionEventDTO) value2;
                sessionDto.setEmployeeId(eventDto.getEmployeeId());
                sessionDto.setBranchId(eventDto.getBranchId());
                sessionDto.setSessionEventType(eventDto.getSessionEventType());
                sessionDto.setDeviceDate(eventDto.getDeviceDate());
                sessionDto.setDeviceSn(eventDto.getDeviceSn());
                sessionDto.setApp("Audit");
                // Server timestamp placeholder: Firestore fills in the date at write time instead
                // of using the device clock.
                sessionDto.setDate(FieldValue.serverTimestamp());
                sessionDto.setDeviceTokenFCM(token);

                SessionFirestoreWriter writer = AppServices.instance.encoder;
                // The organization id comes from stored preferences, not from the session event.
                String organizationId = FeatureFlags.getString("organizationId");
                SessionFirestoreWriter.saveSessionEmployeeFcm(organizationId, sessionDto);
                AppConfig config = AppConfig.instance;
                Employee employee = (Employee) value3;
                // The global current employee gets the object with every branch; the intent below
                // may carry a narrowed copy.
                config.employee = employee;

                Intent intent = new Intent(fragment.activity, MenuActivity.class);
                intent.putExtra(MenuActivity.EXTRA_AUTHORIZATIONS, fragment.authorizations);

                if (!ListUtils.isEmpty(employee.getBranches())) {
                    String branchId = FeatureFlags.getString("branchId");
                    // Example: branches A, B and C with stored branchId B put a copy holding only
                    // B in the intent; with no matching id, the copy goes unchanged.
                    Employee selected = employee.clone();

                    // Keep only the currently selected branch
                    for (Branch branch : employee.getBranches()) {
                        if (branchId.equals(branch.getId())) {
                            selected.getBranches().clear();
                            selected.getBranches().add(branch);
                            break;
                        }
                    }
                    intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, selected);
                } else {
                    intent.putExtra(MenuActivity.EXTRA_EMPLOYEE, (Employee) value3);
                }

                BaseActivity activity = fragment.activity;
                intent.addFlags(268468224);
                activity.startActivity(intent);
                // The hosting activity is finished right after the menu is started.
                activity.finish();
                break;
        }
    }
}
