/*
 * Stand-in for Firebase Installations' component registrar (firebase-installations): gives
 * FirebaseMessaging the in-process FirebaseInstallations. Listed in the manifest's ComponentDiscoveryService.
 */
package com.google.firebase.installations;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public final class FirebaseInstallationsRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstallationsApi.class)
                .factory(container -> new FirebaseInstallations()).build());
    }
}
