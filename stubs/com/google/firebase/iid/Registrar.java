/*
 * Stand-in for Firebase Instance ID's component registrar (firebase-iid): gives FirebaseMessaging the
 * in-process FirebaseInstanceId. Listed in the manifest's ComponentDiscoveryService.
 */
package com.google.firebase.iid;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

public final class Registrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .factory(container -> new FirebaseInstanceId()).build());
    }
}
