// Stand-in for Play services auth internals (not served) that the copied classes in auth.api name; not app logic.
// The client behind the Google sign-in API.
package signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class GoogleSignInApiClient extends GmsClient<IInterface> {
    public final Object options;

    public GoogleSignInApiClient(Context context, Looper looper, ClientSettings clientSettings, com.google.android.gms.auth.api.signin.GoogleSignInOptions options,
              com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        // Only an in-process binder yields an interface here; Play services wraps a cross-process
        // binder in a proxy, which this stub never does.
        return binder == null ? null : binder.queryLocalInterface(getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
