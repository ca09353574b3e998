// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.bitmatrix;

import java.nio.charset.Charset;

/** An ECI character set, looked up through ZXing's public CharacterSetECI. */
public final class CharacterSetECI {
    private final Charset charset;

    private CharacterSetECI(Charset charset) {
        this.charset = charset;
    }

    public Charset getCharset() {
        return charset;
    }

    public static CharacterSetECI getCharacterSetECIByValue(int value) {
        try {
            com.google.zxing.common.CharacterSetECI eci = com.google.zxing.common.CharacterSetECI.getCharacterSetECIByValue(value);
            return eci == null ? null : new CharacterSetECI(eci.getCharset());
        } catch (com.google.zxing.FormatException e) {
            return null;
        }
    }
}
