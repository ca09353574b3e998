/*
 * Fills the archive general info screen from the static ArchiveDetailTab.currentAudit. A null name
 * is treated as data not yet loaded: the method then only shows the loading indicator, and
 * otherwise hides it and writes every field. Each optional value controls both its title view and
 * its value view, so a missing start date, end date, duration, place, result duration or report
 * link hides the whole row. Tapping the report icon opens the PDF through ArchiveActionListener
 * action 0.
 */
package app.audit.archive;

import app.host.BaseBindingFragment;
import app.util.TextHelper;

import android.view.View;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditScoreType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.databinding.FragmentArchiveGeneralInfoBinding;

import text.StringUtils;

import app.common.DateUtils;

public class ArchiveGeneralInfoFragment extends BaseBindingFragment<FragmentArchiveGeneralInfoBinding> {

    @Override
    public final void bindData() {

        // A null name is the only not-loaded test. Once it passes, reporter, priority and created
        // date are read without null checks and must be present.
        if (ArchiveDetailTab.currentAudit.getName() != null) {

            ((MenuActivity) activity).hideLoading();

            binding.tvTaskName.setText(ArchiveDetailTab.currentAudit.getName());
            binding.tvTaskReporting.setText(ArchiveDetailTab.currentAudit.getReporter().getFirstName() + " " + ArchiveDetailTab.currentAudit.getReporter().getLastName());
            binding.tvTaskPriority.setText(getString(ArchiveDetailTab.currentAudit.getPriority().getName()));
            binding.tvTaskPriority.setCompoundDrawablesWithIntrinsicBounds(0, 0, ArchiveDetailTab.currentAudit.getPriority().getIcon(), 0);

            if (ArchiveDetailTab.currentAudit.getPlace() != null) {
                binding.tvTaskPlace.setText(ArchiveDetailTab.currentAudit.getPlace().getName());
            }

            binding.tvTitlePlace.setVisibility(ArchiveDetailTab.currentAudit.getPlace() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskPlace.setVisibility(ArchiveDetailTab.currentAudit.getPlace() != null ? View.VISIBLE : View.GONE);

            // The start text is the date, then " - " and the time. If only the time is set, the
            // text begins with " - ", but both views stay hidden because visibility follows the
            // date alone.
            String date = "";

            if (ArchiveDetailTab.currentAudit.getEstStartDate() != null) {
                date = DateUtils.format("dd-MM-yyyy", ArchiveDetailTab.currentAudit.getEstStartDate());
            }

            if (ArchiveDetailTab.currentAudit.getEstStartTime() != null) {
                date = StringUtils.newBuilder(date).append(" - ").append(ArchiveDetailTab.currentAudit.getEstStartTime()).toString();
            }

            binding.tvTaskStartDate.setText(date);

            binding.tvTitleStartDate.setVisibility(ArchiveDetailTab.currentAudit.getEstStartDate() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskStartDate.setVisibility(ArchiveDetailTab.currentAudit.getEstStartDate() != null ? View.VISIBLE : View.GONE);

            // The same rule applies to the finish date and time, after the shared variable is
            // reset.
            date = "";

            if (ArchiveDetailTab.currentAudit.getEstFinishDate() != null) {
                date = DateUtils.format("dd-MM-yyyy", ArchiveDetailTab.currentAudit.getEstFinishDate());
            }

            if (ArchiveDetailTab.currentAudit.getEstFinishTime() != null) {
                date = StringUtils.newBuilder(date).append(" - ").append(ArchiveDetailTab.currentAudit.getEstFinishTime()).toString();
            }

            binding.tvTaskEndDate.setText(date);

            binding.tvTitleEndDate.setVisibility(ArchiveDetailTab.currentAudit.getEstFinishDate() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskEndDate.setVisibility(ArchiveDetailTab.currentAudit.getEstFinishDate() != null ? View.VISIBLE : View.GONE);

            // The duration text is set only when a duration is present, and formatDuration gets
            // false for both duration rows.
            if (ArchiveDetailTab.currentAudit.getEstDuration() != null) {
                binding.tvTaskDuration.setText(DateUtils.formatDuration(ArchiveDetailTab.currentAudit.getEstDuration(), false));
            }

            binding.tvTitleDuration.setVisibility(ArchiveDetailTab.currentAudit.getEstDuration() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskDuration.setVisibility(ArchiveDetailTab.currentAudit.getEstDuration() != null ? View.VISIBLE : View.GONE);

            // The separator is hidden only when start date, finish date and estimated duration are
            // all null; this method never makes it visible again.
            if (ArchiveDetailTab.currentAudit.getEstStartDate() == null
                    && ArchiveDetailTab.currentAudit.getEstFinishDate() == null
                    && ArchiveDetailTab.currentAudit.getEstDuration() == null) {
                binding.viewLine2.setVisibility(View.GONE);
            }

            binding.tvTaskCreateDate.setText(DateUtils.format("dd.MM.yyyy - HH:mm", ArchiveDetailTab.currentAudit.getCreatedDateTime()));

            // The result duration comes from getDuration, not getEstDuration, so it can show while
            // the estimated duration row is hidden.
            binding.tvTitleResultDuration.setVisibility(ArchiveDetailTab.currentAudit.getDuration() == null ? View.GONE : View.VISIBLE);
            binding.tvResultDuration.setVisibility(ArchiveDetailTab.currentAudit.getDuration() == null ? View.GONE : View.VISIBLE);

            if (ArchiveDetailTab.currentAudit.getDuration() != null) {
                binding.tvResultDuration.setText(DateUtils.formatDuration(ArchiveDetailTab.currentAudit.getDuration(), false));
            }

            binding.tvTitleSignatureDocument.setVisibility(ArchiveDetailTab.currentAudit.getReportLink() != null ? View.VISIBLE : View.GONE);
            binding.ivSignatureDocument.setVisibility(ArchiveDetailTab.currentAudit.getReportLink() != null ? View.VISIBLE : View.GONE);
            // A null link also clears any earlier listener, so after a rebind with no report the
            // icon does nothing when tapped.
            binding.ivSignatureDocument.setOnClickListener(ArchiveDetailTab.currentAudit.getReportLink() == null ? null : new ArchiveActionListener(0, this, ArchiveDetailTab.currentAudit));
            // The score block is visible only for an audit with a type whose last state is Done.
            // The score texts below are filled for any audit with a type, even while the block is
            // hidden.
            binding.linScoreDetail.setVisibility(ArchiveDetailTab.currentAudit.getType() == null || ArchiveDetailTab.currentAudit.getLastState() != AuditStateType.Done ? View.GONE : View.VISIBLE);

            if (ArchiveDetailTab.currentAudit.getType() != null) {
                // Each score field falls back to an empty string: for a null score type, a blank
                // description or a null score.
                binding.tvScoreType.setText(ArchiveDetailTab.currentAudit.getScoreType() == null ? "" : getString(AuditScoreType.getFindName(ArchiveDetailTab.currentAudit.getScoreType())));
                binding.tvScoreDescription.setText(TextHelper.isBlank(ArchiveDetailTab.currentAudit.getScoreDescription()) ? "" : ArchiveDetailTab.currentAudit.getScoreDescription());
                binding.tvScorePoint.setText(ArchiveDetailTab.currentAudit.getScore() != null ? String.valueOf(ArchiveDetailTab.currentAudit.getScore()) : "");
            }

        } else {
            ((MenuActivity) activity).showDefaultLoading();
        }

    }
}
