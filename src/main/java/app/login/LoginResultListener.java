/*
 * Handles two Firestore task results for the PIN screen, chosen by action. Action 0 shows the
 * forgot-PIN link only when its task succeeds. Any other action treats the result as the employee
 * query for the submitted PIN. No match counts toward a lockout. A match builds the Employee,
 * keeps only its branches that are assigned to the device, and hands it with a new login session
 * event to chooseBranch.
 */
package app.login;

import app.util.JsonUtils;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.LocationErrorDialog;
import app.callbacks.BaseActivity;
import app.prefs.FeatureFlags;
import androidx.core.text.HtmlCompat;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.SessionEventType;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Customer;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.FragmentLoginPinBinding;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public final class LoginResultListener implements OnCompleteListener {
    public final int action;
    public final LoginPinFragment fragment;

    public LoginResultListener(LoginPinFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        LoginPinFragment loginPinFragment = this.fragment;
        switch (this.action) {
            case 0:
                // A failure that has no exception leaves the link's visibility unchanged.
                if (task.isSuccessful()) {
                    ((FragmentLoginPinBinding) loginPinFragment.binding).tvForgotPin.setVisibility(View.VISIBLE);
                    return;
                } else if (task.getException() != null) {
                    task.getException().getMessage();
                    ((FragmentLoginPinBinding) loginPinFragment.binding).tvForgotPin.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            default:
                if (task.isSuccessful()) {
                    // A null result and an empty document list both count as no match.
                    if (task.getResult() == null || ((QuerySnapshot) task.getResult()).getDocuments().isEmpty()) {
                        loginPinFragment.setLoading(false);
                        // countdownSeconds works as a miss counter here. On the third miss since
                        // the last reset (counts 1, 2, then 3), the current time is stored as
                        // ERROR_LOGIN_DATE, lockout is turned on and the count goes back to 0.
                        // Earlier misses only show a warning.
                        loginPinFragment.countdownSeconds++;
                        if (loginPinFragment.countdownSeconds >= 3) {
                            long currentTimeMillis = System.currentTimeMillis();
                            FeatureFlags.preferences.edit().putLong("ERROR_LOGIN_DATE", currentTimeMillis).apply();
                            loginPinFragment.setLockoutState(true);
                            loginPinFragment.countdownSeconds = 0;
                            String stringRes = loginPinFragment.getString(R.string.error_login_lockout);
                            String str2 = stringRes + " <br/>" + loginPinFragment.getString(R.string.action_remains) + " : " + loginPinFragment.getString(R.string.other_challenge, 60);
                            BaseActivity baseActivity = loginPinFragment.activity;
                            String stringRes2 = loginPinFragment.getString(R.string.timeout);
                            // The message contains a <br/> tag, so it is parsed as HTML and
                            // flattened to plain text before it goes into the error dialog. API 24
                            // and later use HtmlCompat in legacy mode.
                            if (Build.VERSION.SDK_INT >= 24) {
                                str2 = HtmlCompat.fromHtml(str2, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                            } else {
                                str2 = Html.fromHtml(str2).toString();
                            }
                            DialogHelper.showDialog(R.layout.dialog_error, baseActivity, null, null, str2, stringRes2, false);
                            return;
                        }
                        DialogHelper.showWarningDialog(loginPinFragment.activity, R.string.error_data_actual);
                        return;
                    }
                    // The PIN is stored only after a matching document is found, and only the
                    // first document is used if several match.
                    FeatureFlags.putString("PIN", loginPinFragment.submittedPin);
                    DocumentSnapshot document = ((QuerySnapshot) task.getResult()).getDocuments().get(0);
                    document.getId();
                    Employee employeeRes = JsonUtils.fromMap(document.getData(), Employee.class);
                    employeeRes.setId(document.getId());
                    // The employee is set on the shared AppConfig instance before branch selection
                    // begins.
                    AppConfig.instance.employee = employeeRes;
                    SessionEventDTO session = new SessionEventDTO();
                    session.employeeId = employeeRes.getId();
                    session.deviceId = FeatureFlags.getString("deviceId");
                    session.deviceSn = AppUtils.getSerialNumber();
                    session.deviceDate = System.currentTimeMillis();
                    session.sessionEventType = SessionEventType.LOGIN;
                    // Keeps only the employee branches whose IDs also appear on the device. The
                    // customer comes from the device's copy, or is built from Branch.getCustomerId
                    // when that copy has no Customer object. For example, employee branches A and
                    // B against device branches B and C leave only B. If either list is null, the
                    // employee ends up with an empty list, which chooseBranch treats as having no
                    // branch.
                    List<Branch> branchList = AppConfig.instance.device.getBranches();
                    List<Branch> employeeReBranchList = employeeRes.getBranches();
                    ArrayList<Branch> arrayList = new ArrayList<>();
                    if (!(employeeReBranchList == null || branchList == null)) {
                        for (Branch employeeReBranch : employeeReBranchList) {
                            for (Branch branch : branchList) {
                                if (employeeReBranch.getId().equals(branch.getId())) {
                                    if (branch.getCustomer() == null) {
                                        employeeReBranch.setCustomer(new Customer());
                                        employeeReBranch.getCustomer().setId(Branch.getCustomerId(branch));
                                    } else {
                                        employeeReBranch.setCustomer(branch.getCustomer());
                                    }
                                    arrayList.add(employeeReBranch);
                                }
                            }
                        }
                    }
                    // The filtered list replaces the employee's own branches, so chooseBranch sees
                    // only the branches assigned to the device.
                    employeeRes.setBranches(arrayList);
                    loginPinFragment.chooseBranch(employeeRes, session);
                    return;
                }
                // A failed query ends loading and shows the exception through the location error
                // dialog.
                loginPinFragment.setLoading(false);
                LocationErrorDialog.showLocationError(loginPinFragment.activity, task.getException());
                return;
        }
    }
}
