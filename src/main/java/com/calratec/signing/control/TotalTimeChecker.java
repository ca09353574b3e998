/*
 * Adds every glyph's advance into one total and passes when that total reaches the limit.
 */
package com.calratec.signing.control;

import glyphdata.GlyphRecord;

import android.util.Log;

import java.util.List;

public class TotalTimeChecker implements SignatureChecker {

    private float limitSeconds;

    public TotalTimeChecker(float limitSeconds) {
        this.limitSeconds = limitSeconds;
    }

    @Override
    public boolean check(List<GlyphRecord> signatureArray) {
        float totalTimeSec = 0f;

        for (GlyphRecord glyph : signatureArray) {
            totalTimeSec = totalTimeSec + glyph.getAdvance();
        }
        Log.d("TOTALTIME: ", Float.toString(totalTimeSec));

        // Equality passes, and an empty list gives zero, which passes only when the limit is zero
        // or below.
        return totalTimeSec >= limitSeconds;
    }
}
