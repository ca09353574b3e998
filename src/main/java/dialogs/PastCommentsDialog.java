package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bravofen.audit.data.res.audit.AuditComment;
import com.bravofen.audit.databinding.FragmentDialogArchiveCommentsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.CommentAdapter;

/**
 * Read-only list of an archived task's comments. The caller puts the task's comments in
 * {@link #comments} before showing the dialog; a null or empty list shows the empty text.
 */
public final class PastCommentsDialog extends DialogFragment {
    public static List<AuditComment> comments = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDialogArchiveCommentsBinding binding = FragmentDialogArchiveCommentsBinding.inflate(inflater, container, false);
        // A sorted copy, so the archived task's own list keeps its order.
        List<AuditComment> shown = comments == null ? new ArrayList<>() : new ArrayList<>(comments);
        Collections.sort(shown);
        binding.lvComment.setAdapter(new CommentAdapter(requireContext(), shown));
        binding.tvEmptyList.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
