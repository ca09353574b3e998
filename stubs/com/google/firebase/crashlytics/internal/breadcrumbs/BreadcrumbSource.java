// Stand-in for Firebase Crashlytics internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Hands its breadcrumbs to the handler registered with it. */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
