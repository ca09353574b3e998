package app.audit.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
    public ResultParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = J4.b_2.w(parcel);
        int result = 0;
        int requestCode = 0;
        Bundle data = null;

        // Reads ids until the end position given by the header. Unknown ids are skipped, and
        // absent fields keep 0, 0 and null.
        while (parcel.dataPosition() < header) {
            int readChar = parcel.readInt();
            // Only the low 16 bits of the read int select the field id.
            switch ((char) readChar) {
                case 1:
                    result = J4.b_2.q(readChar, parcel);
                    break;
                case 2:
                    requestCode = J4.b_2.q(readChar, parcel);
                    break;
                case 3:
                    data = J4.b_2.b(readChar, parcel);
                    break;
                default:
                    J4.b_2.v(readChar, parcel);
            }
        }

        J4.b_2.k(header, parcel);
        return new ResultParcel(result, requestCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResultParcel[size];
    }
}
