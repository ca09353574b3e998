/*
 * Handles the device login REST response for the PIN screen and turns it into either a warning or
 * the next login step. An HTTP error or a missing body ends loading and shows a warning, and a 401
 * status gets its own dialog. When the data reports ResponseSuccess, the access and refresh tokens
 * are stored and the access token is passed to the fragment's validateToken; every other result
 * state maps to a specific warning. Transport failures reach onFailure, which shows the
 * throwable's message.
 */
package app.login;

import app.util.DialogHelper;
import app.scanner.CallbackDispatcher;
import app.prefs.FeatureFlags;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.DeviceLoginResult;
import com.bravofen.audit.data.res.FirebaseAuthentication;
import com.bravofen.audit.utils.data.rest.ApiResponse;

import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class DeviceLoginCallback implements Callback<ApiResponse<FirebaseAuthentication>> {
    public final LoginPinFragment fragment;

    public DeviceLoginCallback(LoginPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<ApiResponse<FirebaseAuthentication>> call, retrofit2.Response<ApiResponse<FirebaseAuthentication>> response) {
        Response response2 = response.raw();
        ApiResponse apiResponse = (ApiResponse) response.body();
        LoginPinFragment loginPinFragment = this.fragment;
        // A response counts as good only when it has a body, a successful status and exactly code
        // 200. For example, a 201 or a 204 falls into the error branch and shows its code in the
        // formatted message.
        if (apiResponse == null || !response2.isSuccessful() || response2.code() != 200) {
            if (response2.code() == 401) {
                loginPinFragment.setLoading(false);
                DialogHelper.showWarningDialog(loginPinFragment.activity, 2131821847);
                return;
            }
            loginPinFragment.setLoading(false);
            DialogHelper.showWarningMessage(loginPinFragment.activity, loginPinFragment.getString(2131821939, response2.code()));
            return;
        }
        FirebaseAuthentication firebaseAuthentication2 = (FirebaseAuthentication) apiResponse.getData();
        if (firebaseAuthentication2 != null) {
            // Loading stays on here because validateToken carries the login forward. The tokens
            // are stored first so that later steps such as signInWithToken can read AUTH_TOKEN.
            if (firebaseAuthentication2.getState() == DeviceLoginResult.ResponseSuccess) {
                loginPinFragment.setLoading(true);
                FeatureFlags.putString("AUTH_TOKEN", ((FirebaseAuthentication) apiResponse.getData()).getToken());
                FeatureFlags.putString("AUTH_REFRESH_TOKEN", ((FirebaseAuthentication) apiResponse.getData()).getRefresh());
                // The CallbackDispatcher built with this callback and 18 receives the outcome of
                // the validation.
                loginPinFragment.validateToken(((FirebaseAuthentication) apiResponse.getData()).getToken(), new CallbackDispatcher(this, 18));
                return;
            }
            // Any state other than ResponseSuccess ends loading before the warning is chosen; an
            // unlisted state falls through to the generic access-denied dialog.
            loginPinFragment.setLoading(false);
            if (firebaseAuthentication2.getState() == DeviceLoginResult.DeviceAndBranchNotSameBranch) {
                DialogHelper.showWarningDialog(loginPinFragment.activity, R.string.error_assign_device);
                return;
            } else if (firebaseAuthentication2.getState() == DeviceLoginResult.UserNotAssignedDevice) {
                DialogHelper.showWarningDialog(loginPinFragment.activity, R.string.error_user_assigned);
                return;
            } else if (firebaseAuthentication2.getState() == DeviceLoginResult.DeviceNotFound) {
                DialogHelper.showWarningMessage(loginPinFragment.activity, loginPinFragment.getString(R.string.format_errors, loginPinFragment.getString(R.string.action_device)));
                return;
            } else if (firebaseAuthentication2.getState() == DeviceLoginResult.EmployeeNotFound) {
                DialogHelper.showWarningMessage(loginPinFragment.activity, loginPinFragment.getString(R.string.format_errors, loginPinFragment.getString(R.string.error_user_permission_denied)));
                return;
            } else if (firebaseAuthentication2.getState() == DeviceLoginResult.OrganizationNotFound) {
                DialogHelper.showWarningMessage(loginPinFragment.activity, loginPinFragment.getString(R.string.format_errors, loginPinFragment.getString(R.string.error_organization_denied)));
                return;
            } else {
                DialogHelper.showWarningDialog(loginPinFragment.activity, R.string.error_access_denied);
                return;
            }
        } else {
            // A successful response that carries no data is treated as denied access.
            loginPinFragment.setLoading(false);
            DialogHelper.showWarningDialog(loginPinFragment.activity, R.string.error_access_denied);
        }
    }

    @Override
    public final void onFailure(Call<ApiResponse<FirebaseAuthentication>> call, Throwable th) {
        LoginPinFragment loginPinFragment = this.fragment;
        // Loading is cleared first so that the screen behind the warning is usable again.
        loginPinFragment.setLoading(false);
        th.getMessage();
        DialogHelper.showWarningMessage(loginPinFragment.activity, th.getMessage());
    }
}
