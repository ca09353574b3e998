/*
 * Hosts the incident creation flow and owns a RecordIncidentData built once per instance. bindData
 * resets that record: reporter from the app config, blank explanation and time, zero coordinates,
 * and media arrays in which every slot holds an empty IncidentMedia of the right type.
 * setupListeners publishes this instance's CalendarCellFilter in a static field that onDestroy
 * clears again.
 */
package app.screen;

import app.util.LocationHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.enums.IncidentContentType;
import com.bravofen.audit.data.req.incident.RecordIncidentDTO;
import com.bravofen.audit.data.req.incident.RecordIncidentData;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.incident.IncidentMedia;
import com.bravofen.audit.databinding.FragmentCreateIncidentTabBinding;

import app.host.BaseBindingFragment;
import app.mytask.ui.CalendarCellFilter;
import app.audit.archive.TaskDispatcher;
import app.common.LocationListeners;
import constants.AppConstants;

public class CreateIncidentTabFragment extends BaseBindingFragment<FragmentCreateIncidentTabBinding> {
    /**
     * Static, so only one callback is published at a time; the most recent setupListeners wins.
     */
    public static CalendarCellFilter pendingCallback;
    private CalendarCellFilter ownCallback;
    public final RecordIncidentData incidentData;
    public RecordIncidentDTO dto;

    public CreateIncidentTabFragment() {
        this.incidentData = new RecordIncidentData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Location is checked on every resume, not only on first display.
        LocationHelper.ensureLocationEnabled(new LocationListeners(7), activity);
    }

    @Override
    public final void bindData() {
        Employee employee = AppConfig.instance.employee;
        incidentData.setEmployee(employee);
        incidentData.setExplanation("");
        incidentData.setLatitude(0.0F);
        incidentData.setLongitude(0.0F);
        incidentData.setIncidentTime("");
        // Slot counts come from AppConstants; a count of 0 leaves that media type with no slots.
        incidentData.setMediaPhoto(new IncidentMedia[AppConstants.maxEventReportImageCount]);
        incidentData.setMediaSound(new IncidentMedia[AppConstants.maxEventReportAudioCount]);
        incidentData.setMediaVideo(new IncidentMedia[AppConstants.maxEventReportVideoCount]);
        // Every slot is filled so validateMedia can call getPathDevice on each one; a null path
        // marks a free slot.
        for (int i = 0; i < incidentData.getMediaPhoto().length; i ++) {
            incidentData.getMediaPhoto()[i] = new IncidentMedia();
            incidentData.getMediaPhoto()[i].setIncidentContentType(IncidentContentType.Image);
        }
        for (int i = 0; i < incidentData.getMediaSound().length; i ++) {
            incidentData.getMediaSound()[i] = new IncidentMedia();
            incidentData.getMediaSound()[i].setIncidentContentType(IncidentContentType.Sound);
        }
        for (int i = 0; i < incidentData.getMediaVideo().length; i ++) {
            incidentData.getMediaVideo()[i] = new IncidentMedia();
            incidentData.getMediaVideo()[i].setIncidentContentType(IncidentContentType.Video);
        }
    }

    @Override
    public final void setupListeners() {
        ownCallback = new CalendarCellFilter(this,4);
        pendingCallback = ownCallback;
    }

    @Override
    public void onDestroy() {
        // Clears the static field only when it still holds this instance's callback, so a newer
        // fragment's callback survives this one being destroyed.
        if (pendingCallback == ownCallback) {
            pendingCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public final void setupViews() {
        ((MenuActivity) activity).updateBottomBar(9);
        ((MenuActivity) activity).setHeaderTitle(R.string.create_incident);
        // Posted to the pager's message queue, so it runs after this method returns.
        binding.vpContainer.post(new TaskDispatcher(this,4));
    }
}
