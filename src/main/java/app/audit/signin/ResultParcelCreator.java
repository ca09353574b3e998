/*
 * Rebuilds a ResultParcel from a SafeParcel-encoded Parcel by reading field headers until the
 * object's end position and keeping fields 1, 2 and 3.
 */
package app.audit.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {
    public ResultParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data, which bounds the loop.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        int result = 0;
        int requestCode = 0;
        Bundle data = null;

        while (parcel.dataPosition() < header) {
            int readChar = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header, which are the field id.
            switch ((char) readChar) {
                case 1:
                    result = SafeParcelReader.readInt(parcel, readChar);
                    break;
                case 2:
                    requestCode = SafeParcelReader.readInt(parcel, readChar);
                    break;
                case 3:
                    data = SafeParcelReader.createBundle(parcel, readChar);
                    break;
                // An unknown id is skipped by its stored size, so extra fields do not stop the
                // read; a missing field keeps its default of 0 or null.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readChar);
            }
        }

        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new ResultParcel(result, requestCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
