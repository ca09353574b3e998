// Stands in for retrofit2.DefaultCallAdapterFactory as the app's hand-copied Retrofit builders name it;
// real Retrofit adds its own with the same callback executor (see w_2.java).
package va;

import java.util.concurrent.Executor;

public class i_2 implements c_2.a_2 {
    public final Executor callbackExecutor;

    public i_2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
