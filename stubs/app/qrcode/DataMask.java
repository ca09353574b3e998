// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.qrcode;

import app.bitmatrix.BitMatrix;

/** The eight QR data masks; isMasked(i, j) takes the row i and the column j. */
public enum DataMask {
    DATA_MASK_000 { boolean isMasked(int i, int j) { return ((i + j) & 0x01) == 0; } },
    DATA_MASK_001 { boolean isMasked(int i, int j) { return (i & 0x01) == 0; } },
    DATA_MASK_010 { boolean isMasked(int i, int j) { return j % 3 == 0; } },
    DATA_MASK_011 { boolean isMasked(int i, int j) { return (i + j) % 3 == 0; } },
    DATA_MASK_100 { boolean isMasked(int i, int j) { return (((i / 2) + (j / 3)) & 0x01) == 0; } },
    DATA_MASK_101 { boolean isMasked(int i, int j) { return (i * j) % 6 == 0; } },
    DATA_MASK_110 { boolean isMasked(int i, int j) { return ((i * j) % 6) < 3; } },
    DATA_MASK_111 { boolean isMasked(int i, int j) { return ((i + j + ((i * j) % 3)) & 0x01) == 0; } };

    abstract boolean isMasked(int i, int j);

    public void unmaskBitMatrix(BitMatrix bits, int dimension) {
        for (int i = 0; i < dimension; i++) {
            for (int j = 0; j < dimension; j++) {
                if (isMasked(i, j)) {
                    bits.flip(j, i);
                }
            }
        }
    }
}
