package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.SafeParcelReader;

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
                    version = SafeParcelReader.readInt(tagno, dest);
                    break;
                case '\u0002':
                    size = SafeParcelReader.readLong(tagno, dest);
                    break;
                case '\u0003':
                    name = SafeParcelReader.createString(tagno, dest);
                    break;
                case '\u0004':
                    id = SafeParcelReader.readInt(tagno, dest);
                    break;
                case '\u0005':
                    type = SafeParcelReader.readInt(tagno, dest);
                    break;
                case '\u0006':
                    timestamp = SafeParcelReader.createString(tagno, dest);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(tagno, dest);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(end, dest);
        Payload payload = new Payload(version, size, name, id, type, timestamp);
        return payload;
    }
}
