/*
 * Text formatting helpers: decimal output with at most three fraction digits, a label-value string
 * whose label is set in the bold app font, and whitespace checks on character sequences.
 */
package app.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import app.tabs.StyledTypefaceSpan;

import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;

import java.text.DecimalFormat;

public final class TextHelper {
    public static String formatFloat(Float floatValue) {
        // Drops trailing zeros and rounds to at most three decimals, e.g. 2.5 gives "2.5" and
        // 1.23456 gives "1.235".
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        return decimalFormat.format(floatValue);
    }

    public static SpannableStringBuilder buildStyledText(String prefix, String value) {
        // The span length is taken before the two spaces are appended, so only the prefix is bold.
        // For example, prefix "Name" bolds characters 0 to 4 of "Name  Ann", and the spaces and
        // value keep the default font.
        int boldLength = prefix.length();
        prefix += "  ";
        String concatenatedString = prefix + value;

        StyledTypefaceSpan styledTypefaceSpan = new StyledTypefaceSpan(
                androidx.core.content.res.ResourcesCompat.getFont(
                        AppConfig.instance,
                        R.font.montserrat_bold
                )
        );

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(concatenatedString);
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the end of the span take the bold style.
        spannableStringBuilder.setSpan(styledTypefaceSpan,0,boldLength,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }

    /**
     * Null, empty and all-whitespace sequences count as blank, judged by Character.isWhitespace:
     * three spaces are blank, while " a " is not.
     */
    public static boolean isBlank(CharSequence obj) {
        boolean blank;
        if (obj != null && obj.length() != 0) {
            int length;
            if(obj == null) {
                length = 0;
            } else {
                length = obj.length();
            }

            if(length != 0) {
                for(int index = 0; index < length; ++index) {
                    if(! Character.isWhitespace(obj.charAt(index))) {
                        blank = false;
                        return blank;
                    }
                }

                blank = true;
                return blank;
            }
        }

        blank = true;
        return blank;
    }

    public static boolean isNotBlank(CharSequence sequence) {
        return !isBlank(sequence);
    }
}
