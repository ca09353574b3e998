/*
 * Empty final class; PdfViewerActivity attaches a new instance to each download request.
 */
package com.bravofen.audit.activity.custom;

public final class StartListener {}
