package app.host;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.audit.callbacks.TaskDetailFragment;
import app.callbacks.BaseActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of the app's fragments: inflates the binding named by the subclass's type argument and,
 * once the view exists, runs the subclass's hooks in four steps: data it prepares, views,
 * listeners, then data it loads. The subclasses name these hooks in several ways; each name
 * belongs to one step.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    public BaseActivity activity;
    public Context context;

    /** The activity this fragment is attached to, while it is one of the app's activities. */
    public BaseActivity getHostActivity() {
        return activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    /** Inflates the binding that the first parameterised superclass of cls names as its type argument. */
    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B inflate(Class<?> cls, LayoutInflater inflater, ViewGroup container) {
        Type type = cls.getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            return (B) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 1. data the views need
        onCreate();
        initData();
        initMonthRange();
        loadEmployee();
        prepareAttachments();
        buildMediaSlots();
        loadMedia();
        initAdapters();
        // 2. views
        onInit();
        initView();
        initViews();
        setupViews();
        setUpToolbar();
        // the task detail builds its tabs itself, once its task's media are read (TaskDispatcher 6)
        if (!(this instanceof TaskDetailFragment)) {
            setupTabs();
        }
        populateViews();
        populateFields();
        bindAuditData();
        applyColors();
        updateView();
        scheduleInitialLayout();
        // 3. listeners
        bindListeners();
        bindClickListeners();
        initCallbacks();
        initListeners();
        onSetupListeners();
        setUpListeners();
        setupListeners();
        onViewReady();
        // 4. data the screen loads
        bindData();
        bindContent();
        onBindData();
        onDataReady();
        onInitData();
        loadData();
        loadFilterData();
        loadEventTypes();
        onLoad();
        autoLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        onShown();
    }

    public void onCreate() {
    }

    public void initData() {
    }

    public void initMonthRange() {
    }

    public void loadEmployee() {
    }

    public void prepareAttachments() {
    }

    public void buildMediaSlots() {
    }

    public void loadMedia() {
    }

    public void initAdapters() {
    }

    public void bindAuditData() {
    }

    public void loadFilterData() {
    }

    public void onInit() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setUpToolbar() {
    }

    public void setupTabs() {
    }

    public void scheduleInitialLayout() {
    }

    public void bindClickListeners() {
    }

    public void populateViews() {
    }

    public void populateFields() {
    }

    public void applyColors() {
    }

    public void updateView() {
    }

    public void bindListeners() {
    }

    public void initCallbacks() {
    }

    public void initListeners() {
    }

    public void onSetupListeners() {
    }

    public void setUpListeners() {
    }

    public void setupListeners() {
    }

    public void onViewReady() {
    }

    public void bindData() {
    }

    public void bindContent() {
    }

    public void onBindData() {
    }

    public void onDataReady() {
    }

    public void onInitData() {
    }

    public void loadData() {
    }

    public void loadEventTypes() {
    }

    public void onLoad() {
    }

    public void autoLogin() {
    }

    /** Each time the fragment comes to the front. */
    public void onShown() {
    }

    /** The context the fragment is attached to. */
    public final Context getHostContext() {
        return context;
    }

    public final String getStringRes(int resId) {
        return getString(resId);
    }

    public final String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public final void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
