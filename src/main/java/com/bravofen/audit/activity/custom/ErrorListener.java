/*
 * Empty final class that declares no fields or methods of its own.
 */
package com.bravofen.audit.activity.custom;

public final class ErrorListener {}
