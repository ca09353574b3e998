/*
 * Float view of one record that buildRecords reads to fill each feature channel.
 */
package glyphdata;

public interface GlyphRecord {
    float getAdvance();

    float getBottom();

    float getFontSize();

    float getLeft();

    float getRight();

    float getSpacing();

    float getTop();

    boolean isBold();
}
