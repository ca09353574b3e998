// Stand-in for ZXing core internals that the merged class app.common.CallbackHolder names; not app logic.
package app.bitmatrix;

/** A grid of bits, get(x, y) with x the column and y the row. */
public final class BitMatrix {
    public final int width;
    public final int height;
    private final int rowSize;
    private final int[] bits;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + (x / 32)] >>> (x & 0x1f)) & 1) != 0;
    }

    public void flip(int x, int y) {
        bits[y * rowSize + (x / 32)] ^= 1 << (x & 0x1f);
    }

    public void setRegion(int left, int top, int width, int height) {
        if (top < 0 || left < 0 || height < 1 || width < 1) {
            throw new IllegalArgumentException("Left and top must be nonnegative, height and width at least 1");
        }
        int right = left + width;
        int bottom = top + height;
        if (bottom > this.height || right > this.width) {
            throw new IllegalArgumentException("The region must fit inside the matrix");
        }
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                bits[y * rowSize + (x / 32)] |= 1 << (x & 0x1f);
            }
        }
    }
}
