// Stand-in for Play services FIDO internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.android.gms.internal.fido;

/** A connected FIDO client; service is the service it talks to. */
public class zzp {
    public Object service;

    public zzp(Object service) {
        this.service = service;
    }
}
