/*
 * Builds the credentials API client when Google Play services connects it, passing the context,
 * looper, settings and callbacks on unchanged along with the CredentialsOptions.
 */
package auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbo;

public final class CredentialsClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options of any other type make this cast throw ClassCastException.
        AuthApi.CredentialsOptions credentialsOptions = (AuthApi.CredentialsOptions) options;
        return new zbo(context, looper, clientSettings, credentialsOptions, connectionCallbacks, connectionFailedListener);
    }
}
