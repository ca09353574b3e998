// Stand-in for Play services base (connection callbacks) internals that the merged class app.common.CallbackHolder names; not app logic.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** Told when an API client connects, fails to connect, or is suspended. */
public interface m0_2 {
    void d(Bundle connectionHint);

    void g(ConnectionResult result);

    void l(int reason, boolean remote);
}
