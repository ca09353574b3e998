// Stand-in for Play services FIDO internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.android.gms.internal.fido;

import V4.b_2;
import W4.u_2;

/** The FIDO service: zzc starts a sign-in with the given request options and answers callback. */
public interface zzs {
    void zzc(b_2 callback, u_2 options);
}
