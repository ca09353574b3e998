/*
 * Loads the audits planned for one month and marks them on a calendar view. monthStart and
 * monthEnd hold the range: initMonthRange sets them to the current month, and CalendarPageListener
 * resets them on page changes. fetchEmployees sends both bounds as yyyy-MM-dd dates in a query,
 * building a fresh HTTP client and AuditApi proxy for the call. The call is enqueued with a
 * MultiCallback given this fragment. populateEvents is static and takes the fragment explicitly;
 * it builds the view's markers from a list of employees and their calendar items.
 */
package app.calendar;

import app.audit.signin.MultiCallback;

import app.adapter.MixedItemAdapter;

import app.api.AuditApi;

import app.host.BaseBindingFragment;

import com.bravofen.audit.activity.calendar.CalendarActivity;
import com.bravofen.audit.data.enums.AuditGroupType;
import com.bravofen.audit.data.req.GraphQLQuery;
import com.bravofen.audit.data.res.calendar.CalendarEmployee;
import com.bravofen.audit.data.res.calendar.CalendarItem;
import com.bravofen.audit.databinding.FragmentCalendarBinding;
import com.bravofen.audit.config.ServerUrls;

import com.applandeo.materialcalendarview.EventDay;

import app.callbacks.CallbackDispatcher;
import app.calendarview.core.CalendarUtils;

import com.google.gson.Gson;

import app.network.AuthInterceptor;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import va.ApiClient;
import va.CallAdapter;
import va.DefaultCallAdapterFactory;
import rest.FutureCallAdapterFactory;
import va.OptionalConverterFactory;
import va.Platform;
import va.ServiceInvocationHandler;

import app.common.DateUtils;

public class CalendarFragment extends BaseBindingFragment<FragmentCalendarBinding> {

    public MixedItemAdapter adapter;

    public List<CalendarEmployee> employees = new ArrayList<>();

    /**
     * First day of the range to fetch, at midnight when set by initMonthRange. It is shared state:
     * initMonthRange and CalendarPageListener.onChange write it, together with monthEnd, and
     * fetchEmployees reads both.
     */
    public Date monthStart;

    /**
     * Last day of the range, set to the start of that day rather than its end; fetchEmployees
     * formats it with the pattern yyyy-MM-dd.
     */
    public Date monthEnd;

    /**
     * Reads only the fragment's cvTaskCalendar and each employee's calendar items, then hands the
     * whole marker list it built to setEvents.
     */
    public static void populateEvents(final CalendarFragment fragment, final List<CalendarEmployee> data) {
        final ArrayList<EventDay> events = new ArrayList<>();
        for (final CalendarEmployee employee : data) {
            final List<CalendarItem> calendars = employee.getCalendars();
            for (final CalendarItem item : calendars) {
                final Calendar start = Calendar.getInstance();
                final Calendar end = Calendar.getInstance();
                start.setTime(item.getStartDate());
                end.setTime(item.getEndDate());
                CalendarUtils.normalize(start);
                CalendarUtils.normalize(end);
                // Calendar days between the start and end dates, ignoring the time of day: Monday
                // 09:00 to Wednesday 08:00 gives 2, so it marks all three days.
                final int days =  (int) Math.round((end.getTime().getTime() - start.getTime().getTime()) / (1000.0 * 60 * 60 * 24));
                // Items within one day get one marker whose value depends on whether the item
                // is a group. An end earlier on the start's day also lands here; an end on an
                // earlier day skips both branches and adds no marker.
                if (days == 0) {
                    // A one-day group item gets the first marker value and any other one-day item
                    // the second; the multi-day loop below uses the second value for every day,
                    // whatever the item's type.
                    if (item.getType() == AuditGroupType.Group) {
                        events.add(new EventDay(start, 2131230938));
                    } else {
                        events.add(new EventDay(start, 2131230834));
                    }
                    continue;
                }

                // one marker for every day the item spans
                for (int i = 0; i <= days; i++) {
                    Calendar calendar = Calendar.getInstance();
                    // Copying start into a new Calendar keeps start's time and leaves start itself
                    // unchanged by the loop.
                    calendar.setTime(start.getTime());
                    // Setting DATE past the month's length rolls over, because
                    // Calendar.getInstance is lenient by default: with start on January 31, i = 1
                    // gives February 1.
                    calendar.set(Calendar.DATE, start.get(Calendar.DATE) + i);
                    events.add(new EventDay(calendar, 2131230834));
                }
            }
        }

        // The view gets the complete list in one call and is then told to redraw.
        fragment.binding.cvTaskCalendar.setEvents(events);
        fragment.binding.cvTaskCalendar.notifyDataSetChanged();
    }


    /**
     * Sets the range to the current month in the default time zone: in February 2023, monthStart
     * is February 1 00:00:00.000 and monthEnd is February 28 00:00:00.000, so the last day starts
     * the end bound rather than closing it.
     */
    @Override
    public final void initMonthRange() {
        final Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH));
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE,0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        this.monthStart = start.getTime();
        final Calendar end = Calendar.getInstance();
        // getActualMaximum follows the real month length, so the day is 28, 29, 30 or 31.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE,0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        this.monthEnd = end.getTime();

    }

    /**
     * The host must be a CalendarActivity or the cast throws, and monthStart and monthEnd must
     * already be set, since the query is built from them. A new client, ApiClient and AuditApi
     * proxy are assembled on every call, and none of them is kept in a field.
     */
    public final void fetchEmployees() {
        ((CalendarActivity) this.activity).showLoading();
        // Only the two dates vary; the rest of the text fixes which fields of each employee,
        // calendar item, audit and group come back.
        final String queryBody = String.join("", "employeesWithPlannedAudits(    criteria: { startDate: \"",
                DateUtils.format("yyyy-MM-dd", this.monthStart),
                "\", endDate: \"", DateUtils.format("yyyy-MM-dd", this.monthEnd),
                "\" }  ) {    employee {      id      firstName      lastName      role{        name      }    }    calendars {      startDate      endDate      type      audit {        id        name        assignedTeam{          name        }      }      group {        id        name        percent        audits {          id          name          assignedTeam {            name          }        }      }    }  }");
        // Every request passes through AuthInterceptor, and connect, read and write each time out
        // after 60 seconds.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final AuthInterceptor interceptor = new AuthInterceptor();
        builder.addInterceptor(interceptor);
        final TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        final OkHttpClient client = new OkHttpClient(builder);
        final Platform platform = Platform.INSTANCE;
        final ArrayList converterFactories = new ArrayList<>();
        final ArrayList callAdapterFactories = new ArrayList<>();
        final HttpUrl baseUrl = HttpUrl.get(ServerUrls.url("https://audit-server.example/"));
        // Guards the rule in the message, that the base URL ends in a slash; for such a URL
        // OkHttp's pathSegments ends with an empty segment, the "" passed here.
        if (!CallbackDispatcher.matchesFromEnd("", 1, baseUrl.pathSegments())) {
            throw new IllegalArgumentException(CallbackDispatcher.appendUrl("baseUrl must end in /: ", baseUrl));
        }
        final Executor executor = CallbackDispatcher.createExecutor(new Gson(), converterFactories, platform);
        final ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        final DefaultCallAdapterFactory defaultFactory = new DefaultCallAdapterFactory(executor);
        // java8 is 1 or 0. It chooses the extra factories below and is also passed to
        // sizePlusOffsets when the converter list is sized.
        final int java8 = platform.java8Supported ? 1 : 0;
        // callAdapterFactories is empty, so with Java 8 support the list is
        // FutureCallAdapterFactory then the default factory, and otherwise the default factory
        // alone.
        adapterFactories.addAll(java8 != 0
                ? Arrays.asList(new CallAdapter.Factory[]{FutureCallAdapterFactory.INSTANCE, defaultFactory})
                : Collections.singletonList(defaultFactory));
        final ArrayList converters = new ArrayList<>(CallbackDispatcher.sizePlusOffsets(converterFactories, 1, java8));
        CallbackDispatcher.addInterceptors(converters, converterFactories);
        // OptionalConverterFactory is appended last, and only with Java 8 support.
        converters.addAll(java8 != 0 ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
        final ApiClient apiClient = new ApiClient(client, baseUrl, Collections.unmodifiableList(converters),
                Collections.unmodifiableList(adapterFactories), executor);
        // Proxy.newProxyInstance accepts only interfaces, so a class is rejected here with its own
        // message.
        if (!AuditApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // reject generic service interfaces, including inherited ones
        final ArrayDeque deque = CallbackDispatcher.newClassQueue(1, AuditApi.class);
        // Breadth-first over AuditApi and every interface it extends. The message names the
        // generic interface and, when that interface is inherited, AuditApi as well.
        while (!deque.isEmpty()) {
            final Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                final StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != AuditApi.class) {
                    CallbackDispatcher.appendClassName(message, " which is an interface of ", AuditApi.class);
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Every AuditApi method call is routed to a ServiceInvocationHandler holding apiClient.
        final AuditApi auditApi = (AuditApi) Proxy.newProxyInstance(AuditApi.class.getClassLoader(),
                new Class[]{AuditApi.class}, new ServiceInvocationHandler(apiClient));
        // enqueue returns without waiting, so this method finishes before any response arrives.
        auditApi.query(GraphQLQuery.build(queryBody))
                .enqueue(new MultiCallback(this, 2));
    }



    /**
     * Loads the first month as soon as the fragment's data is initialised; monthStart and monthEnd
     * must already hold a range.
     */
    @Override
    public final void onInitData() {
        this.fetchEmployees();
    }

    /**
     * Three separate CalendarPageListener instances handle back, forward and day taps; each holds
     * only this fragment, so they behave alike.
     */
    @Override
    public final void setupListeners() {
        binding.cvTaskCalendar.setOnPreviousPageChangeListener(new CalendarPageListener(this));
        binding.cvTaskCalendar.setOnForwardPageChangeListener(new CalendarPageListener(this));
        binding.cvTaskCalendar.setOnDayClickListener(new CalendarPageListener(this));
    }
}
