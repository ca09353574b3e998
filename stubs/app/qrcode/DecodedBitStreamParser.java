// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

import app.bitmatrix.BitSource;
import app.bitmatrix.CharacterSetECI;
import app.readerexceptions.FormatException;

import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/** Decodes the segments of a QR bit stream. */
public final class DecodedBitStreamParser {
    private static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    private DecodedBitStreamParser() {
    }

    public static void decodeHanziSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        decodeDoubleByte(bits, result, count, 0x060, 0x00A00, 0x0A1A1, 0x0A6A1, StringUtils.GB2312_CHARSET);
    }

    public static void decodeKanjiSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        decodeDoubleByte(bits, result, count, 0x0C0, 0x01F00, 0x08140, 0x0C140, StringUtils.SHIFT_JIS_CHARSET);
    }

    /** Each character is 13 bits, split by divisor into the two bytes and shifted into the charset's range. */
    private static void decodeDoubleByte(BitSource bits, StringBuilder result, int count, int divisor, int limit,
                                         int lowOffset, int highOffset, Charset charset) throws FormatException {
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            int twoBytes = bits.readBits(13);
            int assembled = ((twoBytes / divisor) << 8) | (twoBytes % divisor);
            assembled += assembled < limit ? lowOffset : highOffset;
            buffer[offset] = (byte) (assembled >> 8);
            buffer[offset + 1] = (byte) assembled;
            offset += 2;
            count--;
        }
        result.append(new String(buffer, charset));
    }

    public static void decodeByteSegment(BitSource bits, StringBuilder result, int count, CharacterSetECI eci,
                                         Collection byteSegments, Map hints) throws FormatException {
        if (8 * count > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.readBits(8);
        }
        Charset encoding = eci == null ? StringUtils.guessCharset(readBytes, hints) : eci.getCharset();
        result.append(new String(readBytes, encoding));
        byteSegments.add(readBytes);
    }

    private static char toAlphaNumericChar(int value) throws FormatException {
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw FormatException.getFormatInstance();
        }
        return ALPHANUMERIC_CHARS[value];
    }

    public static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count, boolean fc1InEffect)
            throws FormatException {
        int start = result.length();
        while (count > 1) {
            if (bits.available() < 11) {
                throw FormatException.getFormatInstance();
            }
            int pair = bits.readBits(11);
            result.append(toAlphaNumericChar(pair / 45));
            result.append(toAlphaNumericChar(pair % 45));
            count -= 2;
        }
        if (count == 1) {
            if (bits.available() < 6) {
                throw FormatException.getFormatInstance();
            }
            result.append(toAlphaNumericChar(bits.readBits(6)));
        }
        // In FNC1 mode "%%" stands for "%" and a single "%" for the GS separator
        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    public static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        while (count >= 3) {
            appendDigits(bits, result, 10, 1000);
            count -= 3;
        }
        if (count == 2) {
            appendDigits(bits, result, 7, 100);
        } else if (count == 1) {
            appendDigits(bits, result, 4, 10);
        }
    }

    private static void appendDigits(BitSource bits, StringBuilder result, int numBits, int bound)
            throws FormatException {
        if (bits.available() < numBits) {
            throw FormatException.getFormatInstance();
        }
        int value = bits.readBits(numBits);
        if (value >= bound) {
            throw FormatException.getFormatInstance();
        }
        for (int divisor = bound / 10; divisor > 0; divisor /= 10) {
            result.append(toAlphaNumericChar((value / divisor) % 10));
        }
    }
}
