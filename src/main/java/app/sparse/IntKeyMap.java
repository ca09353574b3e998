/*
 * Maps int keys to values using two parallel arrays with keys ascending, so lookups binary-search
 * the first size slots through SessionEventEncoder.binarySearch. put appends directly when the key
 * exceeds every stored key and otherwise hands off to insert. insert overwrites an existing key,
 * reuses a TOMBSTONE slot at the insertion point, or shifts the tail right. Both paths grow the
 * arrays to a capacity derived from (1 << n) - 12, divided by four. get returns the caller's
 * fallback for a missing or tombstoned key, and clone gives the copy its own arrays while sharing
 * the value objects.
 */
package app.sparse;

public final class IntKeyMap<E> implements Cloneable {
    // Marks a slot whose entry has been removed
    public static final Object TOMBSTONE = new Object();
    /**
     * Keys are ascending within the first size slots, and slots from size onward are spare
     * capacity.
     */
    public int[] keys;
    /**
     * size counts occupied slots, tombstoned ones included, because insert can reuse them.
     */
    public int size;
    /**
     * values is parallel to keys: values[i] belongs to keys[i], or holds TOMBSTONE once that entry
     * is removed.
     */
    public Object[] values;

    public IntKeyMap() {
        // The loop picks the first (1 << i) - 12 that is at least 40. It tries 4, then 20, then
        // reaches 52 at i = 6, so the arrays start with 52 / 4 = 13 slots.
        int idealIntArraySize = 40;
        for (int i = 4; i < 32; i++) {
            idealIntArraySize = (1 << i) - 12;
            if (40 <= idealIntArraySize) {
                break;
            }
        }
        int idealIntArraySize2;
        idealIntArraySize2 = idealIntArraySize / 4;
        this.keys = new int[idealIntArraySize2];
        this.values = new Object[idealIntArraySize2];
    }

    public final void put(int key, E value) {
        int target;
        int i = this.size;
        // Keys are kept sorted, so a key above the last one can simply be appended
        if (i == 0 || key > this.keys[i - 1]) {
            // Full arrays grow to the first (1 << n) - 12 that is at least (size + 1) * 4, divided
            // by four. With 13 slots full, 56 is first met by 116, giving 29 slots. If no n below
            // 32 fits, the value stays (size + 1) * 4, giving one more slot.
            if (i >= this.keys.length) {
                int idealIntArraySize = (i + 1) * 4;
                target = 4;
                while (true) {
                    if (target >= 32) {
                        break;
                    }
                    int idealByteArraySize = (1 << target) - 12;
                    if (idealIntArraySize <= idealByteArraySize) {
                        idealIntArraySize = idealByteArraySize;
                        break;
                    }
                    target++;
                }
                int idealIntArraySize2 = idealIntArraySize / 4;
                int[] nkeys = new int[idealIntArraySize2];
                Object[] nvalues = new Object[idealIntArraySize2];
                // Both old arrays are copied at their full length into the larger ones, keeping
                // order before the new key lands at index size.
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            this.keys[i] = key;
            this.values[i] = value;
            this.size = i + 1;
            return;
        }
        // A key at or below the last stored key needs a search and possibly a shift, which insert
        // handles.
        insert(key, value);
    }

    @Override
    public final IntKeyMap<E> clone() {
        try {
            IntKeyMap<E> clone = (IntKeyMap) super.clone();
            // super.clone copies only the array references, so each array is cloned to stop writes
            // on one map from reaching the other. The stored values stay shared.
            clone.keys = (int[]) this.keys.clone();
            clone.values = (Object[]) this.values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(cnse);
        }
    }

    public final Object get(int key, Integer valueIfKeyNotFound) {
        int i = SessionEventEncoder.binarySearch(this.size, key, this.keys);
        // A key whose slot holds TOMBSTONE is treated as absent, the same as a key that is not
        // found.
        return (i < 0 || this.values[i] == TOMBSTONE) ? valueIfKeyNotFound : this.values[i];
    }

    public final void insert(int key, E value) {
        int target;
        int low = SessionEventEncoder.binarySearch(this.size, key, this.keys);
        // An existing key, even one marked TOMBSTONE, is overwritten in place without changing
        // size.
        if (low >= 0) {
            this.values[low] = value;
            return;
        }
        // A negative search result is the complement of the insertion point
        int target2 = ~low;
        // A TOMBSTONE slot at the insertion point can be reused because the key before it is
        // smaller and the old key in it was larger than the new key, so the order holds without
        // shifting.
        if (target2 >= this.size || this.values[target2] != TOMBSTONE) {
            if (this.size >= this.keys.length) {
                int idealIntArraySize = (this.size + 1) * 4;
                target = 4;
                while (true) {
                    if (target >= 32) {
                        break;
                    }
                    int idealByteArraySize = (1 << target) - 12;
                    if (idealIntArraySize <= idealByteArraySize) {
                        idealIntArraySize = idealByteArraySize;
                        break;
                    }
                    target++;
                }
                int idealIntArraySize2 = idealIntArraySize / 4;
                int[] nkeys = new int[idealIntArraySize2];
                Object[] nvalues = new Object[idealIntArraySize2];
                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            // The tail shifts one step right to open the slot. Inserting 7 into keys 2, 5, 9 gives
            // insertion point 2, moves 9 to index 3, and writes 7 at index 2.
            if (this.size - target2 != 0) {
                System.arraycopy(this.keys, target2, this.keys, target2 + 1, this.size - target2);
                System.arraycopy(this.values, target2, this.values, target2 + 1, this.size - target2);
            }
            this.keys[target2] = key;
            this.values[target2] = value;
            this.size++;
            return;
        }
        // When a tombstone slot is reused, the count already includes that slot, so size is left
        // unchanged.
        this.keys[target2] = key;
        this.values[target2] = value;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // The builder starts with about 28 characters per entry and grows if needed.
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(this.keys[i]);
            buffer.append('=');
            // Tombstoned slots within size are printed too, using TOMBSTONE's default Object text.
            Object value = this.values[i];
            // Appending the map itself would call this toString again and recurse without end, so
            // a self-reference is written as a placeholder.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
