/*
 * Span that applies one fixed Typeface both when text is drawn and when it is measured. Any bold
 * or italic that the paint's previous typeface had but the new one lacks is faked on the paint.
 */
package app.tabs;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/** Like {@link TypefaceSpan}, with the exception that the font style remains. */
public final class StyledTypefaceSpan extends TypefaceSpan {

  public final Typeface typeface;

  public StyledTypefaceSpan(Typeface typeface) {
    super("");

    this.typeface = typeface;
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    applyTypeface(textPaint, typeface);
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    applyTypeface(textPaint, typeface);
  }

  public static void applyTypeface(TextPaint textPaint, Typeface typeface) {
    Typeface oldStyle = textPaint.getTypeface();
    int oldStyleValue = oldStyle == null ? 0 : oldStyle.getStyle();
    // Example: an old style of BOLD_ITALIC (3) under a BOLD (1) typeface leaves 3 & ~1 = 2, so
    // only italic is faked, by skewing.
    int fakeStyle = oldStyleValue & ~typeface.getStyle();

    if ((fakeStyle & Typeface.BOLD) != 0) {
      textPaint.setFakeBoldText(true);
    }

    if ((fakeStyle & Typeface.ITALIC) != 0) {
      textPaint.setTextSkewX(-0.25f);
    }

    textPaint.setTypeface(typeface);
  }
}
