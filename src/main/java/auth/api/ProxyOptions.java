package auth.api;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Options compared by the contents of their Bundle rather than by identity.
 */
public final class ProxyOptions implements Api.ApiOptions {
    public final Bundle bundle;

    public ProxyOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Shared instance holding an empty bundle.
     */
    public static final ProxyOptions EMPTY = new ProxyOptions(new Bundle());

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxyOptions)) {
            return false;
        }
        Bundle bundle2 = ((ProxyOptions) obj).bundle;
        Bundle bundle3 = this.bundle;
        // A null bundle equals only another null bundle.
        if (bundle3 == null || bundle2 == null) {
            return bundle3 == bundle2;
        }
        // When the sizes are equal, finding every key of this bundle in the other means both hold
        // the same keys.
        if (bundle3.size() != bundle2.size()) {
            return false;
        }
        for (String str : this.bundle.keySet()) {
            if (!bundle2.containsKey(str)) {
                return false;
            }
            // Values are compared with null-safe equals.
            if (!Objects.equal(this.bundle.get(str), bundle2.get(str))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bundle bundle2 = this.bundle;
        if (bundle2 == null) {
            return 0;
        }
        // Summed per entry so the result does not depend on key order.
        int hash = 0;
        for (String str : bundle2.keySet()) {
            hash += Arrays.hashCode(new Object[] { str, bundle2.get(str) });
        }
        return hash;
    }

}
