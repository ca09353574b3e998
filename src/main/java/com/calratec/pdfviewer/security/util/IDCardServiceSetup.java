/*
 * Binds to the ID card signer service as soon as an instance is created. Once connected, it stores
 * the service in a static field that any caller can read through the static getter. It then
 * empties the service's listener list and registers one listener that tracks reader attachment and
 * card insertion in two instance flags. The static reference is reset to null on disconnect, so
 * callers of the getter must handle null before the connection completes or after it drops.
 */
package com.calratec.pdfviewer.security.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calratec.tckkreaderlib.idcardsigner.IDCardSignerService;
import com.calratec.tckkreaderlib.idcardsigner.IDCardSignerServiceEventListener;

public class IDCardServiceSetup implements ServiceConnection {
    private static IDCardSignerService idCardSignerService;
    private boolean isReaderAttached = false;
    private boolean isCardInserted = false;
    private Context context;

    public IDCardServiceSetup(Context context) {
        this.context = context;
        Intent intentSignerService = new Intent(context, IDCardSignerService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. Binding completes
        // asynchronously, so the static field keeps its previous value until onServiceConnected
        // runs.
        context.bindService(intentSignerService, this, Context.BIND_AUTO_CREATE);
    }

    public static IDCardSignerService getIdCardSignerService() {
        return idCardSignerService;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        // A binder of any other type is ignored, which leaves the static field unchanged and
        // registers no listener.
        if (iBinder instanceof IDCardSignerService.LocalBinder) {
            idCardSignerService = ((IDCardSignerService.LocalBinder) iBinder).getService();
            // Clearing before adding means only the most recently connected instance's listener
            // stays registered with the shared service.
            idCardSignerService.clearListenerList();
            idCardSignerService.addListener(new IDCardSignerServiceEventListener() {
                @Override
                public void cardReaderAttached() {
                    isReaderAttached = true;
                }

                @Override
                public void cardReaderDetached() {
                    isReaderAttached = false;
                }

                @Override
                public void cardInserted() {
                    isCardInserted = true;
                }

                @Override
                public void cardRemoved() {
                    isCardInserted = false;
                }
            });
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        idCardSignerService = null;
    }

}
