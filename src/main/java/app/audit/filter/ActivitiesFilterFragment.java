/*
 * Filter dialog for the activities list: the chosen dates, priority, state, branch, title, team
 * and three employees are kept in fields, and onViewCreated turns them into labels and chips each
 * time the view is rebuilt. onCreate must inflate the binding before onCreateView returns its
 * root. onViewCreated also builds an HTTP client and an AuditApi proxy, then sends one combined
 * query whose result goes to FilterResultsCallback, which holds this fragment. Clicks go to shared
 * listener classes that get this fragment and an int telling which view was touched. onDateSet
 * accepts a picked date only if the start stays on or before the end.
 */
package app.audit.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bravofen.audit.data.enums.AuditPriorityType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.Branch;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.Team;
import com.bravofen.audit.data.res.Title;
import com.bravofen.audit.databinding.DialogSearchDataBinding;
import com.bravofen.audit.databinding.FragmentActivitiesFilterDialogBinding;
import com.google.android.material.chip.ChipGroup;
import com.bravofen.audit.config.ServerUrls;

import app.adapter.BranchAdapter;
import app.adapter.EmployeeAdapter;
import app.adapter.TeamAdapter;
import app.adapter.TitleAdapter;
import app.api.AuditApi;
import app.support.ParcelUtil;
import app.callbacks.BaseActivity;
import app.callbacks.CallbackDispatcher;
import app.common.DateUtils;
import app.queries.PermissionUtils;
import app.network.AuthInterceptor;
import app.factory.Factory;
import app.chips.ChipFactory;
import app.util.DialogHelper;
import app.util.PickerFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.r_2;
import va.v_2;
import va.w_2;
import com.google.gson.Gson;

/**
 * Filter dialog for activities. The chosen dates, priority, state, branch, title, team and three
 * employee roles live in fields, so onViewCreated can redraw them each time the view is rebuilt.
 */
public final class ActivitiesFilterFragment extends androidx.fragment.app.DialogFragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Comes from the constructor, or from onAttach when the default constructor left it null; it
     * is the context for the four adapters and for the date messages.
     */
    public BaseActivity<?> activityHost;
    public final ArrayList employees;
    public final ArrayList branches;
    public final ArrayList titles;
    public final ArrayList teams;
    public final PickerFactory pickerFactory;
    public Date startDate;
    public Date endDate;
    public AuditPriorityType priorityType;
    public EmployeeAdapter employeeAdapter;
    public com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePicker;
    public OnFilterListener callback;
    public AuditStateType stateType;
    public BranchAdapter branchAdapter;
    /**
     * Null means no selection; onViewCreated then empties that role's chip group, otherwise it
     * shows one chip for it.
     */
    public Employee reportingEmployee;
    public Employee responsibleEmployee;
    public Employee controlEmployee;
    public Branch branch;
    public Title title;
    public Team team;
    public TitleAdapter titleAdapter;
    public TeamAdapter teamAdapter;
    public FragmentActivitiesFilterDialogBinding binding;

    /**
     * Inflates a new search binding on every call, so each dialog has its own list and search
     * field; the int i and the adapter are given to both the row click listener and the text
     * watcher, and the chip group only to the click listener.
     */
    public final void showSearchDialog(final int i, final ArrayAdapter baseadapter, final ChipGroup chipgroup, int j)
    {
        DialogSearchDataBinding dialogsearchdatabinding = DialogSearchDataBinding.inflate(getLayoutInflater());
        androidx.appcompat.app.AlertDialog searchDialog = DialogHelper.showSearchDialog(2131689472, dialogsearchdatabinding, baseadapter, j);
        dialogsearchdatabinding.lvSearchList.setOnItemClickListener(new SearchItemClickListener(this, i, searchDialog, dialogsearchdatabinding, baseadapter, chipgroup, 0));
        dialogsearchdatabinding.tetSearch.addTextChangedListener(new SearchTextWatcher(this, dialogsearchdatabinding, i, baseadapter, 0));
        // View.post queues the runnable on the list's message queue, so it runs after this method
        // returns rather than at once.
        dialogsearchdatabinding.lvSearchList.post(new SearchListRunnable(dialogsearchdatabinding, baseadapter, 1));
        // Shown last, after every listener is attached.
        searchDialog.show();
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Only fills a missing host, so a host passed to the constructor is kept even if the
        // context is another BaseActivity.
        if(activityHost == null && context instanceof BaseActivity)
            activityHost = (BaseActivity<?>) context;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is made here rather than in onCreateView, so that can return its root and onViewCreated can use it
        // without a null check.
        binding = FragmentActivitiesFilterDialogBinding.inflate(getLayoutInflater());
        setStyle(STYLE_NORMAL, 2131886293);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        android.app.Dialog dialog = getDialog();
        // getDialog() can return null, and so can the window; -1 and -2 are MATCH_PARENT width and
        // WRAP_CONTENT height.
        if(dialog != null && dialog.getWindow() != null)
            dialog.getWindow().setLayout(-1, -2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The lists start empty each time the view is rebuilt, and the new adapters are bound to
        // these same list objects.
        employees.clear();
        branches.clear();
        titles.clear();
        teams.clear();
        employeeAdapter = new EmployeeAdapter(activityHost, employees);
        branchAdapter = new BranchAdapter(activityHost, branches);
        titleAdapter = new TitleAdapter(activityHost, titles);
        teamAdapter = new TeamAdapter(activityHost, teams);
        // An unset date shows the placeholder text; a set one is shown as day-month-year with
        // dashes.
        if(startDate != null)
            binding.tvStartDate.setText(DateUtils.format("dd-MM-yyyy", startDate));
        else
            binding.tvStartDate.setText("????-??-??");
        if(endDate != null)
            binding.tvEndDate.setText(DateUtils.format("dd-MM-yyyy", endDate));
        else
            binding.tvEndDate.setText("????-??-??");
        // The int tells the shared listener which view was clicked: 1 and 2 the date fields, 3 to
        // 8 the branch, team, title and three employee rows, 9 the filter button and 0 the clear
        // button.
        binding.tvStartDate.setOnClickListener(new FilterClickListener(this, 1));
        binding.tvEndDate.setOnClickListener(new FilterClickListener(this, 2));
        // Builds the HTTP client and the API proxy, then requests the filter data
        GraphQLQuery query = GraphQLQuery.build(PermissionUtils.buildQuery("") + "," + ParcelUtil.buildBranchFilterQuery("") + ","
                + app.dispatch.Dispatcher.buildQuery("") + "," + Factory.buildQuery(""));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AuthInterceptor interceptor = new AuthInterceptor();
        builder.addInterceptor(interceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, read and write each time out after 60 seconds.
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        OkHttpClient client = new OkHttpClient(builder);
        r_2 platform = r_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl url = HttpUrl.get(ServerUrls.url("https://account-server.example/"));
        // If the base URL fails the check that it ends in a slash, an IllegalArgumentException
        // with that URL in its message stops the view setup.
        if (!CallbackDispatcher.matchesFromEnd("", 1, url.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", url));
        }
        Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        va.i_2 defaultAdapterFactory = new va.i_2(executor);
        // The flag decides the extra entries: with it set the adapter list is one extra factory
        // then the default one, without it just the default one, and only with it is one extra
        // converter added at the end.
        int platformFlag = platform.a ? 1 : 0;
        adapterFactories.addAll(platformFlag != 0 ? Arrays.asList(new va.c_2.a_2[]{va.f_2.a, defaultAdapterFactory})
                : Collections.singletonList(defaultAdapterFactory));
        ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, platformFlag));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        converters.addAll(platformFlag != 0 ? Collections.singletonList(va.o_2.a) : Collections.emptyList());
        // The lists are wrapped as unmodifiable views, so w_2 cannot add to or remove from them.
        w_2 retrofit = new w_2(client, url, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor);
        // Proxy.newProxyInstance only accepts interfaces, so anything else is rejected here first.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks AuditApi and all its super-interfaces breadth-first; a generic one throws, and for
        // a super-interface the message also names AuditApi.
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
        // Each AuditApi method call on the proxy goes to the v_2 handler built around w_2.
        AuditApi auditapi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(), new Class[]{AuditApi.class},
                new v_2(retrofit));
        FilterResultsCallback filterresultscallback = new FilterResultsCallback(this);
        auditapi.query(query).enqueue(filterresultscallback);
        // All enum values are copied into a list for ChoiceClickListener; its int 0 marks the
        // priority row and 1 the state row.
        final ArrayList priorityList = new ArrayList(Arrays.asList(AuditPriorityType.values()));
        binding.linPriority.setOnClickListener(new ChoiceClickListener(this, priorityList, 0));
        final ArrayList stateList = new ArrayList(Arrays.asList(AuditStateType.values()));
        binding.linState.setOnClickListener(new ChoiceClickListener(this, stateList, 1));
        binding.linBranch.setOnClickListener(new FilterClickListener(this, 3));
        binding.linTeam.setOnClickListener(new FilterClickListener(this, 4));
        binding.linTitle.setOnClickListener(new FilterClickListener(this, 5));
        binding.linEmployeeReporting.setOnClickListener(new FilterClickListener(this, 6));
        binding.linEmployeeResponsible.setOnClickListener(new FilterClickListener(this, 7));
        binding.linEmployeeControl.setOnClickListener(new FilterClickListener(this, 8));
        binding.btnTaskFilter.setOnClickListener(new FilterClickListener(this, 9));
        binding.btnFilterClear.setOnClickListener(new FilterClickListener(this, 0));
        if(priorityType != null)
        {
            binding.tvPriorityType.setText(priorityType.getName());
            // The left drawable is the type's own icon and the right one a fixed drawable
            // resource.
            binding.tvPriorityType.setCompoundDrawablesWithIntrinsicBounds(priorityType.icon, 0, 0x7f0800a9, 0);
        }
        if(stateType != null)
        {
            // The state's getName() is passed to getString as a string resource, while the
            // priority's getName() is set as text directly.
            binding.tvStateType.setText(getString(stateType.getName()));
            binding.tvStateType.setCompoundDrawablesWithIntrinsicBounds(stateType.icon, 0, 0x7f0800a9, 0);
        }
        // Each role gets at most one chip, and a null role empties its group.
        addEmployeeChip(binding.cgEmployeeReporting, reportingEmployee);
        addEmployeeChip(binding.cgEmployeeResponsible, responsibleEmployee);
        addEmployeeChip(binding.cgEmployeeControl, controlEmployee);
        // At most one chip per single-choice group. A null selection empties the group. The int
        // passed to ChipRemoveListener tells which selection a closed chip removes.
        final ChipGroup branchChips = binding.cgBranch;
        if(branch != null)
        {
            com.google.android.material.chip.Chip chip = ChipFactory.createChip(branchChips.getContext(), branch.getName(), true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, branchChips, chip, 2));
            branchChips.addView(chip);
        } else
        {
            branchChips.removeAllViews();
        }
        final ChipGroup titleChips = binding.cgTitle;
        if(title != null)
        {
            com.google.android.material.chip.Chip chip = ChipFactory.createChip(titleChips.getContext(), title.getName(), true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, titleChips, chip, 0));
            titleChips.addView(chip);
        } else
        {
            titleChips.removeAllViews();
        }
        final ChipGroup teamChips = binding.cgTeam;
        if(team != null)
        {
            // Team uses its name field directly rather than a getter.
            com.google.android.material.chip.Chip chip = ChipFactory.createChip(teamChips.getContext(), team.name, true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, teamChips, chip, 3));
            teamChips.addView(chip);
        } else
        {
            teamChips.removeAllViews();
        }
    }

    @Override
    public final void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker, int year, int month, int day) {
        // The picker's month is zero-based, so one is added for display: year 2024, month 0, day 5
        // gives "05.01.2024".
        String text = String.format(Locale.getDefault(), "%02d", Integer.valueOf(day)) + "."
                + String.format(Locale.getDefault(), "%02d", Integer.valueOf(month + 1)) + "." + year;
        Date date = DateUtils.dateOf(year, month, day);
        // A null tag is ignored, a tag equal to the start field's id as a string sets the start,
        // and any other tag sets the end.
        String tag = picker.getTag();
        if (tag != null) {
            boolean isStartDate = tag.equals(String.valueOf(binding.tvStartDate.getId()));
            BaseActivity<?> activity = this.activityHost;
            if (isStartDate) {
                // The start date must not fall after the end date; equal dates pass, and a
                // rejected date leaves the field and its text unchanged.
                if (endDate != null && date.getTime() > endDate.getTime()) {
                    DialogHelper.showMessage(activity, activity.getString(2131821710));
                } else {
                    startDate = date;
                    binding.tvStartDate.setText(text);
                }
            } else {
                Date start = startDate;
                // Symmetric check: with no start date any end is accepted.
                if (start != null && start.getTime() > date.getTime()) {
                    DialogHelper.showMessage(activity, activity.getString(2131821746));
                } else {
                    endDate = date;
                    binding.tvEndDate.setText(text);
                }
            }
        }
    }

    /**
     * Shows "first last" as one closable chip; the int 1 is passed for all three employee roles,
     * so it does not tell the roles apart.
     */
    public final void addEmployeeChip(ChipGroup group, Employee employee) {
        if (employee != null) {
            String fullName = employee.getFirstName() + " " + employee.getLastName();
            com.google.android.material.chip.Chip chip = ChipFactory.createChip(group.getContext(), fullName, true);
            chip.setOnCloseIconClickListener(new ChipRemoveListener(this, group, chip, 1));
            group.addView(chip);
        } else {
            group.removeAllViews();
        }
    }

    public ActivitiesFilterFragment()
    {
        // Leaves the host null; onAttach fills it from the context.
        this(null);
    }

    /**
     * The lists are created once per fragment and reused; onViewCreated clears them.
     */
    public ActivitiesFilterFragment(BaseActivity<?> baseactivity)
    {
        employees = new ArrayList();
        branches = new ArrayList();
        titles = new ArrayList();
        teams = new ArrayList();
        pickerFactory = new PickerFactory();
        activityHost = baseactivity;
    }

    public interface OnFilterListener {
        void onFilter();
    }
}
