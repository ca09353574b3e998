// Stand-in for Play services base internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package K4;

/** A connected Play services client; service is the binder proxy of the remote service. */
public class d_2 {
    public Object service;

    public d_2(Object service) {
        this.service = service;
    }
}
