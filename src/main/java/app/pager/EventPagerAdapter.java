/*
 * Builds the two pages of a view pager on demand and ties them to the fragment's shared recordData
 * object, so edits made on either page land on the record the fragment holds. instantiateItem
 * picks a page by position, inflates it through a view binding and adds it to the container, and
 * destroyItem removes it again. The time page fills an empty record with the current moment and
 * opens the platform date and time pickers. Each choice goes through setDate or setTime, which
 * keep the numeric fields and the display text in step. The description page copies every text
 * change back into the record.
 */
package app.pager;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.common.DateUtils;
import app.screen.CreateIncidentFragment;

import com.bravofen.audit.R;
import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.databinding.EventItemDescripitonBinding;
import com.bravofen.audit.databinding.EventItemTimeBinding;

import java.util.Calendar;

/**
 * The two pages under the event-type tabs of the incident form: page 0 the date and time of the
 * incident, page 1 its explanation. Both write straight into the fragment's recordData.
 */
public final class EventPagerAdapter extends PagerAdapter {
    /**
     * Supplies recordData, the string resources and the activity used as the picker context, so it
     * must be attached whenever a page is built.
     */
    public final CreateIncidentFragment fragment;

    public EventPagerAdapter(CreateIncidentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Fixed page count. Any position other than 0 gets the description page in instantiateItem
        // and its title in getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragment.getString(position == 0 ? R.string.incident_time_title : R.string.short_description);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself as the page object, so an identity
        // check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = position == 0 ? timePage(inflater, container) : descriptionPage(inflater, container);
        // The pager expects instantiateItem to attach the view itself, which is why both bindings
        // inflate with attach set to false.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Undoes the addView in instantiateItem. The record keeps its values, so a rebuilt page
        // reads them back.
        container.removeView((View) object);
    }

    private View timePage(LayoutInflater inflater, ViewGroup container) {
        EventItemTimeBinding page = EventItemTimeBinding.inflate(inflater, container, false);
        RecordIncidentData data = fragment.recordData;
        // A new record starts at the moment the page is first shown.
        if (data.getYear() == 0) {
            Calendar now = Calendar.getInstance();
            setDate(data, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            // Seconds come from the clock here, but a time picked later always stores 0 seconds.
            setTime(data, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));
        }
        page.tvTitleTime.setText(R.string.incident_time_title);
        page.tvDate.setText(data.getDateText());
        page.tvTime.setText(data.getTimeText());
        // The picker opens at the stored date. Calendar and DatePickerDialog both count months
        // from 0 (March is 2), so the values pass through without shifting.
        page.tvDate.setOnClickListener(v -> new DatePickerDialog(fragment.activity, (picker, year, month, day) -> {
            setDate(data, year, month, day);
            // Only this page's label needs refreshing, because setDate has already written the new
            // date into the record.
            page.tvDate.setText(data.getDateText());
        }, data.getYear(), data.getMonthOfYear(), data.getDayOfMonth()).show());
        // The 24-hour picker opens at the stored hour and minute. It has no seconds field, so
        // setTime gets 0.
        page.tvTime.setOnClickListener(v -> new TimePickerDialog(fragment.activity, (picker, hour, minute) -> {
            setTime(data, hour, minute, 0);
            page.tvTime.setText(data.getTimeText());
        }, data.getHour(), data.getMinute(), true).show());
        return page.getRoot();
    }

    private View descriptionPage(LayoutInflater inflater, ViewGroup container) {
        EventItemDescripitonBinding page = EventItemDescripitonBinding.inflate(inflater, container, false);
        RecordIncidentData data = fragment.recordData;
        // Restores earlier text when the page is rebuilt. It runs before the watcher is added, so
        // the restore writes nothing back.
        page.tetDescription.setText(data.getExplanation());
        page.tetDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change replaces the whole explanation with the current field text, so the
                // record always mirrors the field.
                data.setExplanation(s.toString());
            }
        });
        return page.getRoot();
    }

    /** Month counts from 0, as the submit step reads it. */
    private static void setDate(RecordIncidentData data, int year, int month, int day) {
        data.setYear(year);
        data.setMonthOfYear(month);
        data.setDayOfMonth(day);
        // The display text is stored next to the numbers in day.month.year form with a two-digit
        // day and month, so later readers show it without formatting again.
        data.setDateText(DateUtils.format("dd.MM.yyyy", DateUtils.dateOf(year, month, day)));
    }

    private static void setTime(RecordIncidentData data, int hour, int minute, int seconds) {
        data.setHour(hour);
        data.setMinute(minute);
        data.setSeconds(seconds);
        // Only hour and minute reach the display text; seconds are stored but not shown.
        data.setTimeText(DateUtils.formatTime(hour, minute));
    }
}
