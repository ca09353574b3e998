// Stand-in for AndroidX collection internals (ContainerHelpers.binarySearch) that the copied class app.sparse.IntKeyMap names; not app logic.
package app.sparse;

public final class SessionEventEncoder {
    private SessionEventEncoder() {
    }

    /** Index of value among the first size sorted keys, or ~insertionPoint when absent. */
    public static int binarySearch(int size, int value, int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
