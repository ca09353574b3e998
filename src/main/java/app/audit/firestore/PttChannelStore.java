/*
 * Writes ptt channel data to the Firebase Realtime Database under pttChannel/<sequence>.
 */
package app.audit.firestore;

import app.audit.callbacks.TaskSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import app.util.FailureLogger;

import java.util.Map;

public final class PttChannelStore {
    public static void setPttChannel(Map channel, String sequence) {
        // updateChildren changes only the keys in the map and leaves the other children of the
        // channel node in place.
        FirebaseDatabase.getInstance()
                .getReference()
                .child("pttChannel")
                .child(sequence)
                .updateChildren(channel)
                .addOnSuccessListener(new TaskSuccessListener(2))
                .addOnFailureListener(new FailureLogger(3));
    }

    public static void setPttRecording(String sequence, boolean recording) {
        // No listeners are attached, so a failed recording write goes unreported here.
        FirebaseDatabase.getInstance()
                .getReference()
                .child("pttChannel")
                .child(sequence)
                .child("recording")
                .setValue(recording);
    }
}
