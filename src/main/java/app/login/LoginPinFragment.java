/*
 * Drives the PIN login screen: a completed or submitted PIN is checked for length, kept in
 * submittedPin, and sent with the device serial number to the account server through a proxy
 * client built around an OkHttp client, with DeviceLoginCallback taking the reply. resetState
 * later looks in Firestore for the organization's employee whose pin equals that kept value. A
 * lockout still running when the view opens disables login and starts a one-second Timer whose
 * ticks are posted to the UI thread, and onDestroy cancels that timer. setLoading toggles the
 * activity's progress bar and this screen's buttons, and clears the PIN boxes when loading ends.
 */
package app.login;

import android.view.View;
import android.view.WindowManager;

import app.api.AuditApi;
import app.firebase.AppServices;
import app.firestore.FirebaseFirestoreManager;
import app.network.AuthInterceptor;
import app.prefs.FeatureFlags;
import app.ui.UiRunnable;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.TextHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.databinding.ActivityLoginBinding;
import com.bravofen.audit.databinding.FragmentLoginPinBinding;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.Filter;
import com.google.firebase.firestore.Query;
import com.bravofen.audit.config.ServerUrls;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import app.callbacks.CallbackDispatcher;
import va.r_2;
import va.v_2;
import com.google.gson.Gson;

public class LoginPinFragment extends LoginBaseFragment<FragmentLoginPinBinding> {

    public int countdownSeconds = 0;
    /** The PIN last sent; the employee lookup after sign-in reads it, as the boxes are cleared meanwhile. */
    public String submittedPin;
    public Timer countdownTimer;

    /**
     * Runs on the Timer's own background thread, so each tick hands its work to the activity's UI
     * thread, the only thread allowed to touch views.
     */
    public final class CountdownTask extends TimerTask {

        @Override
        public final void run() {
            LoginPinFragment.this.activity.runOnUiThread(new UiRunnable(LoginPinFragment.this, 9));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops further ticks; otherwise the Timer thread would keep posting work to
        // the activity after this fragment is gone.
        Timer timer = this.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }

        super.onDestroy();
    }

    @Override
    public final void setupListeners() {
        binding.pvLogin.setOnPinCompletionListener(text -> submitPin());
        binding.tvForgotPin.setOnClickListener(new PinClickListener(this, 0));
        binding.btnLogin.setOnClickListener(new PinClickListener(this, 1));
        binding.ibAppDetail.setOnClickListener(new PinClickListener(this, 2));
    }

    @Override
    public final void initView() {
        binding.pvLogin.requestPinFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // A positive remaining lock time means an earlier lockout is still running, so the screen
        // reopens locked and restarts its countdown.
        if (0L < UiRunnable.lockRemaining()) {
            setLockoutState(true);
        }

        // With a stored organization id the employee lookup runs with an empty key and its result
        // goes to LoginResultListener mode 0; without one the forgot-PIN link is hidden, since the
        // reminder flow looks employees up under that id.
        if (FeatureFlags.getString("organizationId") != null) {
            FirebaseFirestoreManager.getEmployee(FeatureFlags.getString("organizationId"), "", new LoginResultListener(this, 0));
        } else {
            binding.tvForgotPin.setVisibility(View.GONE);
        }
    }

    @Override
    public final void resetState() {
        String orgId = FeatureFlags.getString("organizationId");
        // Without an organization id there is nowhere to search, so loading stops and a warning
        // dialog is shown instead of a query.
        if (orgId == null) {
            setLoading(false);
            DialogHelper.showWarningDialog(activity, R.string.string_text_not_org_id);
            return;
        }

        // The query compares against a Long, so the kept text is parsed first: "0042" becomes 42,
        // and text that is not a decimal long makes Long.valueOf throw NumberFormatException.
        Long pinInput = Long.valueOf(submittedPin);
        LoginResultListener listener = new LoginResultListener(this, 1);
        // Looks up the employee of the organization whose pin matches the input
        Query employees = AppServices.accountDocument().collection("organization").document(orgId).collection("employee");
        FieldPath pinField = FieldPath.of("pin");
        // The equality filter on pin yields the matching employee documents, or none when no
        // employee has that pin; LoginResultListener mode 1 receives the result.
        employees.where(Filter.equalTo(pinField, pinInput)).get()
                .addOnCompleteListener(listener);
    }

    // Action Methods ************************************************************************************************************************************************

    @Override
    public final void setLoading(boolean iLoading) {
        ((ActivityLoginBinding) ((LoginActivity) activity).binding).pbLogin
                .setVisibility(iLoading ? View.VISIBLE : View.INVISIBLE);
        binding.btnLogin.setEnabled(!iLoading);
        binding.ibAppDetail.setEnabled(!iLoading);

        // Only the end of a load clears the boxes, so each finished or failed attempt leaves them
        // empty for the next PIN.
        if (!iLoading) {
            binding.pvLogin.setText("");
        }
    }

    public final void submitPin() {
        if (AppUtils.isClickAllowed()) {
            String pin = String.valueOf(binding.pvLogin.getText());

            // Valid means non-blank and at least four characters after trimming: "123 " trims to
            // "123", length 3, and fails, while "12345" passes.
            boolean valid = !TextHelper.isBlank(pin) && pin.trim().length() >= 4;
            if (!valid) {
                // The error string takes the minimum length, 4, as its format argument, matching
                // the check above.
                binding.tvErrorLogin.setText(getString(2131821763, Integer.valueOf(4)));
            }

            binding.tvErrorLogin.setVisibility(valid ? View.INVISIBLE : View.VISIBLE);

            if (valid) {
                setLoading(true);
                // The untrimmed text is both stored for resetState and sent to the server.
                String pinText = submittedPin = String.valueOf(binding.pvLogin.getText());

                // Builds the account server API client
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                AuthInterceptor interceptor = new AuthInterceptor();
                clientBuilder.addInterceptor(interceptor);
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60, unit);
                clientBuilder.readTimeout(60, unit);
                clientBuilder.writeTimeout(60, unit);
                OkHttpClient client = new OkHttpClient(clientBuilder);
                r_2 platform = r_2.c;
                ArrayList converterFactories = new ArrayList<>();
                ArrayList callAdapterFactories = new ArrayList<>();
                HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
                // Throws IllegalArgumentException unless the check on the base URL's path segments
                // passes; as the message says, the base URL must end in "/".
                if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
                    throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
                }
                Executor callbackExecutor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
                ArrayList allCallAdapters = new ArrayList<>(callAdapterFactories);
                va.i_2 defaultCallAdapter = new va.i_2(callbackExecutor);
                // The platform flag, read as 1 or 0, decides whether an extra call adapter and
                // converter join the defaults.
                int java8Types = platform.a ? 1 : 0;
                // With the flag set, va.f_2.a goes ahead of the default adapter built on the
                // callback executor; otherwise the default adapter is the only one added.
                allCallAdapters.addAll(java8Types != 0
                        ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultCallAdapter})
                        : Collections.singletonList(defaultCallAdapter));
                ArrayList allConverters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8Types));
                CallbackDispatcher.addInterceptors(allConverters, converterFactories);
                allConverters.addAll(java8Types != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
                va.w_2 retrofit = new va.w_2(client, baseUrl, Collections.unmodifiableList(allConverters),
                        Collections.unmodifiableList(allCallAdapters), callbackExecutor);
                // Proxy.newProxyInstance can implement only interfaces, so any other API type is
                // rejected before the proxy is built.
                if (!AuditApi.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Walks AuditApi and every interface it extends, breadth first; a generic type
                // anywhere in that tree throws, naming the offending interface and, when it is a
                // parent, AuditApi as well.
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
                // Every AuditApi method called on the returned object goes to the v_2 handler,
                // which holds the built client.
                AuditApi api = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                        new Class[]{AuditApi.class}, new v_2(retrofit));

                String SN = AppUtils.getSerialNumber();
                DeviceLoginCallback callback = new DeviceLoginCallback(this);
                // The call is queued rather than run here; DeviceLoginCallback gets the reply
                // later while the loading state stays on.
                api.loginByDevice(SN, pinText, 4).enqueue(callback);
            }
        }
    }

    /**
     * Passing true cancels any running countdown before starting a new one, so this method leaves
     * only one timer ticking; the first tick runs at once, then every 1000 ms. Passing false only
     * restores the error text and login button.
     */
    public final void setLockoutState(boolean iLockout) {
        if (iLockout) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = new Timer();
            countdownTimer.schedule(new CountdownTask(), 0L, 1000L);
        }

        binding.tvErrorLogin.setVisibility(iLockout ? View.VISIBLE : View.INVISIBLE);
        binding.btnLogin.setEnabled(!iLockout);
    }
}
