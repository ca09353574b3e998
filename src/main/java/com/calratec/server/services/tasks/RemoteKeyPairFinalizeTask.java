/*
 * Sends a DELETE to the finalize URL built from reference, with a Void type argument and no
 * response class; the reference is fixed in the constructor, and run adds only the token.
 */
package com.calratec.server.services.tasks;

import com.calratec.server.EndpointManager;
import com.calratec.server.services.CalratecServiceListener;
import com.calratec.server.services.util.CalratecRequester;

public class RemoteKeyPairFinalizeTask extends CalratecRequester<Void> {
    public RemoteKeyPairFinalizeTask(String reference, CalratecServiceListener<Void> serviceListener) {
        super(EndpointManager.getRemoteKeyPairFinalizeUrl(reference), serviceListener);
    }

    public void run(String token) {
        super.delete(token);
    }
}
