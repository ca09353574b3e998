// Stand-in for Firebase Crashlytics internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.firebase.crashlytics.internal.breadcrumbs;

/** Keeps breadcrumbs, the short notes a crash report carries. */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
