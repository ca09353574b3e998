// Stand-in for the play-services parcel item that the copied classes app.parcel.ItemListCreator and
// PayloadCreator name; not app logic. Field ids 1 to 6 match PayloadCreator.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Payload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Payload> CREATOR = new PayloadCreator();
    public final int version;
    public final long size;
    public final String name;
    public final int id;
    public final int type;
    public final String timestamp;

    public Payload(int version, long size, String name, int id, int type, String timestamp) {
        this.version = version;
        this.size = size;
        this.name = name;
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.writeLong(dest, 2, size);
        SafeParcelWriter.writeString(dest, 3, name, false);
        SafeParcelWriter.writeInt(dest, 4, id);
        SafeParcelWriter.writeInt(dest, 5, type);
        SafeParcelWriter.writeString(dest, 6, timestamp, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
