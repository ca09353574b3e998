package app.firestore;

import app.firebase.AppServices;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Firestore look-ups of the login screens.
 */
public final class FirebaseFirestoreManager {

    private FirebaseFirestoreManager() {
    }

    /**
     * Looks up the employees of the organization with this phone number (dial code and number);
     * the listener gets the QuerySnapshot of organization/{organizationId}/employee under the
     * account document.
     */
    public static void getEmployee(String organizationId, String phone, OnCompleteListener listener) {
        AppServices.accountDocument().collection("organization").document(organizationId).collection("employee")
                .whereEqualTo("phone", phone).get().addOnCompleteListener(listener);
    }
}
