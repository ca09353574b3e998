/*
 * Counts strokes in a glyph sequence as isolated points of zero movement, and passes the signature
 * only when that count is above a fixed limit.
 */
package com.calratec.signing.control;

import glyphdata.GlyphRecord;

import messages.MessageBuilder;

import java.util.ArrayList;
import java.util.List;

public class NumberOfStrokesChecker implements SignatureChecker {

    private int limitStrokes;

    public NumberOfStrokesChecker(int limitStrokes) {
        this.limitStrokes = limitStrokes;
    }

    @Override
    public boolean check(List<GlyphRecord> signatureArray) {
        float x1, y1, x0, y0;
        int strokes = 0;
        ArrayList<Double> array = new ArrayList<>();
        // An empty list throws here, since element 0 is read before any loop.
        x0 = signatureArray.get(0).getLeft();
        y0 = signatureArray.get(0).getBottom();

        for (GlyphRecord glyph : signatureArray) {
            x1 = glyph.getLeft();
            y1 = glyph.getBottom();
            // Step length from the previous glyph divided by this glyph's advance; the first entry
            // is always zero because the previous point starts as the first glyph.
            array.add((Math.sqrt(Math.pow((x1 - x0), 2) + Math.pow((y1 - y0), 2))) / glyph.getAdvance());
            x0 = x1;
            y0 = y1;
        }
        for(int i = 1; i < array.size() - 1; i++){
            // A stroke is an interior zero with both neighbours larger: ratios [0, 2, 0, 3, 0]
            // give one stroke, because the first and last entries are never tested.
            if (array.get(i) == 0 && (array.get(i) < array.get(i-1) && array.get(i) < array.get(i+1))){
                strokes = strokes + 1;
            }
        }
        MessageBuilder.append("", strokes, "TOTAL STROKES: ");

        return strokes > limitStrokes;
    }
}
