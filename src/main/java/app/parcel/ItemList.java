/*
 * Parcels a version and a non-null list of items as tags 1 and 2, which ItemListCreator reads back
 * as Payload objects.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

import app.support.ParcelUtil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemList> CREATOR = new ItemListCreator();
    public final int version;
    public final ArrayList items;

    public ItemList(int version, ArrayList items) {
        this.version = version;
        // A parcel with no tag 2 gives the creator a null list, and this check rejects it by
        // throwing.
        Preconditions.checkNotNull(items);
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelUtil.writeHeaderPlaceholder(20293, dest);
        ParcelUtil.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelUtil.writeParcelableList(dest, 2, this.items, false);
        ParcelUtil.writeBlockSize(header, dest);
    }
}
