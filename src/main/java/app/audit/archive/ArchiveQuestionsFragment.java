/*
 * Lists the current archived audit's questions with a MixedRowAdapter given 1 as its first
 * argument, and opens the tapped question's dialog through ArchiveItemClickListener kind 0.
 */
package app.audit.archive;

import com.bravofen.audit.databinding.FragmentArchiveQuestionsBinding;

import app.adapter.MixedRowAdapter;
import app.host.BaseBindingFragment;

public class ArchiveQuestionsFragment extends BaseBindingFragment<FragmentArchiveQuestionsBinding> {

    @Override
    public final void bindData() {
        binding.lvQuestion.setAdapter(new MixedRowAdapter(1, activity, ArchiveDetailTab.currentAudit.getQuestions()));
    }

    @Override
    public final void bindListeners() {
        binding.lvQuestion.setOnItemClickListener(new ArchiveItemClickListener(this, 0));
    }

}
