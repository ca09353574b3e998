/*
 * Shows a searchable branch-picking dialog built from a data-bound layout. The item click
 * listener, the search text watcher and a posted runnable all share one single-element adapter
 * array, so each of them reads whichever adapter is currently in it.
 */
package app.audit.ui;

import android.content.DialogInterface;

import app.adapter.BranchChannelAdapter;

import androidx.appcompat.app.AlertDialog;

import app.codec.BigEndianCodec;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.DialogSearchDataBinding;

import app.callbacks.BaseActivity;

import app.util.DialogHelper;

import app.common.PostRunnable;

import java.util.List;

public final class SearchDialogHelper {

    public static void show(BaseActivity activity, List items, BigEndianCodec alreadySelected, DialogInterface.OnDismissListener dismiss) {
        DialogSearchDataBinding binding = DialogSearchDataBinding.inflate(activity.getLayoutInflater());
        // Held in an array so the listeners can swap the adapter when filtering
        final BranchChannelAdapter[] adapter = {new BranchChannelAdapter(activity, items)};
        AlertDialog dialog = DialogHelper.showSearchDialog(R.drawable.app_ic_select, binding, adapter[0], R.string.select_branch_text);
        binding.lvSearchList.setOnItemClickListener(new BranchPickListener(dialog, alreadySelected, adapter));
        binding.tetSearch.addTextChangedListener(new BranchSearchWatcher(binding, items, adapter, activity));
        // post queues the runnable on the UI thread, so it runs after this method has finished and
        // show() below has been called.
        binding.lvSearchList.post(new PostRunnable(3, binding, adapter));
        dialog.show();
        // The caller's dismiss listener is attached after the dialog is already showing.
        dialog.setOnDismissListener(dismiss);
    }

}
