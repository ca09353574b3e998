/*
 * Sums the straight-line distances between consecutive glyph positions and passes when that path
 * length, scaled by 100, reaches the limit.
 */
package com.calratec.signing.control;

import glyphdata.GlyphRecord;

import android.util.Log;

import java.util.List;

public class TotalLengthChecker implements SignatureChecker {

    private float limitLengthCentiMeters;

    public TotalLengthChecker(float limitLengthCentiMeters) {
        this.limitLengthCentiMeters = limitLengthCentiMeters;
    }

    @Override
    public boolean check(List<GlyphRecord> signatureArray) {
        float x1, y1, x0, y0;
        float totalLengthCm = 0f;
        x0 = signatureArray.get(0).getLeft();
        y0 = signatureArray.get(0).getBottom();

        for (GlyphRecord glyph : signatureArray) {
            x1 = glyph.getLeft();
            y1 = glyph.getBottom();
            // The first iteration adds zero because the previous point starts as the first glyph.
            totalLengthCm += Math.sqrt(Math.pow((x1 - x0), 2) + Math.pow((y1 - y0), 2));
            x0 = x1;
            y0 = y1;
        }
        Log.d("TOTALLENGTH: ", Float.toString(totalLengthCm));

        // The sum is multiplied by 100 before comparing, so a sum of 0.5 becomes 50 and passes a
        // limit of 50.
        return totalLengthCm * 100.0f >= limitLengthCentiMeters;
    }
}
