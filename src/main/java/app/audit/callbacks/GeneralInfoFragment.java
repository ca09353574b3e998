/*
 * Fills the general information tab from the shared TaskDetailFragment.auditData once the base
 * fragment reports its data ready. A non-null name marks a loaded audit; until then only the
 * activity's default loading is shown. Once loaded, it sets the name, the reporter, the priority
 * text and icon, and the place. It also sets the estimated dates and duration, the creation time,
 * the result duration, the signed report button and the score block. Each optional field hides its
 * title and its value together when the source is null.
 */
package app.audit.callbacks;

import app.audit.archive.ArchiveActionListener;
import app.host.BaseBindingFragment;
import app.common.DateUtils;
import app.util.TextHelper;

import android.view.View;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.enums.AuditScoreType;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentMyTaskGeneralInfoBinding;

public class GeneralInfoFragment extends BaseBindingFragment<FragmentMyTaskGeneralInfoBinding> {

    @Override
    public final void onDataReady() {
        AuditData data = TaskDetailFragment.auditData;
        if (data.getName() != null) {
            ((MenuActivity) activity).hideLoading();
            binding.tvTaskName.setText(data.getName());
            // A loaded audit must carry a reporter and a priority, since both are read without a
            // check.
            String name = data.getReporter().getFirstName() + " " + data.getReporter().getLastName();
            binding.tvTaskReporting.setText(name);
            binding.tvTaskPriority.setText(getString(data.getPriority().getName()));
            binding.tvTaskPriority.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.getPriority().getIcon(), 0);
            if (data.getPlace() != null)
                binding.tvTaskPlace.setText(data.getPlace().getName());
            binding.tvTitlePlace.setVisibility(data.getPlace() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskPlace.setVisibility(data.getPlace() != null ? View.VISIBLE : View.GONE);
            // The text is the date, then " - " and the time; a time with no date gives " - "
            // followed by the time, because the date part stays empty.
            String startDate = "";
            if (data.getEstStartDate() != null)
                startDate = DateUtils.formatDate("dd-MM-yyyy", data.getEstStartDate());
            if (data.getEstStartTime() != null)
                startDate = startDate + " - " + data.getEstStartTime();
            binding.tvTaskStartDate.setText(startDate);
            // Visibility follows the date alone, so a time without a date is set but hidden.
            binding.tvTitleStartDate.setVisibility(data.getEstStartDate() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskStartDate.setVisibility(data.getEstStartDate() != null ? View.VISIBLE : View.GONE);
            // The same variable is reset and reused for the finish text, so no part of the start
            // text carries over.
            startDate = "";
            if (data.getEstFinishDate() != null)
                startDate = DateUtils.formatDate("dd-MM-yyyy", data.getEstFinishDate());
            if (data.getEstFinishTime() != null)
                startDate = startDate + " - " + data.getEstFinishTime();
            binding.tvTaskEndDate.setText(startDate);
            binding.tvTitleEndDate.setVisibility(data.getEstFinishDate() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskEndDate.setVisibility(data.getEstFinishDate() != null ? View.VISIBLE : View.GONE);
            if (data.getEstDuration() != null)
                binding.tvTaskDuration.setText(DateUtils.formatDuration(data.getEstDuration(), false));
            binding.tvTitleDuration.setVisibility(data.getEstDuration() != null ? View.VISIBLE : View.GONE);
            binding.tvTaskDuration.setVisibility(data.getEstDuration() != null ? View.VISIBLE : View.GONE);
            // The separator is hidden when none of the three estimate rows shows; nothing here
            // makes it visible again.
            if (data.getEstStartDate() == null && data.getEstFinishDate() == null && data.getEstDuration() == null)
                binding.viewLine2.setVisibility(View.GONE);
            if (data.getCreatedDateTime() != null)
                binding.tvTaskCreateDate.setText(DateUtils.formatDate("dd.MM.yyyy - HH:mm", data.getCreatedDateTime()));


            binding.tvTitleResultDuration.setVisibility(data.getDuration() == null ? View.GONE : View.VISIBLE);
            binding.tvResultDuration.setVisibility(data.getDuration() == null ? View.GONE : View.VISIBLE);
            if (data.getDuration() != null)
                binding.tvResultDuration.setText(DateUtils.formatDuration(data.getDuration(), false));
            binding.tvTitleSignatureDocument.setVisibility(data.getReportLink() != null ? View.VISIBLE : View.GONE);
            binding.ivSignatureDocument.setVisibility(data.getReportLink() != null ? View.VISIBLE : View.GONE);
            // Without a report link the listener is cleared, so the hidden button has no action.
            binding.ivSignatureDocument.setOnClickListener(data.getReportLink() == null ? null :
                    new ArchiveActionListener(4, this, data));

            // The score block shows only when the audit has a type and its last state is Done.
            binding.linScoreDetail.setVisibility(data.getType() == null ||
                    data.getLastState() != AuditStateType.Done ? View.GONE : View.VISIBLE);

            // The score fields are filled whenever a type exists, even while the block is hidden;
            // a null score type, a blank description or a null score shows as empty text.
            if (data.getType() != null) {
                binding.tvScoreType.setText(data.getScoreType() == null ? "" :
                        getString(AuditScoreType.getFindName(data.getScoreType())));
                binding.tvScoreDescription.setText(TextHelper.isBlank(data.getScoreDescription()) ? "" : data.getScoreDescription());
                binding.tvScorePoint.setText(data.getScore() != null ? String.valueOf(data.getScore()) : "");
            }

        } else ((MenuActivity) activity).showDefaultLoading();
    }
}
