/*
 * Builds one of two objects on each get call, chosen by the kind fixed at construction, both using
 * the adapter's target as the Context. Kind 0 gives a ContextFactory with a new ParcelUtil and
 * UptimeClock. Any other kind gives an EventStore opened with EventStore.DB_VERSION and a fixed
 * database name. Every call constructs a new instance.
 */
package transport.backend;

import android.content.Context;

import app.common.MultiCallbackAdapter;

import app.support.ParcelUtil;

import time.UptimeClock;

import transport.store.EventStore;

import transport.inject.ObjectSupplier;

public final class ProviderFactory implements ObjectSupplier {
    // Selects which object get() builds
    public final int kind;
    /**
     * Its target must be a Context, or get throws a ClassCastException.
     */
    public final MultiCallbackAdapter adapter;

    public ProviderFactory(MultiCallbackAdapter multiCallbackAdapter, int kind) {
        this.kind = kind;
        this.adapter = multiCallbackAdapter;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        MultiCallbackAdapter multiCallbackAdapter = this.adapter;
        switch (kind) {
            case 0:
                return new ContextFactory((Context) multiCallbackAdapter.target, new ParcelUtil(), new UptimeClock());
            default:
                // Boxing the version and unboxing it again leaves the same int.
                return new EventStore(Integer.valueOf(EventStore.DB_VERSION).intValue(), (Context) multiCallbackAdapter.target, "com.google.android.datatransport.events");
        }
    }
}
