/*
 * Holds one decoded pen sample and exposes it through the GlyphRecord getters, whose names differ
 * from the fields they return. SignatureDocument encodes each getter under a fixed feature, so
 * this mapping must stay in step with decodePoints.
 */
package glyphdata;

public final class StrokePoint implements GlyphRecord {
  public float x;
  public float y;
  public float pressure;
  public float twist;
  public float tilt;
  public float azimuth;
  public float altitude;
  public boolean inContact = true;

  @Override
  public float getLeft() {
    return x;
  }

  @Override
  public float getBottom() {
    return y;
  }

  @Override
  public float getFontSize() {
    return pressure;
  }

  @Override
  public float getTop() {
    return azimuth;
  }

  @Override
  public float getSpacing() {
    return twist;
  }

  @Override
  public float getRight() {
    return tilt;
  }

  @Override
  public float getAdvance() {
    return altitude;
  }

  @Override
  public boolean isBold() {
    return inContact;
  }

  /**
   * Only x, y, altitude and azimuth are printed.
   */
  @Override
  public String toString() {
    return x + " " + y + " " + altitude + " " + azimuth;
  }

}
