/*
 * Turns a captured list of timed points into serialized signature bytes in one of two encodings.
 * The constructor only stores the points, canvas size and dpi. Each getISO*Data call then drops
 * duplicates, sorts by time and flips the y axis. It converts every point into a GlyphRecord with
 * a PointConverter built from the dpi and the device manager's pressure factor, then hands the
 * filled SignatureDocument to SignatureDeviceManager for descriptor setup and encoding.
 */
package com.calratec.signing.event;

import glyphdata.DiagnosticLog;
import glyphdata.GlyphFile;
import glyphdata.GlyphHeader;
import glyphdata.GlyphRecord;
import glyphdata.PageEntry;
import glyphdata.PenTechnology;
import glyphdata.SignatureDocument;

import android.util.Log;

import com.calratec.signing.utils.PointConverter;
import com.calratec.signing.utils.TimedPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class SignatureManager {

    private List<TimedPoint> rawSignatureData;
    private int width;
    private int height;
    private int dpi;

    public SignatureManager(List<TimedPoint> rawSignatureData, int width, int height, int dpi) {
        this.rawSignatureData = rawSignatureData;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    private List<TimedPoint> clearAndNormalize(List<TimedPoint> signatureData) {
        return normalizeSignatureWord(clearSignatureWord(signatureData));
    }

    /**
     * Keeps the first of any points that TimedPoint's equals and hashCode treat as equal, then
     * sorts by timestamp; Collections.sort is stable, so points sharing a timestamp stay in
     * capture order.
     */
    private List<TimedPoint> clearSignatureWord(List<TimedPoint> signatureData) {

        Set<TimedPoint> set = new LinkedHashSet<>(signatureData.size());
        for (TimedPoint tp : signatureData) {
            set.add(tp);
        }
        ArrayList<TimedPoint> editedPoints = new ArrayList<>(set);
        Collections.sort(editedPoints, new Comparator<TimedPoint>() {
            @Override
            public int compare(TimedPoint tp1, TimedPoint tp2) {
                return Long.compare(tp1.timestamp, tp2.timestamp);
            }
        });
        return editedPoints;
    }

    // Flips the y axis so that it grows upwards.
    private List<TimedPoint> normalizeSignatureWord(List<TimedPoint> signatureData) {

        // Sets y on a clone of each point rather than on the input point. With height 600, y = 0
        // becomes 599 and y = 599 becomes 0.
        List<TimedPoint> points = new ArrayList<>(signatureData.size());
        for (TimedPoint tp : signatureData) {
            TimedPoint normalizedPoint = tp.clone();
            int h = height -1;
            normalizedPoint.y = h - normalizedPoint.y;
            points.add(normalizedPoint);
        }
        return points;
    }

    public byte[] getISO2007Data() {
        SignatureDocument signatureDocument = new SignatureDocument();
        SignatureDeviceManager deviceManager = SignatureDeviceManager.getInstance();
        if (deviceManager == null) return null;
        PointConverter converter = new PointConverter(dpi, 1000.0, deviceManager.getPressureFactor());
        List<TimedPoint> list = clearAndNormalize(rawSignatureData);
        Log.d("New Signature: ", String.valueOf(list.size()));

        // The document from the no-argument constructor must already hold a first point list and a
        // first page, since each record is appended to both.
        for (TimedPoint pt : list) {
            GlyphRecord record = converter.convertFiveDPoint(pt);
            List<GlyphRecord> pointList = signatureDocument.pointLists.get(0);
            pointList.add(record);
            GlyphFile glyphFile = signatureDocument.pages.get(0);
            glyphFile.entries.add(record);
        }
        return deviceManager.getSignatureForDevice(signatureDocument);
    }

    public byte[] getISO2014Data() {

        SignatureDocument signatureDocument = new SignatureDocument();
        SignatureDeviceManager deviceManager = SignatureDeviceManager.getInstance();
        if (deviceManager == null) return null;

        GlyphFile glyphFile = new GlyphFile();
        GlyphHeader glyphHeader = new GlyphHeader();
        // Header fields are set before the points are converted; createdDate is the current time,
        // rowCount and columnCount stay 0, and the diagnostic log carries a single empty
        // PageEntry.
        glyphHeader.createdDate = new Date();
        glyphHeader.kind = PenTechnology.fromInteger(1);
        glyphHeader.rowCount = 0;
        glyphHeader.columnCount = 0;
        DiagnosticLog diagnosticDAta = new DiagnosticLog(0);
        ArrayList<PageEntry> lisEntries = new ArrayList<>();
        lisEntries.add(new PageEntry());
        diagnosticDAta.entries = lisEntries;
        glyphHeader.counters = diagnosticDAta;
        PointConverter converter = new PointConverter(dpi, 1000.0, deviceManager.getPressureFactor());
        List<TimedPoint> list = clearAndNormalize(rawSignatureData);
        Log.d("New Signature: ", String.valueOf(list.size()));

        for (TimedPoint pt : list) {
            GlyphRecord record = converter.convertFiveDPoint(pt);
            glyphFile.entries.add(record);
        }
        glyphFile.header = glyphHeader;
        // In the usual fresh document, pages is null or holds only one empty page, so the list is
        // replaced and the new glyph file becomes page 0, the page that getSignatureForDevice2014
        // fills with header descriptors; otherwise the file is appended after the existing pages.
        if (signatureDocument.pages != null && !(signatureDocument.pages.size() == 1 && signatureDocument.pages.get(0).entries.size() == 0)) {
            signatureDocument.pages.add(glyphFile);
        } else {
            signatureDocument.pages = new ArrayList<>();
            signatureDocument.pages.add(glyphFile);
        }
        return deviceManager.getSignatureForDevice2014(signatureDocument);
    }
}
