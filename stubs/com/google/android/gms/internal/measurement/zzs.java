// Stand-in for Google Analytics measurement internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.android.gms.internal.measurement;

/** The level of a log message: debug, error, info, verbose, warn. */
public enum zzs {
    DEBUG, ERROR, INFO, VERBOSE, WARN
}
