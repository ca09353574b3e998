/*
 * Rebuilds a ProxyRequest from a parcel, reading one field after another until the end of the
 * object block. Fields may come in any order, since each is chosen by its id, and a value absent
 * from the parcel keeps null or 0. The constructor runs only after the whole block has been read.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end is the parcel position where this object's block stops; the loop reads fields only
        // while the position is below it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String url = null;
        byte[] body = null;
        Bundle extras = null;
        long timeout = 0L;
        int method = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, so 0x00080003
            // selects case 3. If an id repeats, the later value overwrites the earlier one.
            switch ((char) header) {
                case 1: {
                    url = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    method = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    timeout = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    body = SafeParcelReader.createByteArray(parcel, header);
                    continue;
                }
                case 5: {
                    extras = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 1000: {
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    // An unknown id is skipped rather than rejected, so a parcel with extra fields
                    // still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Checks that reading stopped exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ProxyRequest(version, url, method, timeout, body, extras);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Array factory required by Parcelable.Creator.
        return new ProxyRequest[n];
    }
}
