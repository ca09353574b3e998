// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

/** QR segment modes, read through ZXing's public Mode. */
public enum Mode {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION, FNC1_SECOND_POSITION, HANZI;

    public static Mode forBits(int bits) {
        return valueOf(com.google.zxing.qrcode.decoder.Mode.forBits(bits).name());
    }

    public int getCharacterCountBits(Version version) {
        return com.google.zxing.qrcode.decoder.Mode.valueOf(name()).getCharacterCountBits(version.real);
    }
}
