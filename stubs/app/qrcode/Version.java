// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

/** A QR version (1 to 40) with its block layout, taken from ZXing's public Version. */
public final class Version {
    private static final Version[] VERSIONS = new Version[40];

    final com.google.zxing.qrcode.decoder.Version real;
    public final int versionNumber;
    public final int[] alignmentPatternCenters;
    public final int totalCodewords;
    /** Indexed by ErrorCorrectionLevel ordinal. */
    public final ECBlocks[] ecBlocks;

    private Version(com.google.zxing.qrcode.decoder.Version real) {
        this.real = real;
        versionNumber = real.getVersionNumber();
        alignmentPatternCenters = real.getAlignmentPatternCenters();
        totalCodewords = real.getTotalCodewords();
        ErrorCorrectionLevel[] levels = ErrorCorrectionLevel.values();
        ecBlocks = new ECBlocks[levels.length];
        for (int i = 0; i < levels.length; i++) {
            ecBlocks[i] = new ECBlocks(real.getECBlocksForLevel(
                    com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(levels[i].name())));
        }
    }

    public static synchronized Version getVersionForNumber(int versionNumber) {
        if (versionNumber < 1 || versionNumber > 40) {
            throw new IllegalArgumentException();
        }
        if (VERSIONS[versionNumber - 1] == null) {
            VERSIONS[versionNumber - 1] = new Version(com.google.zxing.qrcode.decoder.Version.getVersionForNumber(versionNumber));
        }
        return VERSIONS[versionNumber - 1];
    }

    public int getDimensionForVersion() {
        return 17 + 4 * versionNumber;
    }

    /** The 18-bit version information (version and BCH(18,6) remainder) for versions 7 to 40. */
    static int versionInformation(int version) {
        int value = version << 12;
        for (int bit = 17; bit >= 12; bit--) {
            if (((value >> bit) & 1) != 0) {
                value ^= 0x1F25 << (bit - 12);
            }
        }
        return (version << 12) | value;
    }

    /** The version whose information word is within 3 bits of versionBits, or null. */
    public static Version decodeVersionInformation(int versionBits) {
        int bestDifference = Integer.MAX_VALUE;
        int bestVersion = 0;
        for (int version = 7; version <= 40; version++) {
            // ZXing reads the version words for versions 7 to 40 from a fixed table instead of
            // computing them on each pass.
            int target = versionInformation(version);
            if (target == versionBits) {
                return getVersionForNumber(version);
            }
            int difference = Integer.bitCount(versionBits ^ target);
            if (difference < bestDifference) {
                bestVersion = version;
                bestDifference = difference;
            }
        }
        return bestDifference <= 3 ? getVersionForNumber(bestVersion) : null;
    }

    public static final class ECBlocks {
        public final int ecCodewordsPerBlock;
        public final ECB[] blocks;

        ECBlocks(com.google.zxing.qrcode.decoder.Version.ECBlocks real) {
            ecCodewordsPerBlock = real.getECCodewordsPerBlock();
            com.google.zxing.qrcode.decoder.Version.ECB[] realBlocks = real.getECBlocks();
            blocks = new ECB[realBlocks.length];
            for (int i = 0; i < realBlocks.length; i++) {
                blocks[i] = new ECB(realBlocks[i].getCount(), realBlocks[i].getDataCodewords());
            }
        }
    }

    public static final class ECB {
        public final int count;
        public final int dataCodewords;

        ECB(int count, int dataCodewords) {
            this.count = count;
            this.dataCodewords = dataCodewords;
        }
    }
}
