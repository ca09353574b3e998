// Stand-in for Play services base internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package K4;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;

/** The binder proxy of the telemetry logging service. */
public class a_2 extends zaa {
    public a_2(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    /** A parcel with this service's interface token written, for a call's arguments. */
    public Parcel obtainParcel() {
        return zaa();
    }

    /** Sends the call with the given code and arguments without waiting for a reply. */
    public void transactOneway(int code, Parcel data) throws RemoteException {
        zad(code, data);
    }
}
