/*
 * Wraps a Bundle as options for the proxy API and gives it value equality: two options are equal
 * when their bundles hold the same keys with equal values, and hashCode agrees with that. EMPTY
 * holds an empty Bundle.
 */
package auth.api;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ProxyOptions implements Api.ApiOptions {
    public final Bundle bundle;

    public ProxyOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    public static final ProxyOptions EMPTY = new ProxyOptions(new Bundle());

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxyOptions)) {
            return false;
        }
        Bundle otherBundle = ((ProxyOptions) obj).bundle;
        Bundle ownBundle = this.bundle;
        // A null bundle equals only another null bundle.
        if (ownBundle == null || otherBundle == null) {
            return ownBundle == otherBundle;
        }
        // With equal sizes, finding every own key in the other bundle proves both hold the same
        // key set.
        if (ownBundle.size() != otherBundle.size()) {
            return false;
        }
        for (String key : this.bundle.keySet()) {
            if (!otherBundle.containsKey(key)) {
                return false;
            }
            // Values are compared with Objects.equal, so two null values match.
            if (!Objects.equal(this.bundle.get(key), otherBundle.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bundle ownBundle = this.bundle;
        if (ownBundle == null) {
            return 0;
        }
        // Summed per entry so the result does not depend on key order.
        int hash = 0;
        for (String key : ownBundle.keySet()) {
            // Each entry hashes its key and value together; a bundle with no keys hashes to 0, the
            // same as a null bundle.
            hash += Arrays.hashCode(new Object[] { key, ownBundle.get(key) });
        }
        return hash;
    }

}
