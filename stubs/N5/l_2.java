// Stand-in for Firebase Firestore internals that the merged classes app.lottie.MultiTask and app.audit.tasks.MultiTaskRunnable name; not app logic.
// A point in time as seconds and nanoseconds since the epoch.
package N5;

import java.util.Date;

public class l_2 {
    public final long seconds;
    public final int nanoseconds;

    public l_2(Date date) {
        long millis = date.getTime();
        this.seconds = Math.floorDiv(millis, 1000L);
        this.nanoseconds = (int) Math.floorMod(millis, 1000L) * 1000000;
    }
}
