package app.audit.tasks;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.PttRecordAdapter;
import app.callbacks.PlaybackCompletionListener;
import app.login.CountryPickerFragment;
import app.login.RemindPinFragment;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.Country;
import com.bravofen.audit.data.res.ptt.PttRecord;

/**
 * List item clicks, by kind. Kind 2: a record picked in the menu's push-to-talk list is checked
 * and played, and the check clears when it ends. Kind 3: a country picked in the country picker
 * becomes the remind-PIN screen's dialling code, then the picker closes.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object view;

    public ItemClickHandler(int kind, Object target, Object view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        if (kind == 2) {
            PttRecordAdapter records = (PttRecordAdapter) view;
            PttRecord record = records.getItem(position);
            PttRecordAdapter.selectedId = record.getId();
            records.notifyDataSetChanged();
            ((MenuActivity) target).pttManager.audioRecorder.load(record.getPttRecordDetail().getPath(),
                    new PlaybackCompletionListener(records, 0));
            return;
        }
        CountryPickerFragment picker = (CountryPickerFragment) target;
        Country country = (Country) parent.getItemAtPosition(position);
        RemindPinFragment fragment = (RemindPinFragment) picker.pickerHelper.target;
        fragment.countryIso = country.getIso();
        fragment.dialCode = "+" + country.getPhoneCode();
        fragment.applyPhoneLengthFilter(country.getIso());
        fragment.binding.tvSelectedCountry.setText(country.getName() + " ( +" + country.getPhoneCode() + " )");
        picker.dismiss();
    }
}
