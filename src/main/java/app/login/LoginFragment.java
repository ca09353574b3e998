/*
 * Runs the login screen: it checks the typed e-mail and password, sends a device login, and acts
 * on the returned state by storing tokens and device settings, opening an SMS code dialog or
 * showing an error. A remembered account can log in on its own: a stored token with over a minute
 * left is validated at once, otherwise the stored refresh token is exchanged for a new one first.
 * resetState loads the employee by GraphQL query, records a LOGIN session event and hands both to
 * chooseBranch. Three failed logins in a row store a timestamp and lock the login button, with a
 * one-second timer posting UI updates. Each network method builds its own HTTP client and API
 * proxy with 60-second timeouts.
 */
package app.login;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.bravofen.audit.R;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AccountType;
import com.bravofen.audit.data.enums.LoginState;
import com.bravofen.audit.data.enums.SessionEventType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.req.LoginDTO;
import com.bravofen.audit.data.req.SessionEventDTO;
import com.bravofen.audit.data.res.ApiConfig;
import com.bravofen.audit.data.res.ApiLogin;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.databinding.ActivityLoginBinding;
import com.bravofen.audit.databinding.DialogSmsVerificationCodeBinding;
import com.bravofen.audit.databinding.FragmentLoginBinding;
import com.bravofen.audit.utils.data.rest.ApiResponse;
import com.bravofen.audit.config.ServerUrls;

import io.jsonwebtoken.Jwts;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.internal.Util;

import app.api.AuditApi;
import app.scanner.CallbackDispatcher;
import androidx.core.text.HtmlCompat;
import com.google.gson.Gson;
import handlers.QueryCallback;
import app.loading.EmployeeLoadCallback;
import app.logging.AppLogger;
import app.network.AuthInterceptor;
import app.security.EncryptedPrefs;
import app.prefs.FeatureFlags;
import storage.TokenKeyResolver;
import app.ui.UiRunnable;
import text.QueryBuilder;
import app.util.AppUtils;
import app.util.DialogButtonColorizer;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.util.TextHelper;

import va.r_2;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps the login request that is shared by the first attempt and the SMS retry, the count of
 * failed attempts and the timer behind the lock.
 */
public class LoginFragment extends LoginBaseFragment<FragmentLoginBinding> {
    /**
     * Used as the log tag when the employee query in resetState fails.
     */
    public final String logTag = LoginFragment.class.getSimpleName();
    /**
     * Counts failed logins for this fragment instance only; handleLoginError raises it and sets it
     * back to 0 once it reaches 3 and the lock is applied.
     */
    public int failedLoginCount = 0;
    /**
     * Only one timer is kept: setLoginLocked cancels the old one before it makes a new one, and
     * onDestroy cancels the one still running.
     */
    public Timer countdownTimer;
    /**
     * One request object serves both steps: validateAndLogin fills in the username and password
     * and clears the code, and the SMS dialog sets only the code and sends this same object again,
     * so the credentials from the first attempt carry over.
     */
    public final LoginDTO loginRequest = new LoginDTO();

    /**
     * Scheduled by setLoginLocked to run right away and then every second while the lock is set.
     */
    public final class CountdownTask extends TimerTask {
        @Override
        public final void run() {
            // Timer runs its tasks on its own background thread, so the view update must be posted
            // to the UI thread here.
            activity.runOnUiThread(new UiRunnable(LoginFragment.this, 8));
        }
    }

    /** Receives the employee loaded after the login. */
    public interface Listener extends EmployeeLoadCallback {
    }

    /** Reply to the token refresh of the auto-login; its token check goes on from here. */
    public abstract class ConsentListenerA implements Callback<ApiResponse<ApiLogin>> {
        public final LoginFragment outer = LoginFragment.this;
    }

    /** Reply to the e-mail and password login; its token check goes on from here. */
    public abstract class ConsentListenerC implements Callback<ApiResponse<ApiLogin>> {
        public final LoginFragment outer = LoginFragment.this;
    }

    @Override
    public final void setupListeners() {
        binding.cbRememberMe.setOnCheckedChangeListener(new CredentialClearListener());

        binding.tatEmail.setOnEditorActionListener(new ImeSubmitListener(this, 0));

        binding.tetPassword.setOnEditorActionListener(new ImeSubmitListener(this, 1));

        binding.btnLogin.setOnClickListener(new LoginClickListener(this, 0));

        binding.ibAppDetail.setOnClickListener(new LoginClickListener(this, 1));
    }

    /**
     * Covers both loading indicators, the activity's progress bar and its overlay, and disables
     * the login and app-detail buttons so that no second request can start while one is pending;
     * INVISIBLE keeps the bar's layout space.
     */
    @Override
    public final void setLoading(boolean isLoading) {
        ((ActivityLoginBinding) ((LoginActivity) activity).binding).pbLogin.setVisibility(
                isLoading ? View.VISIBLE : View.INVISIBLE);
        binding.btnLogin.setEnabled(!isLoading);
        binding.ibAppDetail.setEnabled(!isLoading);

        if (isLoading) ((LoginActivity) activity).showDefaultLoading();
        else ((LoginActivity) activity).hideLoading();
    }

    // show SMS verification code dialog
    public static void showSmsDialog(LoginFragment loginFragment) {
        // define smsDialog layout & views
        final DialogSmsVerificationCodeBinding smsDialogBinding =
                DialogSmsVerificationCodeBinding.inflate(LayoutInflater.from(loginFragment.activity));
        // Focus goes to the PIN view so the code can be typed straight away once the dialog opens.
        smsDialogBinding.pvVerificationCode.requestFocus();
        // When every digit is entered, the PIN text is parsed as a decimal integer and the login
        // is sent again; for example "0421" is sent as 421.
        smsDialogBinding.pvVerificationCode.setOnPinCompletionListener(pin -> {
            loginFragment.loginRequest.verificationCode =
                    Integer.parseInt(String.valueOf(smsDialogBinding.pvVerificationCode.getText()));
            loginFragment.performLogin(loginFragment.loginRequest);
        });

        // define smsDialog with views
        final AlertDialog smsDialog = new AlertDialog.Builder(loginFragment.activity)
                .setIcon(2131689472)
                .setTitle(loginFragment.activity.getString(R.string.title_verify_identity))
                .setNegativeButton(loginFragment.activity.getString(android.R.string.cancel), null)
                .create();
        // The custom layout is set after create(), which AlertDialog allows as long as show() has
        // not yet been called.
        smsDialog.setView(smsDialogBinding.getRoot());
        // Back presses and touches outside the dialog do not close it; only the Cancel button
        // does, and its null listener does nothing except the default dismiss.
        smsDialog.setCancelable(false);

        // Runs when the dialog is shown, because AlertDialog creates its buttons only at that
        // point.
        smsDialog.setOnShowListener(new DialogButtonColorizer(
                smsDialog, loginFragment.activity, 3));

        // try to show dialog
        try {
            // show() can throw, for example when the activity window is no longer valid; the
            // exception is caught and the dialog is simply not shown.
            smsDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void initViews() {
        // Focus and a visible soft keyboard let the user start typing the e-mail as soon as the
        // screen opens.
        binding.tatEmail.requestFocus(); // for focus on email field
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // check login error date
        long lastError = UiRunnable.lockRemaining();
        // A positive remaining time puts the lock back in place and restarts the countdown, so a
        // lock set before the fragment was recreated is still applied.
        if (0L < lastError) setLoginLocked(true);

        // restore previously remembered account
        EncryptedPrefs encryptedPrefs = FeatureFlags.encryptedPrefs;
        // Both keys are needed; they are written together at a successful login only when
        // remember-me is checked.
        if (encryptedPrefs.contains("WORK_EMAIL") && encryptedPrefs.contains("PASSWORD")) {
            binding.tatEmail.setText(FeatureFlags.getString("WORK_EMAIL"));
            binding.tetPassword.setText(FeatureFlags.getString("PASSWORD"));
            // Checking the box also satisfies the first condition autoLogin checks.
            binding.cbRememberMe.setChecked(true);
        }
    }

    public final void validateAndLogin() {
        // Leaves at once when the shared click guard refuses, so a quick double tap does not send
        // two logins.
        if (!AppUtils.isClickAllowed()) return;

        // validate email
        String email = binding.tatEmail.getText().toString();
        // An empty field or text that does not match Android's e-mail pattern counts as invalid;
        // the password is not checked until the e-mail passes.
        boolean isEmailValid = !TextUtils.isEmpty(email) &&
                Patterns.EMAIL_ADDRESS.matcher(email).matches();
        binding.tvEmailError.setVisibility(isEmailValid ? View.INVISIBLE : View.VISIBLE);
        if (!isEmailValid) {
            binding.tvEmailError.setText(getString(R.string.error_email_invalid));
            fadeInView(binding.tvEmailError);
            return;
        }

        // validate password
        String password = String.valueOf(binding.tetPassword.getText());
        // The password must be non-blank and at least 4 characters after trimming: "  ab  " trims
        // to "ab" (length 2) and is rejected, while "abcd" passes. The untrimmed text is what gets
        // sent.
        boolean isPasswordValid = !TextHelper.isBlank(password) && password.trim().length() >= 4;
        if (!isPasswordValid) {
            binding.tvPasswordError.setText(getString(R.string.minimum_password_length, 4));
        }
        binding.tvPasswordError.setVisibility(isPasswordValid ? View.INVISIBLE : View.VISIBLE);
        // The fade is played whether or not the error view is now visible.
        fadeInView(binding.tvPasswordError);
        if (!isPasswordValid) return;
        else setLoading(true);

        // set email & password values
        loginRequest.username = binding.tatEmail.getText().toString();
        loginRequest.password = String.valueOf(binding.tetPassword.getText());
        // Clearing the code keeps a code typed for an earlier SMS step from being sent with a
        // fresh login.
        loginRequest.verificationCode = null;
        loginRequest.setFirstInit(true);

        performLogin(loginRequest);
    }

    // call login api
    public final void performLogin(LoginDTO loginRequest) {
        // build the API client
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // The same interceptor type is added in each of the three methods that call the API.
        AuthInterceptor authInterceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(authInterceptor);
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, timeoutUnit);
        clientBuilder.readTimeout(60, timeoutUnit);
        clientBuilder.writeTimeout(60, timeoutUnit);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        // The base URL comes from ServerUrls, given a default address.
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 callAdapterFactory = new va.i_2(callbackExecutor);
        // This flag is used twice: it picks which call adapter factories are added and how many
        // converters are added after the configured ones.
        int platformFlag = platform.a ? 1 : 0;
        // With the flag set, an extra factory is put ahead of the one built on the callback
        // executor; without it, the executor-based factory is the only one.
        adapterFactories.addAll(platformFlag != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, callAdapterFactory})
                : Collections.singletonList(callAdapterFactory));
        ArrayList converters = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
        app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(platformFlag != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor);
        // Java dynamic proxies can only implement interfaces, so any other type is rejected before
        // the proxy is created.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over AuditApi and each of its super-interfaces; a generic interface
        // anywhere in that tree is rejected, and when it is not AuditApi itself the message names
        // AuditApi as well.
        ArrayDeque interfaces = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!interfaces.isEmpty()) {
            Class candidate = (Class) interfaces.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }
        // Every AuditApi method called on this object goes to the invocation handler built from
        // the client assembled above.
        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new va.v_2(retrofit));

        // set login values
        final String username = loginRequest.getUsername();
        final String password = loginRequest.getPassword();
        // The application type is always sent as 4; refreshLogin in autoLogin sends the same
        // value.
        final Integer appType = 4;
        final Integer verificationCode = loginRequest.getVerificationCode();
        // Always TRUE here, whatever the request's own first-init flag holds.
        final Boolean isFirstInit = Boolean.TRUE;
        final String recaptcha = loginRequest.getRecaptcha();

        // The call runs asynchronously; one of the two methods below receives the outcome.
        Call<ApiResponse<ApiLogin>> callback = auditApi.loginDevice(username, password, appType, verificationCode, isFirstInit, recaptcha);
        callback.enqueue(new ConsentListenerC() {
            @Override
            public final void onFailure(Call<ApiResponse<ApiLogin>> call, Throwable t) {
                // A transport failure does not go through handleLoginError, so it never counts
                // toward the three-attempt lock.
                setLoading(false);
                t.getMessage();
                DialogHelper.showWarningMessage(activity, getString(R.string.error_login, t.getMessage()));
            }

            @Override
            public final void onResponse(Call<ApiResponse<ApiLogin>> call, retrofit2.Response<ApiResponse<ApiLogin>> res) {
                Response response = res.raw();
                ApiResponse<ApiLogin> body = res.body();
                int code = response.code();
                // Success requires a body, a 2xx status and exactly 200 together; any other status
                // drops to the 401 branch or the generic one below.
                if (body != null && response.isSuccessful() && code == 200) {
                    // A 200 reply without data is shown as a status error with code 200.
                    if (body.getData() == null) {
                        setLoading(false);
                        DialogHelper.showWarningMessage(activity, getString(R.string.error_status, code));
                        return;
                    }
                    // Loading stays on only for a successful login that is not an admin account,
                    // because token validation carries on from there; every other outcome ends it
                    // here.
                    if (body.getData().getType() == AccountType.Admin
                            || body.getData().getState() != LoginState.LoginSuccessful) {
                        setLoading(false);
                    }

                    if (body.getData().getType() != AccountType.Admin) {
                        switch (body.getData().getState()) {
                            case LoginSuccessful:
                                body.getData().getToken();

                                // update email list
                                EncryptedPrefs encryptedPrefs = FeatureFlags.encryptedPrefs;
                                // Adds the typed e-mail to the stored set, starting a new set when
                                // none exists; a repeated address collapses into one entry because
                                // the values are held in a HashSet.
                                Set<String> emailsSet = encryptedPrefs.getStringSet("EMAIL", null);
                                if (emailsSet == null) {
                                    emailsSet = new HashSet<>();
                                }
                                emailsSet.add(String.valueOf(binding.tatEmail.getText()));
                                SharedPreferences.Editor editor = encryptedPrefs.prefs.edit();
                                // The set is written back with each address encrypted and the key
                                // hashed, through the underlying preferences editor.
                                HashSet<String> encryptedEmails = new HashSet<>(emailsSet.size());
                                for (String storedEmail : emailsSet) {
                                    encryptedEmails.add(EncryptedPrefs.encrypt(encryptedPrefs, storedEmail));
                                }
                                editor.putStringSet(EncryptedPrefs.hashKey("EMAIL"), encryptedEmails);
                                editor.apply();

                                // Credentials are saved only when remember-me is checked; the
                                // tokens below are saved in every case.
                                if (binding.cbRememberMe.isChecked()) {
                                    FeatureFlags.putString("WORK_EMAIL", loginRequest.getUsername());
                                    FeatureFlags.putString("PASSWORD", loginRequest.getPassword());
                                }
                                FeatureFlags.putString("AUTH_TOKEN", body.getData().getToken());
                                FeatureFlags.putString("AUTH_REFRESH_TOKEN", body.getData().getRefresh());

                                // decode device config from the login response
                                ApiConfig apiConfig = (ApiConfig) JsonUtils.fromJson(
                                        ApiConfig.class, new String(Base64.decode(body.getData().getTokenDevice(), Base64.DEFAULT)));
                                FeatureFlags.putString("FB_EMAIL", apiConfig.getEmail());
                                FeatureFlags.putString("FB_PASSWORD", apiConfig.getPassword());
                                FeatureFlags.putString("PENDING_CONSENT", body.getData().getPendingConsent());

                                // call token validation
                                validateToken(body.getData().getToken(), new CallbackDispatcher(this, 16));
                                break;
                            // Both SMS states open the code dialog; entering the code sends this
                            // same request again through performLogin.
                            case SmsSended:
                            case SmsWaitTime:
                                showSmsDialog(LoginFragment.this);
                                break;
                            case InvalidLoginInformation:
                                DialogHelper.showWarningDialog(activity, R.string.error_login_invalid_information);
                                break;
                            case InvalidVerificationCode:
                                DialogHelper.showWarningDialog(activity, R.string.error_invalid_verification_code);
                                break;
                            case InvalidRoleAccess:
                                DialogHelper.showWarningDialog(activity, R.string.error_login_invalid_organization_code);
                                break;
                            // Any other state does nothing more, since loading was already
                            // switched off above.
                            default:
                                break;
                        }
                    } else {
                        // Admin accounts are turned away with the organization-code warning.
                        DialogHelper.showWarningDialog(activity, R.string.error_login_invalid_organization_code);
                    }
                } else if (code == 401) {
                    // A 401 counts as a failed attempt; handleLoginError also shows its own
                    // message or the lock dialog, so this warning appears as well.
                    setLoading(false);
                    handleLoginError(LoginFragment.this);
                    DialogHelper.showWarningDialog(activity, R.string.error_unauthorized);
                } else {
                    // Any other non-success status also counts as a failed attempt and shows the
                    // status code.
                    setLoading(false);
                    handleLoginError(LoginFragment.this);
                    DialogHelper.showWarningMessage(activity, getString(R.string.error_status, code));
                }
            }
        });
    }

    @Override
    public final void autoLogin() {
        // Runs only when remember-me is checked and an access token is stored; otherwise nothing
        // happens.
        if (binding.cbRememberMe.isChecked() && FeatureFlags.encryptedPrefs.contains("AUTH_TOKEN")) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The first seven characters of the stored token are dropped before parsing, while
            // validation further down is given the full stored string.
            String token = FeatureFlags.getString("AUTH_TOKEN").substring(7);

            // The one-element array lets the key resolver pass a date back out; a parse exception
            // is only logged, and date[0] keeps whatever the resolver put there.
            Date[] date = new Date[1];
            try {
                Jwts.parser().setSigningKeyResolver(new TokenKeyResolver(date)).parseClaimsJws(token);
            } catch (Exception e) {
                AppLogger.log("z2.i", e.toString());
            }

            // Gives the seconds from now until date[0], truncated: 90 000 ms ahead gives 90 and
            // validates at once; 60 999 ms gives 60, which is not over 60, so the refresh path
            // runs.
            long diff = timeUnit.toSeconds(date[0].getTime() - new Date(System.currentTimeMillis()).getTime());
            boolean login = 60L < diff;

            if (login) {
                // validate token
                setLoading(true);
                // A token with more than a minute left is validated directly; selector 14 picks
                // the continuation.
                validateToken(FeatureFlags.getString("AUTH_TOKEN"), new CallbackDispatcher(this, 14));
            } else if (FeatureFlags.encryptedPrefs.contains("AUTH_REFRESH_TOKEN")) {
                // request new token
                setLoading(true);

                // build the API client
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                AuthInterceptor authInterceptor = new AuthInterceptor();
                clientBuilder.addInterceptor(authInterceptor);
                TimeUnit timeoutUnit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, timeoutUnit);
                clientBuilder.readTimeout(60, timeoutUnit);
                clientBuilder.writeTimeout(60, timeoutUnit);
                OkHttpClient client = new OkHttpClient(clientBuilder);
                r_2 platform = r_2.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                    throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                }
                Executor callbackExecutor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                va.i_2 callAdapterFactory = new va.i_2(callbackExecutor);
                int platformFlag = platform.a ? 1 : 0;
                adapterFactories.addAll(platformFlag != 0
                        ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, callAdapterFactory})
                        : Collections.singletonList(callAdapterFactory));
                ArrayList converters = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
                app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);
                converters.addAll(platformFlag != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(converters),
                        Collections.unmodifiableList(adapterFactories), callbackExecutor);
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                ArrayDeque interfaces = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
                while (!interfaces.isEmpty()) {
                    Class candidate = (Class) interfaces.removeFirst();
                    if (candidate.getTypeParameters().length != 0) {
                        StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                        message.append(candidate.getName());
                        if (candidate != AuditApi.class) {
                            app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                        }
                        throw new IllegalArgumentException(message.toString());
                    }
                    Collections.addAll(interfaces, candidate.getInterfaces());
                }
                AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                        new Class[]{AuditApi.class}, new va.v_2(retrofit));

                // The stored refresh token and organization id are exchanged for a new token pair,
                // with application type 4.
                Call<ApiResponse<ApiLogin>> callback = auditApi
                        .refreshLogin(FeatureFlags.getString("AUTH_REFRESH_TOKEN"),
                                FeatureFlags.getString("organizationId"), 4);
                callback.enqueue(new ConsentListenerA() {
                    @Override
                    public final void onFailure(Call<ApiResponse<ApiLogin>> call, Throwable t) {
                        setLoading(false);

                        DialogHelper.showMessage(activity, "5- " + t.getMessage());
                    }

                    @Override
                    public final void onResponse(Call<ApiResponse<ApiLogin>> call, retrofit2.Response<ApiResponse<ApiLogin>> res) {
                        Response response = res.raw();

                        // Only status 200 is handled; any other code just ends loading with no
                        // message.
                        if (response.code() == 200) {
                            if (res.body() != null && res.body().getData() != null) {
                                // A new token pair is stored before validation, so the next
                                // autoLogin uses it; a reply without a token ends loading
                                // silently.
                                if (res.body().getData().getToken() != null) {
                                    FeatureFlags.putString("AUTH_TOKEN", res.body().getData().getToken());
                                    FeatureFlags.putString("AUTH_REFRESH_TOKEN", res.body().getData().getRefresh());
                                    validateToken(res.body().getData().getToken(), new CallbackDispatcher(this, 15));
                                } else {
                                    setLoading(false);
                                }
                                return;
                            }
                            setLoading(false);
                            // A 200 reply with no body or no data is shown as incorrect login
                            // information.
                            DialogHelper.showDialog(2131689472, activity, null, null,
                                    getString(R.string.error_incorrect_login_information), getString(R.string.error), false);
                        } else {
                            setLoading(false);
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void resetState() {
        // define api query
        final String qOrganizationId = FeatureFlags.getString("organizationId");
        final String qEmployeeId = FeatureFlags.getString("employeeId");

        // The organization id is required; without it the login ends with the organization-code
        // warning.
        if (qOrganizationId == null) {
            setLoading(false);
            DialogHelper.showWarningDialog(activity, R.string.error_login_invalid_organization_code);
            return;
        }

        // loading
        activity.showDefaultLoading();

        // get employee information
        Listener callback = new Listener() {
            @Override
            public final void onSuccess(Object result) {
                Employee employee = (Employee) result;
                Boolean enable = employee.getEnable();
                // Only an explicit FALSE blocks the user; a null value counts as enabled.
                if (Boolean.FALSE.equals(enable)) {
                    activity.hideLoading();
                    setLoading(false);
                    DialogHelper.showWarningDialog(activity, R.string.error_user_has_been_blocked);
                    return;
                }
                // The employee is stored in the app-wide config before branch selection.
                AppConfig.instance.employee = employee;

                // login session event
                SessionEventDTO eventDTO = new SessionEventDTO();
                eventDTO.employeeId = employee.getId();
                eventDTO.deviceId = FeatureFlags.getString("deviceId");
                eventDTO.deviceSn = AppUtils.getSerialNumber();
                eventDTO.deviceDate = System.currentTimeMillis();
                eventDTO.sessionEventType = SessionEventType.LOGIN;

                // branch list
                chooseBranch(employee, eventDTO);
            }

            @Override
            public final void onError(String error) {
                activity.hideLoading();
                setLoading(false);
                DialogHelper.showWarningMessage(activity, error);
                AppLogger.log(logTag, error);
            }
        };
        // The query asks for the employee with this id, with their role, branches (with customer
        // id), channels and enable flag.
        String query = QueryBuilder.concat("employee(id:  \"", qEmployeeId,
                "\") {    id    firstName    lastName    image    email    phone    role {      name    }    branches {      id      name      code      customer {        id      }    }    channels {      id      name    }    enable  }");

        // build the API client
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        AuthInterceptor authInterceptor = new AuthInterceptor();
        clientBuilder.addInterceptor(authInterceptor);
        TimeUnit timeoutUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60, timeoutUnit);
        clientBuilder.readTimeout(60, timeoutUnit);
        clientBuilder.writeTimeout(60, timeoutUnit);
        OkHttpClient client = new OkHttpClient(clientBuilder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        if (!app.callbacks.CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(app.callbacks.CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        Executor callbackExecutor = app.callbacks.CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 callAdapterFactory = new va.i_2(callbackExecutor);
        int platformFlag = platform.a ? 1 : 0;
        adapterFactories.addAll(platformFlag != 0
                ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, callAdapterFactory})
                : Collections.singletonList(callAdapterFactory));
        ArrayList converters = new ArrayList<>(app.callbacks.CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
        app.callbacks.CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(platformFlag != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), callbackExecutor);
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque interfaces = app.callbacks.CallbackDispatcher.newClassQueue(1, AuditApi.class);
        while (!interfaces.isEmpty()) {
            Class candidate = (Class) interfaces.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    app.callbacks.CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }
        AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new va.v_2(retrofit));

        GraphQLQuery graphQLQuery = GraphQLQuery.build(query);
        // The query callback is given the Listener above, through which the employee or error
        // arrives.
        QueryCallback queryCallback = new QueryCallback(this, callback, 16, false);
        auditApi.query(graphQLQuery).enqueue(queryCallback);
    }

    public static void handleLoginError(LoginFragment fragment) {
        fragment.setLoading(false);
        // Example: the first and second failures show the invalid-information message; the third
        // stores the time, locks the button, shows the lock dialog and resets the count to 0.
        fragment.failedLoginCount++;
        fragment.activity.hideLoading();
        if (fragment.failedLoginCount >= 3) {
            final long expirationDate = System.currentTimeMillis();
            // The current time is saved under ERROR_LOGIN_DATE so that the lock is tied to this
            // moment rather than to the fragment instance.
            FeatureFlags.preferences.edit().putLong("ERROR_LOGIN_DATE", expirationDate).apply();
            fragment.setLoginLocked(true);
            fragment.failedLoginCount = 0;

            // The message uses a <br/> line break and states a duration of 60 minutes.
            String resStr = fragment.getString(R.string.error_failed_login_attempts) + " <br/>" + fragment.getString(R.string.label_remaining_time) + " : " + fragment.getString(R.string.duration_minutes, 60);
            // The HTML is turned into plain text before display: HtmlCompat in legacy mode on API
            // 24 and above, Html.fromHtml on older releases.
            DialogHelper.showDialog(2131689472, fragment.activity, null, null,
                    Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(resStr, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() : Html.fromHtml(resStr).toString(),
                    fragment.getString(R.string.error), false);
        } else {
            DialogHelper.showMessageRes(fragment.activity, R.string.error_invalid_information);
        }
    }

    public final void setLoginLocked(boolean isLocked) {
        if (isLocked) {
            // Cancelling the old timer first keeps two countdowns from posting updates at the same
            // time.
            if (countdownTimer != null) countdownTimer.cancel();
            countdownTimer = new Timer();
            // Zero delay runs the first update at once; after that one runs every 1000 ms.
            countdownTimer.schedule(new CountdownTask(), 0L, 1000L);
        }
        // The two field error views and the time view follow the lock state, and the login button
        // is disabled for as long as the lock lasts.
        binding.tvEmailError.setVisibility(isLocked ? View.VISIBLE : View.INVISIBLE);
        binding.tvPasswordError.setVisibility(isLocked ? View.VISIBLE : View.INVISIBLE);
        binding.tvTimeError.setVisibility(isLocked ? View.VISIBLE : View.INVISIBLE);
        binding.btnLogin.setEnabled(!isLocked);
    }

    public static void fadeInView(TextView view) {
        // Fades the view in over 700 ms; repeat(0) plays it once.
        YoYo.with(Techniques.FadeIn).duration(700L).repeat(0).playOn(view);
    }

    @Override
    public final void onDestroy() {
        // Cancelling the timer stops its thread from posting updates for views that no longer
        // exist.
        if (countdownTimer != null) countdownTimer.cancel();
        super.onDestroy();
    }
}
