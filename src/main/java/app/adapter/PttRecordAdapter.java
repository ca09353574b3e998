/*
 * Shows PttRecord rows with the employee name in upper case, a time derived from the record id, an
 * optional start date and a check mark. Items live in ArrayAdapter's own list, which the
 * constructor leaves empty. Two static values shape each row: selectedId marks the record that
 * gets the check mark, and PttRecorder.pendingRecords lists the ids whose start date is shown.
 */
package app.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.DateUtils;
import app.firebase.listeners.PttRecorder;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.ptt.PttRecord;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class PttRecordAdapter extends ArrayAdapter<PttRecord> {

    /**
     * Static, so every instance shares it; the row whose record id equals it shows the check mark.
     */
    public static String selectedId = "";
    public final LayoutInflater inflater;
    /**
     * Reassigned on each getView call to the holder of the row being bound, so afterwards it
     * refers to the last row drawn.
     */
    public PttRecordViewHolder holder;

    public PttRecordAdapter(Context act) {
        super(act, R.layout.row_ptt_record);
        inflater = LayoutInflater.from(act);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        PttRecordViewHolder tempHolder;
        View view;

        if (convertView == null) {
            // Inflated without a parent, so the list does not apply the row root's own layout
            // parameters.
            view = inflater.inflate(R.layout.row_ptt_record, null);

            tempHolder = new PttRecordViewHolder();
            tempHolder.startDateView = view.findViewById(R.id.startDate);
            tempHolder.employeeView = view.findViewById(R.id.text_name);
            tempHolder.timeView = view.findViewById(R.id.recordTime);
            tempHolder.checkIcon = view.findViewById(R.id.check);

            holder = tempHolder;
            view.setTag(tempHolder);
        } else {
            tempHolder = (PttRecordViewHolder) convertView.getTag();
            holder = tempHolder;
            view = convertView;
        }

        if (getCount() != 0) {
            if (position < getCount()) {
                PttRecord pttRecord = getItem(position);

                if (pttRecord != null) {
                    holder.employeeView.setText(pttRecord.getPttRecordDetail().getEmployeeFullName().toUpperCase());
                    // The record id is parsed as milliseconds since the epoch, so ids must be
                    // numeric; a non-numeric id throws NumberFormatException.
                    holder.timeView.setText(getDateCurrentTimeZone(Long.parseLong(pttRecord.getId())));
                    // The start date is hidden first so a recycled row does not keep a previous
                    // record's date. It reappears only when the id is in the pending list.
                    holder.startDateView.setText("");
                    holder.startDateView.setVisibility(View.GONE);

                    for (String key : (ArrayList<String>) PttRecorder.pendingRecords) {
                        if (pttRecord.getId().equals(key)) {
                            holder.startDateView.setText(DateUtils.formatDate(pttRecord.getPttRecordDetail().getStartDate()));
                            holder.startDateView.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    // INVISIBLE rather than GONE keeps the check mark's space, so rows stay
                    // aligned whether they are selected or not.
                    if (selectedId.equals(pttRecord.getId())) {
                        holder.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.checkIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        return view;
    }

    /**
     * Formats the instant in the device's default time zone as HH.mm.ss. For example, 3661000 ms
     * after the epoch reads 01.01.01 in UTC.
     */
    private static String getDateCurrentTimeZone(long timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp);
        return DateFormat.format("HH.mm.ss", calendar).toString();
    }

    public static final class PttRecordViewHolder {
        public TextView timeView, startDateView, employeeView;
        public ImageView checkIcon;
    }
}
