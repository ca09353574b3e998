package helpers;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.adapter.MultiTypeAuditAdapter;
import app.audit.tasks.TaskResultListener;

import com.bravofen.audit.databinding.DialogTagCodeResultAuditBinding;

/**
 * Shows the tasks a scanned tag found: the message above a single-choice list of them, and a
 * primary button whose listener opens the picked task. Nothing is shown once the host is finishing.
 */
public final class ResultDialogRunnable implements Runnable {
    public final Activity host;
    public final String message;
    public final DialogTagCodeResultAuditBinding binding;
    public final MultiTypeAuditAdapter adapter;
    public final String primaryButtonText;
    public final TaskResultListener listener;

    public ResultDialogRunnable(Activity host, String message, DialogTagCodeResultAuditBinding binding,
                                MultiTypeAuditAdapter adapter, String primaryButtonText, TaskResultListener listener) {
        this.host = host;
        this.message = message;
        this.binding = binding;
        this.adapter = adapter;
        this.primaryButtonText = primaryButtonText;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (host.isFinishing()) {
            return;
        }
        binding.tvMessage.setText(message);
        binding.lvSearchList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.lvSearchList.setAdapter(adapter);
        // The first task starts picked, so the button always has one to open.
        binding.lvSearchList.setItemChecked(0, true);
        binding.lvSearchList.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        listener.list = binding.lvSearchList;
        AlertDialog dialog = new AlertDialog.Builder(host, 2131886083)
                .setView(binding.getRoot())
                .setPositiveButton(primaryButtonText, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }
}
