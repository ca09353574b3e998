/*
 * Hosts an audit's detail screen and drives its state changes. The audit lives in the static
 * auditData, which the tabs and the callbacks read and update through the class. A state change
 * starts from the state menu or from a scan result returned to onActivityResult. A matching tag
 * serial, and a location fix inside the tag's radius when the tag asks for one, lead to a
 * confirmation dialog handled by AuditClickListener. Server replies such as StateChangeCallback's
 * call applyStateChange, and setupTabs builds the tabs once the data arrives.
 */
package app.audit.callbacks;

import app.adapter.MultiTypeAuditAdapter;
import io.nlopez.smartlocation.SmartLocation;
import app.audit.archive.ArchiveActionListener;
import app.audit.archive.TaskDispatcher;
import app.audit.filter.DismissListener;
import app.audit.tasks.FailureHandler;
import app.firebase.AppServices;
import app.host.BaseBindingFragment;
import app.media.SoundPlayer;
import app.tabs.TabPagerAdapter;
import app.util.DialogHelper;
import app.common.ListUtils;
import app.util.LocationHelper;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.AuditStateType;
import com.bravofen.audit.data.firestore.AuditFbDTO;
import com.bravofen.audit.data.req.audit.AuditChangeStateDTO;
import com.bravofen.audit.data.res.Authorizations;
import com.bravofen.audit.data.res.LocCoordinate;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.databinding.FragmentMyTaskDetailTabBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TaskDetailFragment extends BaseBindingFragment<FragmentMyTaskDetailTabBinding> {
    public final String tag = TaskDetailFragment.class.getName();
    /**
     * Being static, this audit outlives any single fragment instance, and every screen that uses
     * it shares the same object.
     */
    public static AuditData auditData = new AuditData();
    /**
     * True for any last state other than Progress, null included; it is recomputed in onDataReady
     * and in applyStateChange.
     */
    public static boolean notInProgress;
    public static LocationUpdateListener locationListener;
    public static boolean firstLoad = true;
    /**
     * The comment tab made by setupTabs; applyStateChange refreshes it, and it stays null until
     * the tabs exist.
     */
    public MyTaskPersonalFragment activeTab;

    /**
     * The state picked before a scan; the scan branches confirm this state once the tag check, and
     * any location check, pass.
     */
    public AuditStateType pendingState = null;

    /**
     * Counts entries from the start up to the first one with no server path, so later entries are
     * not counted: paths [a, null, b] give 1, and an empty array gives 0.
     */
    public static int countUploadedMedia(AuditAttachmentsMedia[] attachments) {
        int count = 0;
        for (AuditAttachmentsMedia media : attachments) {
            if (media.getPathServer() == null) {
                break;
            }
            count++;
        }
        return count;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1000 to 1004 are handled only with a data intent, and 1040 only without
        // one.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 1000:
                        // A missing coordinate still sends a Location at latitude 0 and longitude
                        // 0 to the range check.
                        LocCoordinate coordinate = (LocCoordinate) data.getSerializableExtra("CODE");
                        Location scannedLocation = new Location("scannerCoordinate");
                        if (coordinate != null) {
                            scannedLocation.setLatitude(coordinate.getLat());
                            scannedLocation.setLongitude(coordinate.getLog());
                        }
                        checkLocationInRange(scannedLocation);
                        break;
                    case 1001:
                    case 1002:
                    case 1003:
                    case 1004:
                        String scannedSerial = data.getStringExtra("CODE");
                        if (scannedSerial != null) {
                            // The tag and its serial are read without null checks; a wrong serial
                            // shows a snackbar and leaves pendingState as it is.
                            if (auditData.getTag().getSerialNumber().equals(scannedSerial)) {
                                if (auditData.getTag().isLocationControl()) {
                                    ((MenuActivity) activity).showLoading(getString(R.string.message_get_location), "location_gps_pin_small.json");
                                    // a location fix is needed before the state can change
                                    LocationUpdateListener listener = new LocationUpdateListener(this);
                                    SmartLocation.with(activity).location().oneFix().start(listener);
                                } else {
                                    confirmStateChange(pendingState);
                                }
                            } else {
                                DialogHelper.showErrorSnackbar(activity, binding.vpContainerMyTask, R.string.message_wrong_tag);
                            }
                        }
                        break;
                }

            } else if (requestCode == 1040) {
                // This path always confirms Done, whatever pendingState holds.
                confirmStateChange(AuditStateType.Done);
            }


        } else if (resultCode == 2000) {
            // The codes 2000, 2001 and 1041 are tested as result codes, not request codes; the
            // first two play the same sound before their snackbar.
            SoundPlayer.play(2131755016);
            DialogHelper.showErrorSnackbar(activity, binding.vpContainerMyTask, R.string.message_password_changed);
        } else if (resultCode == 2001) {
            SoundPlayer.play(2131755016);
            DialogHelper.showErrorSnackbar(activity, binding.vpContainerMyTask, R.string.message_location_not_allowed);
        } else if (resultCode == 1041) {
            // When no intent came back, the message shows the literal text null.
            String status = "null";
            if (data != null) status = data.getStringExtra("MESSAGE");
            DialogHelper.showMessage(activity, getString(R.string.signing_process_message, status));
        }
        // The base class sees every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void initCallbacks() {
        // A new listener replaces any earlier one held in the static field.
        locationListener = new LocationUpdateListener(this);
    }

    @Override
    public final void onDataReady() {
        // TaskDispatcher in mode 6 is posted to the tab strip, so it runs on a later pass of the
        // UI thread.
        notInProgress = auditData.getLastState() != AuditStateType.Progress;
        binding.tlTitlesMyTask.post(new TaskDispatcher(this, 6));
    }

    /**
     * Change task state.
     */
    public final void applyStateChange(AuditStateType newState, AuditChangeStateDTO dto) {
        // The state is applied to the shared audit first; the bottom bar label and the comment tab
        // then follow it.
        auditData.setLastState(newState);
        notInProgress = auditData.getLastState() != AuditStateType.Progress;
        ((MenuActivity) activity).binding.includeBarBottom.inButtonsTasks.tvChangeState.setText(newState.getName());
        // Fail asks for an archive reason and hands the given DTO to ArchiveActionListener; every
        // other state only shows a snackbar.
        if (newState == AuditStateType.Fail) {
            DialogHelper.showDescriptionDialog(activity, getString(R.string.title_reason_of_archive),
                    getString(R.string.err_archive, getString(R.string.title_reason_of_archive)),
                    new ArchiveActionListener(3, this, dto),
                    null);
        } else
            DialogHelper.showSnackbar(activity, ((MenuActivity) activity).binding.main, activity.getString(R.string.message_state_changed),
                    -1, false, 2131099786, true);
        if (activeTab != null) activeTab.updateVisibility();
    }

    public final void checkLocationInRange(Location location) {
        if (location != null) {
            Location tagLocation = new Location(auditData.getTag().getSerialNumber());
            tagLocation.setLatitude(auditData.getTag().getLatitude());
            tagLocation.setLongitude(auditData.getTag().getLongitude());

            int permitZone = auditData.getTag().getRadius();
            Location lastLocation = LocationHelper.lastLocation;
            // distanceTo returns meters, so with a radius of 50 a point 40 m away passes and one
            // 60 m away is rejected.
            boolean inside = tagLocation.distanceTo(location) <= permitZone;
            if (inside) {
                confirmStateChange(pendingState);
            } else {
                DialogHelper.showWarningDialog(activity, R.string.message_user_location_not_in_range);
            }
        } else {
            // A null location means no position fix was obtained.
            DialogHelper.showWarningDialog(activity, R.string.err_searching_location);

        }
    }

    public final void showStateMenu() {
        // The choices depend on whether the user is an organization admin and on the audit itself.
        List<AuditStateType> states = AuditStateType.getStateList(AppConfig.isOrganizationAdmin(), auditData);
        if (!states.isEmpty()) {
            MultiTypeAuditAdapter adapter = new MultiTypeAuditAdapter(activity, states);
            DialogHelper.showAdapterDialog(activity, R.drawable.ic_state, R.string.title_cancel, adapter,
                    new AuditClickListener(1, this, adapter), new DismissListener(3));
        } else if (auditData.getLastState() == null) {
            DialogHelper.showWarningDialog(activity, R.string.message_no_account_admin);
        } else {
            switch (auditData.getLastState()) {
                case Done:
                case Fail:
                case Cancel:
                    DialogHelper.showWarningDialog(activity, R.string.message_task_changed);
                    break;
                default:
                    DialogHelper.showWarningDialog(activity, R.string.message_no_account_admin);
            }
        }
    }

    public final void syncStateToCloud(AuditChangeStateDTO dto) {
        // increment the audit's sequence number
        auditData.setSequence(auditData.getSequence() != null ? auditData.getSequence() + 1 : 1);
        // The DTO and the cloud document carry the same new number: a null sequence becomes 1, and
        // 4 becomes 5.
        dto.setSequence(auditData.getSequence());

        AuditFbDTO docDTO = new AuditFbDTO();
        docDTO.setId(auditData.getId());
        docDTO.setLastState(auditData.getLastState());
        docDTO.setSequence(auditData.getSequence());
        // The audit document is saved before the state update is sent; success goes to
        // TaskSuccessListener and failure to FailureHandler in mode 1.
        AppServices.instance.reporter.saveAudit(docDTO);
        AppServices.instance.reporter.updateAuditState(dto,
                new TaskSuccessListener(0), new FailureHandler(this, 1));
    }

    /** Moves the audit to the new state at once, as accepting the state dialog does. */
    public final void updateAuditState(AuditStateType newState) {
        new AuditClickListener(0, this, newState).onClick(null, android.content.DialogInterface.BUTTON_POSITIVE);
    }

    public final void confirmStateChange(AuditStateType newState) {
        // Nothing changes until the user accepts; a dismissal goes to DismissListener in mode 2.
        DialogHelper.showTwoButtonDialog(activity, R.drawable.ic_confirm,
                R.string.title_state_changed, R.string.message_state_will_be_changed,
                new AuditClickListener(0, this, newState),
                new DismissListener(2));
    }

    public final void setupTabs() {
        ((MenuActivity) activity).updateBottomBar(1);
        ((MenuActivity) activity).setHeaderTitle(R.string.title_audit_taskASST);
        // optional tabs depend on the user's authorizations and the audit's data
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), binding.tlTitlesMyTask);
        adapter.addTab(new GeneralInfoFragment(), getString(R.string.title_general_info));
        adapter.addTab(new MyTaskAssigneeFragment(), getString(R.string.title_assignee));
        // The questions tab needs read rights on questions and at least one question; the
        // attachments tab below follows the same rule.
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getAstq())) {
            if (auditData.getQuestions() != null && !auditData.getQuestions().isEmpty())
                adapter.addTab(new MyTaskQuestionsFragment(), getString(R.string.title_questions));
        }
        if (Authorizations.isRead(((MenuActivity) activity).authorizations.getAsta()))
            if (ListUtils.isNotEmpty(auditData.getAttachments()))
                adapter.addTab(new MyTaskAttachmentFragment(), getString(R.string.title_attachments));
        // The comment tab is always added last and is kept in activeTab for later refreshes.
        adapter.addTab(activeTab = new MyTaskPersonalFragment(), getString(R.string.title_comment));
        binding.vpContainerMyTask.setAdapter(adapter);
        // These two listeners keep the pager and the tab strip in step in both directions.
        binding.vpContainerMyTask.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tlTitlesMyTask));
        binding.tlTitlesMyTask.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.vpContainerMyTask));
        // The tab strip becomes visible only after the adapter is in place.
        binding.tlTitlesMyTask.setVisibility(View.VISIBLE);
    }

}
