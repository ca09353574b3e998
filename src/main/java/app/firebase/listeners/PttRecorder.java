/*
 * Push-to-talk recorder and listener for one channel, which is the selected branch or else the
 * organization. setup must run before startListening, which attaches a Firestore snapshot listener
 * to the channel's pttPathList document and Realtime Database listeners to the channel node and
 * its startDates child. The channel listener updates the talking-user display through menuCallback
 * and plays new clips from other users; the startDates listener cancels the local recording when
 * another user started first. A 30-second countdown flags the channel as recording and, when it
 * runs out, calls uploadRecording.
 */
package app.firebase.listeners;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;

import app.audit.firestore.PttChannelStore;
import app.firebase.AppServices;
import app.mytask.ui.CalendarCellFilter;
import app.util.AppUtils;

import audio.AudioRecorder;

import com.bravofen.audit.activity.MenuActivity;
import com.bravofen.audit.data.res.ptt.PttChannel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import constants.AppConstants;
import parsing.JsonHelper;
import ui.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class PttRecorder {
    /**
     * Static; channelListener calls it with no null check, so it must be set before channel data
     * arrives.
     */
    public static MenuActivity.ChannelStatusListener menuCallback;
    public static final java.util.ArrayList pendingRecords = new java.util.ArrayList();
    /**
     * Extra codes that isBlockedCode treats as blocked; elements must be Integer, as the check
     * unboxes each one.
     */
    public static final java.util.ArrayList blockedCodes = new java.util.ArrayList();
    public boolean active;
    public String branchId;
    /**
     * uploadRecording does nothing unless this is true; it is cleared when a clip is cancelled or
     * too short.
     */
    public boolean uploading;
    public PttChannel channel = new PttChannel();
    public String channelId;
    public Context context;
    /**
     * Start dates of other users' clips already seen; it is empty right after setup, so the first
     * such clip only seeds it.
     */
    public final HashSet<Long> startDateSet = new HashSet<>();
    public boolean timerRunning = false;
    public boolean recording;
    public String lastPath;
    public long startDate;
    public int secondsLeft;
    public String channelName;
    public ListenerRegistration listenerRegistration = null;
    public ArrayList queue = new ArrayList();
    public String userId;
    /**
     * Local recording start time: used as the prefix of the uploaded file name and compared with
     * the earliest entry in startDates.
     */
    public long latestTime;
    public String organizationId;

    public final AudioRecorder audioRecorder = new AudioRecorder();
    /**
     * 30 s limit with 1 s ticks; 29 400 ms left gives secondsLeft 29. cancel() skips onFinish, so
     * a cancelled clip is never uploaded from here.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(30 * 1000L, 1000L) {
        @Override
        public final void onFinish() {
            timerRunning = false;
            uploadRecording();
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            timerRunning = true;
            secondsLeft = (int) (millisUntilFinished / 1000);
            AppServices.instance.pttChannelStore.setPttRecording(channelId, true);
        }
    };

    public final ValueEventListener channelListener = new ValueEventListener() {
        @Override
        public final void onCancelled(DatabaseError error) {
        }

        @Override
        public final void onDataChange(DataSnapshot snapshot) {

            channel = (PttChannel) JsonHelper.parse(PttChannel.class, snapshot.getValue());

            // A null parse or an empty node means nobody is talking: the display shows a fixed
            // string with recording off and no start date, and lastPath is left as it was.
            if (!snapshot.hasChildren() || channel == null) {
                recording = false;
                menuCallback.showTalkingUser(context.getString(2131821784), Boolean.FALSE, null);

                return;
            }

            recording = channel.isRecording();
            startDate = channel.getStartDate();

            channel.isRecording();
            channel.getUserName();
            channel.getStartDate();

            String userName = channel.getUserName();
            channel.getDeviceId();
            menuCallback.showTalkingUser(userName, recording, channel.getStartDate());

            if (channel.getPath() != null) {
                // Only a changed, non-empty path recorded by another user counts as a new clip.
                if (!channel.getPath().equals(lastPath) && !channel.getPath().equals("") && !channel.getUserId().equals(userId)) {
                    HashSet<Long> set = startDateSet;
                    boolean exists = false;
                    for (Long knownStartDate : set) {
                        if (knownStartDate.longValue() == channel.getStartDate()) {
                            exists = true;
                            break;
                        }
                    }
                    // Play a new recording from another user, but not the first one seen
                    if (!set.isEmpty() && !exists) {
                        final String path = channel.getPath();
                        audioRecorder.load(path, null);
                    }
                    // The date is added whether or not the clip played, so a start date plays at
                    // most once. Example: after setup, a clip dated 100 is only stored; a later
                    // one dated 200 plays; a later path still dated 200 does not.
                    set.add(channel.getStartDate());
                }
            }
            // Follows every snapshot, including own clips and null paths, so the next comparison
            // is against the latest path.
            lastPath = channel.getPath();
        }
    };

    /**
     * startDates maps user ids to start times; the smallest time marks who started first.
     */
    public final ValueEventListener startDatesListener = new ValueEventListener() {
        @Override
        public final void onCancelled(DatabaseError error) {
        }

        @Override
        public final void onDataChange(DataSnapshot snapshot) {

            if (!snapshot.hasChildren()) {
                return;
            }
            if (snapshot.getValue() instanceof HashMap) {
                Object value = snapshot.getValue();

                Map<String, Long> map = (Map<String, Long>) value;
                java.util.ArrayList values = new java.util.ArrayList();
                for (Map.Entry<String, Long> e : map.entrySet()) {
                    Long val = (Long) e.getValue();
                    values.add(val);
                }

                long earliestStartDate = ((Long) values.get(0)).longValue();
                for (int i = 1; i < values.size(); i++) {
                    if (((Long) values.get(i)).longValue() < earliestStartDate) {
                        earliestStartDate = ((Long) values.get(i)).longValue();
                    }
                }
                // Several users can share the earliest time, so every matching entry is checked.
                for (Map.Entry<String, Long> entry : map.entrySet()) {
                    Long.parseLong(((Long) entry.getValue()).toString());
                    if (Long.parseLong(((Long) entry.getValue()).toString()) == earliestStartDate) {
                        String key = (String) entry.getKey();

                        // A positive difference means our start came after the earliest one.
                        // Example: latestTime 50 000 against 45 000 gives 5 000, which cancels our
                        // clip; against 10 000 it gives 40 000, over 30 000, so the entry is
                        // skipped.
                        long difference = latestTime - earliestStartDate;
                        // Another user started first within 30 seconds: cancel our own recording
                        if (recording && !userId.equals(key) && difference > 0) {
                            int delay = AppConstants.pttRecordMaxSize;
                            if (difference > 30000) {
                                continue;
                            }

                            // Clearing uploading and cancelling the timer before release keep this
                            // clip from being uploaded.
                            Toaster.show(context, 2131820592, context, 0);
                            uploading = false;
                            timerRunning = false;
                            countDownTimer.cancel();
                            audioRecorder.release();
                        }
                    }
                }
            }
        }
    };

    public final SnapshotListener pathListener = new SnapshotListener(this, 0);

    /**
     * Both the fixed codes and blockedCodes are checked on every call; a match in either returns
     * true.
     */
    public static boolean isBlockedCode(final int errorCode) {
        boolean blocked = false;

        if (errorCode == 280 ||
                errorCode == 266 ||
                errorCode == 277 ||
                errorCode == 142 ||
                errorCode == 282 ||
                errorCode == 10000)
            blocked = true;

        java.util.ArrayList codes = blockedCodes;
        boolean contains = codes.stream().anyMatch((code) -> (((Integer)code).intValue() == errorCode));

        if (contains)
            blocked = true;

        return blocked;
    }

    /**
     * Removes listeners at paths built from the current channelId, so it has to run before setup
     * changes the channel.
     */
    public final void stopListening() {

        PttChannelStore store = AppServices.instance.pttChannelStore;
        String channelId = this.channelId;

        DatabaseReference channelRef = FirebaseDatabase.getInstance().getReference().child("pttChannel").child(channelId);
        channelRef.removeEventListener(channelListener);

        DatabaseReference startDatesRef = FirebaseDatabase.getInstance().getReference().child("pttChannel").child(channelId).child("startDates");
        startDatesRef.removeEventListener(startDatesListener);

        ListenerRegistration listenerRegistration = this.listenerRegistration;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
    }

    /**
     * Without a branch the channel is the organization itself, and the branchId field takes the
     * organization id as well. Clearing startDateSet makes the first clip seen afterwards only
     * seed the set, not play.
     */
    public final void setup(String organizationId, String branchId, String userId, Context context) {
        this.context = context;

        this.organizationId = organizationId;

        if (branchId == null) {
            channelId = organizationId;
            this.branchId = organizationId;
        } else {
            this.branchId = branchId;
            channelId = this.branchId;
        }
        this.userId = userId;
        // A placeholder channel with a fixed display name stands until the first snapshot replaces
        // it.
        channel = new PttChannel();
        channel.setName(context.getString(2131821524));
        channelName = context.getString(2131821524);
        startDateSet.clear();
    }

    public final void uploadRecording() {
        if (!uploading) {
            return;
        }
        AudioRecorder recorder = audioRecorder;

        // The recorder is released and startDates cleared before the length check, so even a
        // rejected clip ends the recording and resets the start race.
        recorder.release();

        PttChannelStore store = AppServices.instance.pttChannelStore;
        String channelId = this.channelId;
        DatabaseReference startDatesRef = FirebaseDatabase.getInstance().getReference().child("pttChannel").child(channelId).child("startDates");
        startDatesRef.setValue(null);

        // Path: organization, branch, this device's serial number, ptt, then latestTime followed
        // by a fixed string as the file name.
        StorageReference reference = FirebaseStorage.getInstance().getReference().child("organization").child(organizationId).child("branch").child(branchId).child("device").child(AppUtils.getSerialNumber()).child("ptt").child(latestTime + context.getString(2131821963));

        int delay = AppConstants.pttRecordMaxSize;
        // The timer starts at 30, so a value above 28 means under about 2 s recorded. Example:
        // stopped with 29 s left, the clip is dropped with a message and the channel marked idle;
        // stopped with 28 s left, it is uploaded.
        if (secondsLeft > 28) {
            Context context = this.context;
            Toaster.show(context, 2131821889, context, 0);
            uploading = false;
            PttChannelStore.setPttRecording(channelId, false);
        } else {
            // The upload is chained to a continuation and a completion handler; the menu
            // activity's pending media upload starts at once, not after this file.
            reference.putFile(Uri.fromFile(recorder.outputFile)).continueWithTask(new CalendarCellFilter(reference, 12))
                    .addOnCompleteListener(new TaskResultHandler(this, 0));

            MenuActivity.ChannelStatusListener callback = menuCallback;
            String extraKey = MenuActivity.EXTRA_AUTHORIZATIONS;
            callback.activity.uploadPendingMedia();
        }
    }

    public final void startListening() {
        stopListening();

        String channelId = this.channelId;
        ListenerRegistration listenerRegistration = this.listenerRegistration;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        PttChannelStore store = AppServices.instance.pttChannelStore;
        String orgId = this.organizationId;

        CollectionReference collection = AppServices.auditDocument().collection("organization");

        DocumentReference document = collection.document(orgId);

        collection = document.collection("pttPathList");

        document = collection.document(channelId);

        SnapshotListener listener = pathListener;
        this.listenerRegistration = document.addSnapshotListener(listener);

        DatabaseReference channelRef = FirebaseDatabase.getInstance().getReference().child("pttChannel").child(channelId);
        channelRef.addValueEventListener(channelListener);

        DatabaseReference startDatesRef = FirebaseDatabase.getInstance().getReference().child("pttChannel").child(channelId).child("startDates");
        startDatesRef.addValueEventListener(startDatesListener);
    }
}
