// Stand-in for Firebase Firestore (remote.FirestoreChannel) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package S6;

public final class p_2 {
    public static final String g = "x-goog-api-client";
    public static final String h = "google-cloud-resource-prefix";
    public static final String i = "x-goog-request-params";
    public static final String j = "gl-java/";

    /** The database's resource prefix. */
    public final String e;
    /** Adds the Firebase client headers; may be null. */
    public final l_2 f;

    public p_2(String resourcePrefix, l_2 metadataProvider) {
        this.e = resourcePrefix;
        this.f = metadataProvider;
    }
}
