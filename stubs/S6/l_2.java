// Stand-in for Firebase Firestore (remote.FirebaseClientGrpcMetadataProvider) internals that the merged class app.util.TaskCompletionHandler names; not app logic.
package S6;

import com.google.firebase.FirebaseOptions;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;
import com.google.firebase.platforminfo.UserAgentPublisher;

/**
 * Only holds its providers, unlike Firestore's, which also adds these headers to calls.
 */
public final class l_2 {
    public static final String d = "x-firebase-client-log-type";
    public static final String e = "x-firebase-client";
    public static final String f = "x-firebase-gmpid";

    public final Provider<HeartBeatInfo> a;
    public final Provider<UserAgentPublisher> b;
    public final FirebaseOptions c;

    public l_2(Provider<UserAgentPublisher> userAgent, Provider<HeartBeatInfo> heartBeat, FirebaseOptions options) {
        this.a = heartBeat;
        this.b = userAgent;
        this.c = options;
    }
}
