// Stand-in for Play services auth internals (not served) that the copied classes in auth.api name; not app logic.
// Created once when the sign-in APIs are set up; holds nothing.
package com.google.android.gms.internal.auth_api;

public class zbl {
}
