/*
 * Routes Firestore snapshot events to one of six handlers, chosen by the integer kind fixed at
 * construction, and casts the untyped target and snapshot to the types that handler expects. A
 * remind-PIN answer shows dialogs and deletes the request. One-to-one and group chat snapshots
 * append rows to list views and mark the messages seen. Device snapshots store the device and move
 * the login screens. PTT path snapshots trim old recordings and rebuild the recorder's queue, and
 * task counter snapshots set the menu badge. Kind and target must be passed as a matching pair,
 * because a mismatch fails with a ClassCastException at the cast in onEvent.
 */
package app.firebase.listeners;

import app.audit.callbacks.TaskSuccessListener;
import app.audit.firestore.Converter;
import app.audit.firestore.NoOpCompleteListener;
import app.audit.firestore.PttChannelStore;
import app.chat.ChatGroupListRunnable;
import app.chat.ChatListRunnable;
import app.common.DateUtils;
import app.common.ListUtils;
import constants.AppConstants;
import app.firebase.AppServices;
import app.login.BackPressClickListener;
import app.login.LoginPinFragment;
import app.login.RemindPinFragment;
import app.login.UnregisteredDeviceFragment;
import app.menu.MenuFragment;
import app.prefs.FeatureFlags;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.JsonUtils;
import app.util.FailureLogger;
import app.util.TextHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.BaseActivity;

import com.bravofen.audit.activity.LoginActivity;
import com.bravofen.audit.activity.chat.ChatActivity;
import com.bravofen.audit.activity.chat.ChatGroupActivity;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.req.chat.IdsDTO;
import com.bravofen.audit.data.res.Device;
import com.bravofen.audit.data.res.Employee;
import com.bravofen.audit.data.res.TaskCounter;
import com.bravofen.audit.data.res.chat.Chat;
import com.bravofen.audit.data.res.chat.firestore.FirebaseChatMessage;
import com.bravofen.audit.data.res.ptt.PttRecord;
import com.bravofen.audit.data.res.ptt.PttRecordDetail;
import com.bravofen.audit.databinding.ActivityChatBinding;
import com.bravofen.audit.databinding.ActivityChatGroupBinding;
import com.bravofen.audit.databinding.FragmentMenuBinding;
import com.bravofen.audit.utils.view.listview.ChatEndlessListView;
import com.bravofen.audit.utils.view.listview.ChatGroupEndlessListView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class SnapshotListener implements EventListener  {

    /**
     * Selects the handler in onEvent: 0 to 4 each map to one handler, and every other value,
     * negative ones included, goes to the task counter handler.
     */
    public final int kind;
    /**
     * Object the chosen handler acts on, whose runtime type must match kind: PttRecorder for 0,
     * LoginActivity for 1, ChatActivity for 2, ChatGroupActivity for 3, RemindPinFragment for 4
     * and MenuFragment otherwise.
     */
    public final Object target;

    public SnapshotListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(final Object value, final FirebaseFirestoreException error) {


        // Kind 3 is the only query listener, so only it casts value to QuerySnapshot; every other
        // kind expects a DocumentSnapshot.
        switch (kind) {
            case 0:
                onPttPathsChanged((DocumentSnapshot) value, (PttRecorder) target, error);
                break;
            case 1:
                onDeviceChanged((DocumentSnapshot) value, (LoginActivity) target, error);
                break;
            case 2:
                onChatMessageChanged((DocumentSnapshot) value, (ChatActivity) target, error);
                break;
            case 3:
                onGroupMessagesChanged((QuerySnapshot) value, (ChatGroupActivity) target, error);
                break;
            case 4:
                onRemindPinChanged((DocumentSnapshot) value, (RemindPinFragment) target, error);
                break;
            default:
                onTaskCounterChanged((DocumentSnapshot) value, (MenuFragment) target, error);
                break;
        }

    }



    /**
     * Watches this device's remind-PIN request document. A responseStatus of 0 means the request
     * is still unanswered and changes nothing; any other value stops loading, deletes the request,
     * detaches the listener and then picks a dialog.
     */
    private void onRemindPinChanged(final DocumentSnapshot snapshot, final RemindPinFragment fragment, final FirebaseFirestoreException error) {
        if (error != null) {
            Log.w("SnapshotListener", "remindPin listener failed", error);
            fragment.setLoading(false);
            DialogHelper.showWarningMessage(fragment.activity, error.getMessage());
            return;
        }
        if (snapshot != null && snapshot.exists()) {
            if (snapshot.getData() == null) {
                return;
            }
            // The removed map value is serialized back to JSON and parsed as an int; for example,
            // a stored Long 1 becomes "1" and then 1.
            final int responseStatus = Integer.parseInt(new Gson().toJson(snapshot.getData().remove("responseStatus")));
            if (responseStatus != 0) {
                fragment.setLoading(false);
                final Converter converter = AppServices.instance.converter;
                final String organizationId = FeatureFlags.getString("organizationId");
                final String deviceId = fragment.deviceId;
                final DocumentReference doc = AppServices.accountDocument().collection("organization").document(organizationId)
                        .collection("remindPin").document(deviceId);
                // Delete the answered remind-pin request
                doc.delete();

                // Detaching the fragment's registration here keeps later changes to the deleted
                // request from reaching this handler.
                fragment.firestoreDocument.remove();

                // Statuses -2 and -1 each show a one-button dialog with its own message and a
                // mode-0 BackPressClickListener; status 1 shows a confirm dialog with mode 1
                // instead.
                if (responseStatus == -2) {
                    final FragmentActivity activity = fragment.getActivity();
                    final String message = fragment.getString(2131821514);
                    DialogHelper.showDialog(2131231001, activity, new BackPressClickListener(fragment, 0), null, message, activity.getString(2131822055), false);
                    return;
                }
                if (responseStatus == -1) {
                    final FragmentActivity activity = fragment.getActivity();
                    final String message = fragment.getString(2131821507);
                    DialogHelper.showDialog(2131231001, activity, new BackPressClickListener(fragment, 0), null, message, activity.getString(2131822055), false);
                    return;
                }
                if (responseStatus == 1) {
                    final BaseActivity context = fragment.activity;
                    final int messageId = 2131821937;
                    final BackPressClickListener backPressClickListener = new BackPressClickListener(fragment, 1);
                    DialogHelper.showConfirmDialog(context, messageId, backPressClickListener);
                    return;
                }
                // Fallback for every other nonzero status, for example 2 or -3, which shows a
                // third message with the same mode-0 listener.
                final FragmentActivity activity = fragment.getActivity();
                final String message = fragment.getString(2131821515);
                DialogHelper.showDialog(2131231001, activity, new BackPressClickListener(fragment, 0), null, message, activity.getString(2131822055), false);
            }
        }
    }



    /**
     * Listens on one document that holds a one-to-one chat's latest message, so each snapshot of
     * an existing document adds at most one row to the list.
     */
    private void onChatMessageChanged(final DocumentSnapshot snapshot, final ChatActivity activity, final FirebaseFirestoreException error) {
        if (error != null) {
             error.toString();
            DialogHelper.showWarningMessage(activity, error.getMessage());
            return;
        }
        String s;
        // Records whether the snapshot still carries unsent local writes; the label is used only
        // in the debug line logged when the document is absent.
        if (snapshot != null && snapshot.getMetadata().hasPendingWrites()) {
            s = "Local";
        }
        else {
            s = "Server";
        }
        if (snapshot != null && snapshot.exists()) {
            final FirebaseChatMessage firebaseChatMessage = JsonUtils.fromMap(snapshot.getData(), FirebaseChatMessage.class);
            // Lets the activity skip exactly one snapshot of an existing document; the flag is
            // cleared after every such snapshot, whether or not that snapshot was skipped.
            if (!activity.ignoreNextSnapshot) {
                final Chat chat = new Chat();
                chat.setId(firebaseChatMessage.getId());
                chat.setText(firebaseChatMessage.getContent());
                final Timestamp timestamp = firebaseChatMessage.getTimestamp();
                // Converts the Timestamp to epoch millis by truncating nanoseconds; for example,
                // 1,700,000,000 s and 250,000,000 ns give 1,700,000,000,250 ms.
                final long millis = timestamp.getSeconds() * 1000 + timestamp.getNanoseconds() / 1000000;
                chat.setCreatedDateTime(new Date(millis));
                // A sender id equal to the current user's id attributes the row to the user; any
                // other sender is shown as the chat partner.
                if (activity.currentUser.getId().equals(firebaseChatMessage.getSender().getId())) {
                    chat.setEmployee(activity.currentUser);
                }
                else {
                    chat.setEmployee(activity.chatEmployee);
                }
                final ChatEndlessListView lvChat = ((ActivityChatBinding) activity.binding).lvChat;
                lvChat.removeHeaderView(null);
                lvChat.adapter.add(chat);
                lvChat.adapter.notifyDataSetChanged();
                // Posted to the list's message queue, so the runnable runs after the adapter
                // change above has been applied.
                lvChat.post(new ChatListRunnable(lvChat, 1));
                // Only a non-blank message id is sent to markSeen, wrapped as a one-element id
                // list.
                if (TextHelper.isNotBlank(firebaseChatMessage.getId())) {
                    final IdsDTO idsDTO = new IdsDTO();
                    idsDTO.setIds(new ArrayList<String>());
                    idsDTO.getIds().add(firebaseChatMessage.getId());
                    activity.markSeen(idsDTO);
                }
            }
            activity.ignoreNextSnapshot = false;
        }
        else {
            Log.d(ChatActivity.TAG, s.concat(" data: null"));
        }
    }



    /**
     * Handles query diffs for a group chat. Ordinals follow DocumentChange.Type: 0 is ADDED and is
     * the only type that adds a row, while 1 (MODIFIED) and 2 (REMOVED) change nothing on screen.
     * On the first snapshot every existing document arrives as ADDED.
     */
    private void onGroupMessagesChanged(final QuerySnapshot snapshots, final ChatGroupActivity activity, final FirebaseFirestoreException error) {
        if (error != null) {
            error.toString();
            DialogHelper.showWarningMessage(activity, error.getMessage());
            return;
        }
        // Unlike the one-to-one handler, a set flag drops the whole snapshot with every change in
        // it, then clears itself.
        if (activity.ignoreNextSnapshot) {
            activity.ignoreNextSnapshot = false;
            return;
        }
        for (final DocumentChange change : snapshots.getDocumentChanges()) {
            final QueryDocumentSnapshot document = change.getDocument();
            switch (change.getType().ordinal()) {
                case 0: {
                    final FirebaseChatMessage firebaseChatMessage = JsonUtils.fromMap(document.getData(), FirebaseChatMessage.class);
                    final Chat chat = new Chat();
                    // Row id comes from the document id, and the same id is what gets marked seen.
                    chat.setId(document.getId());
                    chat.setText(firebaseChatMessage.getContent());
                    final Timestamp timestamp = firebaseChatMessage.getTimestamp();
                    final long millis = timestamp.getSeconds() * 1000 + timestamp.getNanoseconds() / 1000000;
                    chat.setCreatedDateTime(new Date(millis));
                    // Resolves the sender by a linear scan of the group's members; if no member
                    // matches, the row is left without an employee.
                    if (ListUtils.isNotEmpty(activity.group.getEmployees())) {
                        for (final Employee employee : activity.group.getEmployees()) {
                            if (firebaseChatMessage.getSender().getId().equals(employee.getId())) {
                                chat.setEmployee(employee);
                                break;
                            }
                        }
                    }
                    // Each added document is marked seen before its row is appended, the user's
                    // own messages included.
                    final IdsDTO idsDTO = new IdsDTO();
                    idsDTO.setIds(new ArrayList<String>());
                    idsDTO.getIds().add(document.getId());
                    activity.markSeen(idsDTO);
                    final ChatGroupEndlessListView lvChat = ((ActivityChatGroupBinding) activity.binding).lvChat;
                    lvChat.removeHeaderView(null);
                    lvChat.adapter.add(chat);
                    lvChat.adapter.notifyDataSetChanged();
                    lvChat.post(new ChatGroupListRunnable(lvChat, 0));
                    break;
                }
                case 1: {
                    final Map data = document.getData();
                    Objects.toString(data);
                    break;
                }
                case 2: {
                    final Map data = document.getData();
                    Objects.toString(data);
                    break;
                }
            }
        }
    }


    /**
     * Mirrors the device registration document into AppConfig and preferences. A device with an
     * organization saves its ids and, only on the unregistered screen, navigates by expire date. A
     * device without an organization, or a missing document, navigates only when the PIN screen is
     * showing. Errors leave all state unchanged.
     */
    private void onDeviceChanged(final DocumentSnapshot snapshot, final LoginActivity activity, final FirebaseFirestoreException error) {
        if (error != null) {
            error.toString();
        }
        else if (snapshot != null && snapshot.exists()) {
            // The device is stored even when organizationId is null, but preferences are written
            // only when it is present.
            final Device device = JsonUtils.fromMap(snapshot.getData(), Device.class);
            AppConfig.instance.device = device;
            if (device != null && device.getOrganizationId() != null) {
                FeatureFlags.putString("deviceId", device.getDeviceId());
                FeatureFlags.putString("organizationId", device.getOrganizationId());
                if (activity.currentFragment() instanceof UnregisteredDeviceFragment) {
                    activity.navigateByExpireDate(device);
                }
            }
            else if (activity.currentFragment() instanceof LoginPinFragment) {
                activity.navigateFromDevice();
            }
        }
        else {
            // A missing or deleted document clears the stored device.
            AppConfig.instance.device = null;
            if (activity.currentFragment() instanceof LoginPinFragment) {
                activity.navigateFromDevice();
            }
        }
    }


    /**
     * The watched document holds one field per recording, keyed by start date. The handler turns
     * the fields into records, deletes any beyond the limit, then publishes a queue in reverse
     * order plus the first id of each day.
     */
    private void onPttPathsChanged(final DocumentSnapshot snapshot, final PttRecorder recorder, final FirebaseFirestoreException error) {
        if (error != null) {
             error.toString();
            return;
        }
        if (snapshot != null && snapshot.exists()) {
            final Map<String, Object> data = snapshot.getData();
            // TreeMap orders the fields by key string, but the final order is decided by the
            // Collections.sort on PttRecord's natural order below.
            final TreeMap<String, Object> sortedPaths = new TreeMap<String, Object>(data);
            final ArrayList<PttRecord> records = new ArrayList<PttRecord>();
            for (final Map.Entry<String, Object> entry : sortedPaths.entrySet()) {
                final PttRecord pttRecord = new PttRecord();
                pttRecord.setId(String.valueOf(entry.getKey()));
                // Each field value makes a Gson round trip through JSON to turn Firestore's
                // generic map into a PttRecordDetail.
                pttRecord.setPttRecordDetail(new Gson().fromJson(new Gson().toJson(entry.getValue()), TypeToken.get(PttRecordDetail.class)));
                records.add(pttRecord);
            }
            Collections.sort(records);
            // Keep only the newest records; older ones are removed from Firestore and Storage
            if (records.size() > AppConstants.MAX_PTT_RECORDS) {
                // n is the excess over the limit; for example, 53 records against a limit of 50
                // give n = 3, so the first three sorted records are removed.
                final int n = records.size() - AppConstants.MAX_PTT_RECORDS;
                final HashMap<String, Object> hashMap = new HashMap<String, Object>();
                for (int i = 0; i < n; ++i) {
                    // Delete markers accumulate in the map, and each pass sends an update with the
                    // markers gathered so far, so the last update covers all n fields.
                    hashMap.put(records.get(i).getId(), FieldValue.delete());
                    final PttChannelStore channelStore = AppServices.instance.pttChannelStore;
                    final String organizationId = recorder.organizationId;
                    final String channelId = recorder.channelId;
                    AppServices.auditDocument().collection("organization").document(organizationId)
                            .collection("pttPathList").document(channelId).update(hashMap)
                            .addOnCompleteListener(new NoOpCompleteListener());
                }
                for (int j = 0; j < n; ++j) {
                    final PttChannelStore channelStore = AppServices.instance.pttChannelStore;
                    final String organizationId = recorder.organizationId;
                    final String branchId = recorder.branchId;
                    // Always reads index 0, because each pass removes the head at its end, so the
                    // n passes walk the first n records in order; the file name is the record id
                    // plus a string resource suffix.
                    final String fileName = records.get(0).getId() + recorder.context.getString(2131821963);

                    // The Storage path is
                    // organization/{org}/branch/{branch}/device/{serial}/ptt/{file}, using this
                    // device's serial number.
                    final StorageReference ref = FirebaseStorage.getInstance().getReference()
                            .child("organization").child(organizationId)
                            .child("branch").child(branchId)
                            .child("device").child(AppUtils.getSerialNumber())
                            .child("ptt").child(fileName);

                    ref.delete().addOnSuccessListener(new TaskSuccessListener(2))
                            .addOnFailureListener(new FailureLogger(4));
                    records.remove(0);
                }
            }
            // Reversing the ascending list leaves the newest record first in the queue.
            Collections.reverse(records);
            // pendingRecords is static on PttRecorder, so it is shared by every recorder, and each
            // snapshot clears and rebuilds it.
            final ArrayList pendingRecords = PttRecorder.pendingRecords;
            pendingRecords.clear();
            // Remember the first record of each day
            String lastDate = "";
            for (final PttRecord record : records) {
                // Compares only with the previous record's formatted date; for example, days A, A,
                // B, A would add a record at positions 0, 2 and 3.
                if (!lastDate.equals(DateUtils.formatDate(record.getPttRecordDetail().getStartDate()))) {
                    lastDate = DateUtils.formatDate(record.getPttRecordDetail().getStartDate());
                    pendingRecords.add(record.getId());
                }
            }
            // The queue is replaced by the new list, while a missing document empties the existing
            // queue in place.
            recorder.queue = records;
        }
        else {
            recorder.queue.clear();
        }
    }


    /**
     * Badge shows the sum of both counters and is hidden only when both are zero or less; for
     * example, 3 and 2 show "5", 0 and 0 hide it, and -1 and 4 show "3". Errors are ignored.
     */
    private void onTaskCounterChanged(final DocumentSnapshot snapshot, final MenuFragment fragment, final FirebaseFirestoreException error) {
        if (error != null) {
            error.toString();
        }
        else if (snapshot != null && snapshot.exists()) {
            final TaskCounter counter = JsonUtils.fromMap(snapshot.getData(), TaskCounter.class);
            if (counter.getTaskAssignedTotal() <= 0 && counter.getTaskControlAssignedTotal() <= 0) {
                ((FragmentMenuBinding) fragment.binding).tvMyTaskCount.setVisibility(View.GONE);
            }
            else {
                final TextView tvMyTaskCount = ((FragmentMenuBinding) fragment.binding).tvMyTaskCount;
                final int taskAssignedTotal = counter.getTaskAssignedTotal();
                tvMyTaskCount.setText(String.valueOf(counter.getTaskControlAssignedTotal() + taskAssignedTotal));
                ((FragmentMenuBinding) fragment.binding).tvMyTaskCount.setVisibility(View.VISIBLE);
            }
        }
    }

}
