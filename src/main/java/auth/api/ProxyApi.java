/*
 * Declares Auth.PROXY_API with its client factory and a fresh client key, created once when the
 * class loads.
 */
package auth.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class ProxyApi {
    public static final Api<ProxyOptions> PROXY_API = new Api<ProxyOptions>("Auth.PROXY_API", new ProxyClientFactory(), new Api.ClientKey<>());

    static {
        new zzbt();
    }

}
