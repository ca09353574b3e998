/*
 * Rebuilds a ProxyResponse from a parcel, reading each field by its id until the end of the object
 * block. Field order in the parcel does not matter: unknown ids are skipped, a repeated id
 * overwrites the earlier value, and missing fields stay null or 0. The collected values then go to
 * the constructor in its own order, with version first.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // end marks where this object's block stops in the parcel.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        byte[] payload = null;
        Bundle extras = null;
        int version = 0;
        int statusCode = 0;
        int sequence = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of each header select the field, as in ProxyRequestCreator.
            switch ((char) header) {
                case 1: {
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    // The nested PendingIntent is rebuilt with PendingIntent.CREATOR.
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 3: {
                    sequence = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    extras = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 5: {
                    payload = SafeParcelReader.createByteArray(parcel, header);
                    continue;
                }
                case 1000: {
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        // Checks that the position stopped exactly at end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, not the field ids: version, statusCode,
        // pendingIntent, sequence, extras, payload.
        return new ProxyResponse(version, statusCode, pendingIntent, sequence, extras, payload);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Array factory required by Parcelable.Creator.
        return new ProxyResponse[n];
    }
}
