package app.audit.firestore;

import app.audit.callbacks.TaskSuccessListener;
import app.database.RealtimeDatabase;
import app.util.ErrorListener;

import java.util.Map;

public final class PttChannelStore {
    public static void setPttChannel(Map channel, String sequence) {
        RealtimeDatabase.getInstance()
                .getReference()
                .child("pttChannel")
                .child(sequence)
                .updateChildren(channel)
                .addOnSuccessListener(new TaskSuccessListener(2))
                .addOnFailureListener(new ErrorListener(3));
    }

    /**
     * Writes only the "recording" child; with no listeners attached, a failed write goes
     * unreported.
     */
    public static void setPttRecording(String sequence, boolean recording) {
        RealtimeDatabase.getInstance()
                .getReference()
                .child("pttChannel")
                .child(sequence)
                .child("recording")
                .setValue(recording);
    }
}
