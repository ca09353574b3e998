/*
 * Runs work posted to a fragment's view, chosen by kind, once its layout or data is ready. Kind 10
 * gives an attachments fragment four new media adapters and binds them to its lists. Any other
 * kind treats the target as the task form's tab fragment and fills its pager with five tabs. The
 * tabs take the fragment's task data and its adapters, so those must already be set when this
 * runs.
 */
package app.ui;

import app.audit.createtask.CreateTaskAssigneeFragment;
import app.audit.createtask.CreateTaskAttachmentsFragment;
import app.audit.createtask.CreateTaskTabFragment;
import app.audit.createtask.CreateTaskTimingFragment;
import app.adapter.AttachmentAdapter2;
import app.tabs.TabPagerAdapter;

import com.bravofen.audit.R;
import com.bravofen.audit.databinding.FragmentCreateTaskAttachmentsBinding;
import com.bravofen.audit.databinding.FragmentCreateTaskTabBinding;

import app.audit.createtask.CreateTaskGeneralInfoFragment;
import app.audit.createtask.QuestionsFragment;

import text.StringUtils;

/**
 * Work posted to a view, by kind. Kind 10: once the task form's attachments tab is laid out, binds
 * its four media lists (photos, videos, sounds, documents) to their rows. Kind 11: once the task form's lists are loaded, fills its pager
 * with the form's tabs (general, assignees, timing, attachments, questions), each given the task
 * and the pickers its fields choose from.
 */
public final class IndexedRunnable implements Runnable {
    /**
     * The cast in run depends on kind: an attachments fragment for kind 10, a tab fragment for any
     * other kind, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only 10 is tested; every other kind, not just 11, takes the tab path below.
        if (kind == 10) {
            bindAttachments((CreateTaskAttachmentsFragment) target);
            return;
        }
        CreateTaskTabFragment fragment = (CreateTaskTabFragment) target;
        // The view may be gone by the time the load finishes.
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        FragmentCreateTaskTabBinding binding = fragment.binding;
        // Pages take the order they are added in: general 0, assignees 1, timing 2, attachments 3,
        // questions 4.
        TabPagerAdapter adapter = new TabPagerAdapter(fragment.getChildFragmentManager(), binding.tlTitles);
        adapter.addTab(new CreateTaskGeneralInfoFragment(fragment.auditData, fragment.questionsAdapter,
                fragment.videoAdapter, fragment.soundAdapter, fragment.documentAdapter), fragment.getString(R.string.title_general_info));
        adapter.addTab(new CreateTaskAssigneeFragment(fragment.auditData, fragment.linkAdapter, fragment.branchesAdapter,
                fragment.dependenciesAdapter, fragment.titlesAdapter, fragment.typeAdapter, fragment.photoAdapter),
                fragment.getString(R.string.title_assignee));
        adapter.addTab(new CreateTaskTimingFragment(fragment.auditData), fragment.getString(R.string.title_audit_taskASST));
        // This tab is built with the no-argument constructor and its task is then set on the field
        // directly.
        CreateTaskAttachmentsFragment attachments = new CreateTaskAttachmentsFragment();
        attachments.auditData = fragment.auditData;
        adapter.addTab(attachments, fragment.getString(R.string.title_attachments));
        adapter.addTab(new QuestionsFragment(fragment.auditData), fragment.getString(R.string.title_questions));
        // Five pages with a limit of four keeps every page alive (the shown one plus four), so
        // switching tabs does not recreate a fragment and lose what was entered.
        binding.vpContainer.setOffscreenPageLimit(4);
        binding.vpContainer.setAdapter(adapter);
        // These two listeners keep the pager and the tab strip in step in both directions, from
        // swipes and from tab taps.
        binding.vpContainer.addOnPageChangeListener(new com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener(binding.tlTitles));
        binding.tlTitles.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener(binding.vpContainer));
    }

    private static void bindAttachments(CreateTaskAttachmentsFragment fragment) {
        FragmentCreateTaskAttachmentsBinding binding = fragment.binding;
        // Without a view there is nothing to bind, and the fragment's adapter fields keep their
        // earlier values.
        if (binding == null) {
            return;
        }
        // Each adapter wraps one of the fragment's own lists and replaces the fragment's field, so
        // later code uses these adapters.
        fragment.photoAdapter = new AttachmentAdapter2(fragment, fragment.photos);
        fragment.videoAdapter = new AttachmentAdapter2(fragment, fragment.videos);
        fragment.soundAdapter = new AttachmentAdapter2(fragment, fragment.sounds);
        fragment.documentAdapter = new AttachmentAdapter2(fragment, fragment.documents);
        // Each list gets its layout before its adapter is set.
        StringUtils.applyLayout(0, binding.rvAddPhoto);
        binding.rvAddPhoto.setAdapter(fragment.photoAdapter);
        StringUtils.applyLayout(0, binding.rvAddVideo);
        binding.rvAddVideo.setAdapter(fragment.videoAdapter);
        StringUtils.applyLayout(0, binding.rvAddSound);
        binding.rvAddSound.setAdapter(fragment.soundAdapter);
        StringUtils.applyLayout(0, binding.rvAddDocument);
        binding.rvAddDocument.setAdapter(fragment.documentAdapter);
    }
}
