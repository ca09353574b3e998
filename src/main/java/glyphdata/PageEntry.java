package glyphdata;

/**
 * One quality block of a 2014 representation: a quality score, then the vendor and algorithm
 * that produced it. Serialised as 5 bytes (1 + 2 + 2), which GlyphFile.computeSize counts.
 */
public final class PageEntry {
    public int score;
    public int vendorId;
    public int algorithmId;
}
