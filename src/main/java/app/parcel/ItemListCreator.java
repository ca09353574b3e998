package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemListCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ItemList[size];
    }

    @Override
    public final Object createFromParcel(Parcel dest) {
        ArrayList payloads = null;
        int end = SafeParcelReader.validateObjectHeader(dest);
        int version = 0;
        while (dest.dataPosition() < end) {
            int tagno = dest.readInt();
            switch ((char) tagno) {
                case '\u0001':
                    version = SafeParcelReader.readInt(dest, tagno);
                    break;
                case '\u0002':
                    payloads = SafeParcelReader.createTypedList(dest, tagno, Payload.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(dest, tagno);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(dest, end);
        ItemList itemList = new ItemList(version, payloads);
        return itemList;
    }
}
