package app.util;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.text.Editable;

import androidx.core.content.ContextCompat;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.DialogDescriptionBinding;

import app.text.TextWatcherAdapter;

/**
 * Shows on the description dialog's save button whether the text is long enough to save: at
 * least three characters, as DescriptionSubmitListener requires. The button stays pressable, so a
 * short text still gets its warning.
 */
public final class DescriptionWatcher extends TextWatcherAdapter {
    public final Activity activity;
    public final DialogDescriptionBinding binding;

    public DescriptionWatcher(Activity activity, DialogDescriptionBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean longEnough = editable != null && editable.length() > 2;
        int color = ContextCompat.getColor(activity, longEnough ? R.color.colorPrimary : R.color.grey);
        binding.btnSave.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
