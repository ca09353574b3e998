/*
 * Creates Google sign-in clients for the sign-in API and reports the scopes that a set of
 * GoogleSignInOptions implies.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import signin.GoogleSignInApiClient;

public final class GoogleSignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final List getImpliedScopes(Object options) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        // Null options imply no scopes, so an immutable empty list is returned.
        if (googleSignInOptions == null) {
            return Collections.emptyList();
        }
        // A new list is returned, so callers can change it without touching the options' scope
        // collection.
        return new ArrayList(googleSignInOptions.getScopes());
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of another type make this cast throw ClassCastException; the rest is handed
        // unchanged to a GoogleSignInApiClient.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) options;
        return new GoogleSignInApiClient(context, looper, clientSettings, googleSignInOptions, connectionCallbacks, connectionFailedListener);
    }
}
