/*
 * Shared contract: each checker judges a glyph list and returns true when its measure passes.
 */
package com.calratec.signing.control;

import glyphdata.GlyphRecord;

import java.util.List;

public interface SignatureChecker {
    boolean check(List<GlyphRecord> signatureArray);
}
