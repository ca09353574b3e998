// Stand-in for Play services base (two-part connection state) internals that the merged class app.common.CallbackHolder names; not app logic.
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import com.google.android.gms.common.ConnectionResult;

/**
 * Joins the connection results of two parts: q and p hold each part's result, and b hears the
 * joined outcome once both are known. d hears suspensions.
 */
public final class y_2 {
    public interface SuspendListener {
        void d(int reason);
    }

    public final Lock s = new ReentrantLock();
    public ConnectionResult q;
    public ConnectionResult p;
    public boolean r;
    public Bundle o;
    public m0_2 b;
    public SuspendListener d;

    public y_2(m0_2 b, SuspendListener d) {
        this.b = b;
        this.d = d;
    }

    /** Reports to b once both results are in: success when both succeeded, else the failed one. */
    public static void m(y_2 x) {
        if (x.q == null || x.p == null) {
            return;
        }
        if (x.q.isSuccess() && x.p.isSuccess()) {
            x.b.d(x.o);
        } else {
            x.b.g(x.q.isSuccess() ? x.p : x.q);
        }
    }
}
