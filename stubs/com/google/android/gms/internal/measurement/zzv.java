// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.android.gms.internal.measurement;

import java.util.List;

/** Receives log messages with their level and arguments. */
public interface zzv {
    void zza(zzs level, String format, List<Object> args, boolean isService, boolean isInternal);
}
