/*
 * Keeps items in comparator order in an array filled from index 0 up to size. add finds the slot
 * by binary search, shifts the tail right by one, and grows the array by 10 slots when it is full.
 * items and comparator must be set before the first add.
 */
package app.sorting;

import android.view.MenuItem;


import java.lang.reflect.Array;
import java.util.Comparator;

/**
 * Array of items kept in comparator order; new items are placed by binary search.
 */
public final class SortedItemList<T> {
    public T[] items;
    public ItemComparator comparator;
    public int size;

    public final void add(MenuItem item) {
        T[] localItems = this.items;

        int low = 0;
        int high = this.size;

        // Example with keys 1, 3, 5 and new key 4: mid 1 gives 3 < 4, so low becomes 2. Mid 2
        // gives 5 > 4, so high becomes 2. The item goes to index 2 and 5 shifts to index 3.
        while (low < high) {
            int mid = (low + high) / 2;

            T midItem = localItems[mid];
            int order = comparator.compare(midItem, item);

            if (order < 0) {
                low = mid + 1;
            } else if (order == 0) {
                // walk over the neighbours that compare equal
                for (int i = mid - 1; i >= low; i--) {
                    T lower = items[i];
                    if (comparator.compare(lower, item) != 0) {
                        break;
                    }
                }

                for (int i = mid + 1; i < high; i++) {
                    T higher = items[i];
                    if (comparator.compare(higher, item) != 0) {
                        break;
                    }
                }
                // On a tie the item is placed at mid, ahead of the equal element that was found.
                low = mid;
                break;
            } else {
                high = mid;
            }
        }

        int index = low == -1 ? 0 : low;

        if (index > size) {
            throw new IndexOutOfBoundsException("cannot add item to " + index
                   + " because size is " + size);
        }

        // When the array is full, the copy splits around index, so the item is written straight
        // into its slot in the larger array.
        if (size == items.length) {
            Object[] newArr = (Object[]) Array.newInstance(MenuItem.class, items.length + 10);
            System.arraycopy(items, 0, newArr, 0, index);
            newArr[index] = item;
            System.arraycopy(items, index, newArr, index + 1, size - index);
            items = (T[]) newArr;
        } else {
            System.arraycopy(items, index, items, index + 1, size - index);
            items[index] = (T) item;
        }
        size++;
    }

    public abstract static class ItemComparator<T> implements Comparator<T> {}
}
