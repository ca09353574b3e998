// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

import app.bitmatrix.BitMatrix;
import app.readerexceptions.FormatException;

/** Reads the format and version information of a QR symbol; with mirror set, rows and columns swap. */
public final class BitMatrixParser {
    public final BitMatrix bitMatrix;
    public Version parsedVersion;
    public FormatInformation parsedFormatInfo;
    public boolean mirror;

    public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.height;
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    public FormatInformation readFormatInformation() throws FormatException {
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        // Around the top-left finder pattern
        int bits1 = 0;
        for (int i = 0; i < 6; i++) {
            bits1 = copyBit(i, 8, bits1);
        }
        bits1 = copyBit(7, 8, bits1);
        bits1 = copyBit(8, 8, bits1);
        bits1 = copyBit(8, 7, bits1);
        for (int j = 5; j >= 0; j--) {
            bits1 = copyBit(8, j, bits1);
        }
        // The copy beside the top-right and bottom-left finder patterns
        int dimension = bitMatrix.height;
        int bits2 = 0;
        for (int j = dimension - 1; j >= dimension - 7; j--) {
            bits2 = copyBit(8, j, bits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            bits2 = copyBit(i, 8, bits2);
        }
        parsedFormatInfo = FormatInformation.decodeFormatInformation(bits1, bits2);
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        throw FormatException.getFormatInstance();
    }

    public Version readVersion() throws FormatException {
        if (parsedVersion != null) {
            return parsedVersion;
        }
        int dimension = bitMatrix.height;
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        int ijMin = dimension - 11;
        int versionBits = 0;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        Version found = Version.decodeVersionInformation(versionBits);
        if (found != null && found.getDimensionForVersion() == dimension) {
            parsedVersion = found;
            return found;
        }
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        found = Version.decodeVersionInformation(versionBits);
        if (found != null && found.getDimensionForVersion() == dimension) {
            parsedVersion = found;
            return found;
        }
        throw FormatException.getFormatInstance();
    }

    private int copyBit(int i, int j, int bits) {
        boolean bit = mirror ? bitMatrix.get(j, i) : bitMatrix.get(i, j);
        return bit ? (bits << 1) | 0x1 : bits << 1;
    }

    /** Puts the data mask back, so the matrix can be read again. */
    public void remask() {
        if (parsedFormatInfo == null) {
            return;
        }
        DataMask.values()[parsedFormatInfo.dataMask].unmaskBitMatrix(bitMatrix, bitMatrix.height);
    }
}
