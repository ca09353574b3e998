// Stand-in for Firebase components internals that the merged class app.media.MultiHandler names; not app logic.
package providers;

import com.google.firebase.inject.Provider;

/** Builds its value on the first get() and hands the same value back afterwards. */
public final class LazyProvider implements Provider<Object> {
    private Provider<?> provider;
    private Object value;

    public LazyProvider(Provider<?> provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
