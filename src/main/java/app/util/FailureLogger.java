/*
 * Task failure listener whose constructor argument picks how an exception is handled. Kind 2 logs
 * it to Logcat under the FirebaseCrashlytics tag, and kind 3 prints its stack trace. IntentUtils
 * builds kinds 0 and 1 for update-info failures.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageException;

public final class FailureLogger implements OnFailureListener {

    public final int kind;

    public FailureLogger(int i) {
        this.kind = i;
    }

    @Override
    public void onFailure(Exception e) {
        switch(kind){
            case 0 :e.getMessage();
                break;
            case 1:
                e.getMessage();
                break;
            case 2:
                Log.e("FirebaseCrashlytics", "Error fetching settings.", e);
                break;
            case 3:
                e.printStackTrace();
                e.getMessage();
                break;
            default:
                // Kinds outside 0 to 3 require a StorageException. Any other exception type throws
                // ClassCastException here, inside the listener.
                int errorCode = ((StorageException)e).getErrorCode();
                e.getMessage();
                break;
        }
    }
}
