/*
 * Rebuilds a ModelBase.Field from a safe-parcel. validateObjectHeader returns the position where
 * the object ends, and field headers are then read until that position, each dispatched by id to
 * the matching reader. Ids 1 to 9 fill nine locals, which are passed to the Field constructor. A
 * field that is absent from the parcel keeps its default of 0, false or null.
 */
package parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import entity.Branch2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SafeParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        String s1 = null, s2 = null;
        Branch2 branch = null;
        int i1 = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        boolean z1 = false;
        boolean z2 = false;
        // Each header carries the field id in its low bits
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // The full header, not just the id, is passed on to each reader, which needs it to
            // find the field's size.
            switch ((char) readInt) {
                case 1:
                    i1 = SafeParcelReader.readInt(parcel, readInt);
                    break;

                case 2:
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                    break;

                case 3:
                    z1 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;

                case 4:
                    i3 = SafeParcelReader.readInt(parcel, readInt);
                    break;

                case 5:
                    z2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;

                case 6:
                    s1 = SafeParcelReader.createString(parcel, readInt);
                    break;

                case 7:
                    i4 = SafeParcelReader.readInt(parcel, readInt);
                    break;

                case 8:
                    s2 = SafeParcelReader.createString(parcel, readInt);
                    break;

                case 9:
                    branch = SafeParcelReader.createParcelable(parcel, readInt, Branch2.CREATOR);
                    break;

                default:
                    // Fields with ids this reader doesn't handle are passed over by their declared
                    // size without raising an error.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at the end position taken from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, v);
        // The argument order must match the Field constructor: z1 sits between i2 and i3, and s1
        // between z2 and i4, so the values are not grouped by type.
        return new ModelBase.Field<>(i1, i2, z1, i3, z2, s1, i4, s2, branch);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModelBase.Field[i];
    }
}
