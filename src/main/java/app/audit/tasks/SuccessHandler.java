/*
 * Handles a successful Firebase task in one of three ways chosen by type, and target and payload
 * must be of the classes that type expects. Type 0 fills a MyTaskFragment group's audit with the
 * loaded question documents and opens TaskDetailFragment. Type 1 ends the publish chain started by
 * AuditPublishHandler by hiding the loading view and opening TaskDetailFragment with the audit.
 * Any other type stores a RemindPin's device id on a RemindPinFragment and starts listening to
 * that device's reminder document.
 */
package app.audit.tasks;

import app.audit.callbacks.TaskDetailFragment;
import app.audit.firestore.Converter;
import app.prefs.FeatureFlags;
import app.firebase.AppServices;
import app.host.BaseBindingFragment;
import app.login.RemindPinFragment;
import app.util.JsonUtils;

import com.bravofen.audit.data.res.RemindPin;
import com.bravofen.audit.data.res.audit.AuditData;
import com.bravofen.audit.data.res.audit.AuditQuestion;
import com.bravofen.audit.data.res.audit.AuditWithGroup;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.QuerySnapshot;

import java.io.Serializable;
import java.util.HashMap;

public final class SuccessHandler implements OnSuccessListener {

    public final int type;
    public final BaseBindingFragment target;
    public final Serializable payload;

    public SuccessHandler(BaseBindingFragment target, Serializable payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (type) {
            case 0: {
                // questions of an ongoing audit were loaded: rebuild the list and open the detail screen
                MyTaskFragment self = (MyTaskFragment)target;
                QuerySnapshot fsa = (QuerySnapshot)result;
                AuditWithGroup auditWithGroup = (AuditWithGroup)payload;
                // Clearing first means the opened screen shows only what Firestore returned, with
                // no questions left over from the cached page.
                auditWithGroup.getAudit().getQuestions().clear();
                for (DocumentChange snapshot : fsa.getDocumentChanges()) {
                    HashMap<String, Object> map = (HashMap<String, Object>)snapshot.getDocument().getData();
                    // Each document's field map is converted to an AuditQuestion by
                    // JsonUtils.fromMap, and documents are added in the order the snapshot lists
                    // their changes.
                    AuditQuestion aq = (AuditQuestion)JsonUtils.fromMap(map, AuditQuestion.class);
                    auditWithGroup.getAudit().getQuestions().add(aq);
                }
                TaskDetailFragment.auditData = auditWithGroup.getAudit();
                // firstLoad is true on both Firestore paths here and false when MyTaskFragment
                // opens the screen from the server response.
                TaskDetailFragment.firstLoad = true;
                self.activity.replaceFragmentWithBackStack(new TaskDetailFragment());
                break;
            }
            case 1: {
                AuditData auditData = (AuditData)payload;
                MyTasksTabFragment self2 = (MyTasksTabFragment)target;
                self2.activity.hideLoading();
                TaskDetailFragment.auditData = auditData;
                TaskDetailFragment.firstLoad = true;
                self2.activity.replaceFragmentWithBackStack(new TaskDetailFragment());
                break;
            }
            default: {
                // pin reminder stored: listen to its document
                RemindPin pin = (RemindPin)payload;
                RemindPinFragment self2 = (RemindPinFragment)target;
                pin.getDeviceId();
                self2.deviceId = pin.getDeviceId();
                Converter converter = AppServices.instance.converter;
                String organizationId = FeatureFlags.getString("organizationId");
                String deviceId = pin.getDeviceId();
                // The listener registration is kept in firestoreDocument so the fragment can
                // remove it later; updates to the device's remindPin document, under the
                // organization taken from FeatureFlags, go to resultCallback.
                self2.firestoreDocument = AppServices.accountDocument()
                                .collection("organization").document(organizationId)
                                .collection("remindPin").document(deviceId)
                                .addSnapshotListener(self2.resultCallback);
                break;
            }
        }
    }
}
