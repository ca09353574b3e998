package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Payload[size];
    }

    @Override
    public final Object createFromParcel(Parcel dest) {
        String name = null;
        String timestamp = null;
        int end = SafeParcelReader.validateObjectHeader(dest);
        long size = 0L;
        int tagno;
        int version = 0;
        int id = 0;
        int type = 0;
        while (dest.dataPosition() < end) {
            tagno = dest.readInt();
            switch ((char) tagno) {
                case '\u0001':
                    version = SafeParcelReader.readInt(dest, tagno);
                    break;
                case '\u0002':
                    size = SafeParcelReader.readLong(dest, tagno);
                    break;
                case '\u0003':
                    name = SafeParcelReader.createString(dest, tagno);
                    break;
                case '\u0004':
                    id = SafeParcelReader.readInt(dest, tagno);
                    break;
                case '\u0005':
                    type = SafeParcelReader.readInt(dest, tagno);
                    break;
                case '\u0006':
                    timestamp = SafeParcelReader.createString(dest, tagno);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(dest, tagno);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(dest, end);
        Payload payload = new Payload(version, size, name, id, type, timestamp);
        return payload;
    }
}
