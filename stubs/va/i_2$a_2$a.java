// Stand-in for retrofit2 internals (ExecutorCallbackCall's delegate callback) that the merged class
// app.audit.tasks.MultiTaskRunnable names; not app logic. this$0 is the call whose callback it feeds.
package va;

public class i_2$a_2$a {
    public final i_2.a_2 this$0;

    public i_2$a_2$a(i_2.a_2 call) {
        this.this$0 = call;
    }
}
