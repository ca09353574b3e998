// Stand-in for the play-services-base converter wrapper parcel that the copied class
// parcel.model.SafeParcelableCreator reads as a field converter; not app logic.
package entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class Branch2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Branch2> CREATOR = new Parcelable.Creator<Branch2>() {
        @Override
        public Branch2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Only field 1 is kept; other fields, such as the converter the library's wrapper
                // carries as field 2, are skipped and never written back.
                if (SafeParcelReader.getFieldId(header) == 1) {
                    version = SafeParcelReader.readInt(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Branch2(version);
        }

        @Override
        public Branch2[] newArray(int size) {
            return new Branch2[size];
        }
    };

    public final int version;

    public Branch2(int version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, version);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
