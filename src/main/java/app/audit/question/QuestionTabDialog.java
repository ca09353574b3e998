/*
 * Full-screen dialog showing one audit question with its answer, comments and media as pager tabs.
 * The question arrives as a serializable argument under EXTRA_QUESTION_KEY. onViewCreated reads
 * it, sets the title, builds the tabs through a TabPagerAdapter, then links the ViewPager and
 * TabLayout so each follows the other.
 */
package app.audit.question;

import android.view.WindowManager;

import app.common.ListUtils;
import app.host.BindingDialogFragment;
import app.tabs.TabPagerAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.data.enums.AuditQuestionType;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.databinding.FragmentArchiveQuestionTabDialogBinding;
import com.google.android.material.tabs.TabLayout;

public class QuestionTabDialog extends
	BindingDialogFragment<FragmentArchiveQuestionTabDialogBinding> {
	/**
	 * Callers must store the question under this key, which is built from the class name plus a
	 * suffix.
	 */
	public static final String EXTRA_QUESTION_KEY = QuestionTabDialog.class.getName()
		+ "_EXTRA_QUESTION";
	public AuditQuestion question;

	@Override
	public final void onStart() {
		super.onStart();
		// Stretched to match parent in both directions; skipped while the dialog or its window is null.
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public final void onViewCreated() {
		if (getArguments() != null) {
			question = (AuditQuestion) getArguments().getSerializable(EXTRA_QUESTION_KEY);
		}
		// The title is only set when a question was supplied, but the tab setup below dereferences
		// question regardless, so the argument is required.
		if (question != null) {
			binding.tvQuestion.setText(question.getName());
		}

		TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), binding.tlTitlesMyTask);

		// The answer tab is added unless the question is a Selection type with options. A
		// Selection question with three options gets a fixed tab bar with only the comment and
		// media tabs; any other question gets a scrollable bar with three tabs.
		if (ListUtils.isEmpty(question.getSelections()) || question.getType() != AuditQuestionType.Selection) {
			binding.tlTitlesMyTask.setTabMode(TabLayout.MODE_SCROLLABLE);
			tabPagerAdapter.addTab(new QuestionAnswerBinder(question), getString(R.string.audit_title_answer));
		} else {
			binding.tlTitlesMyTask.setTabMode(TabLayout.MODE_FIXED);
		}
		tabPagerAdapter.addTab(new QuestionDetailTask(0, question), getString(R.string.audit_title_comment));
		QuestionMediaBinder mediaBinder = new QuestionMediaBinder();
		mediaBinder.question = question;
		tabPagerAdapter.addTab(mediaBinder, getString(R.string.audit_title_media));

		binding.vpContainerMyTask.setAdapter(tabPagerAdapter);
		// The two listeners keep swiping and tab taps in sync in both directions.
		binding.vpContainerMyTask.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tlTitlesMyTask));
		binding.tlTitlesMyTask.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.vpContainerMyTask));
	}
}
