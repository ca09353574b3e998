package app.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every activity: inflates the binding named by the subclass's type argument, then runs
 * the template hooks setupWindow, initViews, setupData and setupListeners in that order.
 * Fragments go into the layout's fragment_container.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    public B binding;

    /** True while the device has a network connection; read before server calls. */
    public boolean nightModeEnabled = true;

    /** The progress overlay views of screens that have one (set by the subclass in initViews). */
    public View lottieProgress;
    public android.widget.TextView progressTxt;
    public View progressLL;

    public BaseActivity(boolean unused) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        binding = inflateBinding();
        setContentView(binding.getRoot());
        nightModeEnabled = isConnected();
        initViews();
        setupData();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nightModeEnabled = isConnected();
        // A due update (UPDATE_TYPE) starts Play's update flow; a mandatory one comes back on every resume.
        if (app.util.UpdateChecker.checkForUpdate(this)) {
            app.util.IntentUtils.dispatchSecondary(this);
        }
    }

    @SuppressWarnings("unchecked")
    private B inflateBinding() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<B> bindingClass = (Class<B>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (B) bindingClass.getMethod("inflate", android.view.LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public void setupWindow() {
    }

    public void initViews() {
    }

    public void setupData() {
    }

    public void setupListeners() {
    }

    /** Shows the connection state icon, on screens that have one. */
    public void setStatusIcon(int drawableRes) {
    }

    public void showDefaultLoading() {
        if (progressLL != null) {
            progressLL.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading() {
        showDefaultLoading();
    }

    /** The loading view with a message and a Lottie animation from the assets. */
    public void showLoading(String message, String animationAsset) {
        if (progressTxt != null) {
            progressTxt.setText(message);
        }
        if (lottieProgress instanceof android.view.ViewGroup) {
            com.airbnb.lottie.LottieAnimationView animation = new com.airbnb.lottie.LottieAnimationView(this);
            animation.setAnimation(animationAsset);
            animation.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
            ((android.view.ViewGroup) lottieProgress).removeAllViews();
            ((android.view.ViewGroup) lottieProgress).addView(animation);
            animation.playAnimation();
        }
        showDefaultLoading();
    }

    public void hideLoading() {
        if (progressLL != null) {
            progressLL.setVisibility(View.GONE);
        }
    }

    /** The fragment host: fragmentContainer on the menu, login and task screens, fragment_container on the others. */
    private int containerId() {
        return findViewById(com.bravofen.audit.R.id.fragmentContainer) != null
                ? com.bravofen.audit.R.id.fragmentContainer : com.bravofen.audit.R.id.fragment_container;
    }

    public Fragment currentFragment() {
        return getSupportFragmentManager().findFragmentById(containerId());
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId(), fragment)
                .commitAllowingStateLoss();
    }

    public void replaceFragmentWithBackStack(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId(), fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }
}
