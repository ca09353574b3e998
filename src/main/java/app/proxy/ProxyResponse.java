/*
 * Parcelable response holding a status code, a PendingIntent, a sequence number, a Bundle of
 * extras, a byte payload and a version. writeToParcel stores them under ids 1 to 5 and 1000 in one
 * object block, and ProxyResponseCreator, exposed as CREATOR, reads them back by those ids. The
 * constructor takes its arguments in an order unlike the ids, with version first.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.support.ParcelUtil;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ProxyResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ProxyResponse> CREATOR = new ProxyResponseCreator();

    public final int statusCode;
    public final int sequence;
    public final Bundle extras;
    public final byte[] payload;
    public final PendingIntent pendingIntent;
    public final int version;

    public ProxyResponse(final int version, final int statusCode, final PendingIntent pendingIntent,
                         final int sequence, final Bundle extras, final byte[] payload) {
        this.version = version;
        this.statusCode = statusCode;
        this.sequence = sequence;
        this.extras = extras;
        this.payload = payload;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // As in ProxyRequest, the header is reserved first and its size is patched by
        // writeBlockSize last, so all fields go between these calls.
        final int writeHeaderPlaceholder = ParcelUtil.writeHeaderPlaceholder(20293, dest);
        // The int fields get a header with width 4 before the raw value.
        ParcelUtil.writeHeader(dest, 1, 4);
        dest.writeInt(this.statusCode);
        // The PendingIntent is written as a nested parcelable, and the caller's flags are passed
        // on to it.
        ParcelUtil.writeParcelable(dest, 2, this.pendingIntent, flags, false);
        ParcelUtil.writeHeader(dest, 3, 4);
        dest.writeInt(this.sequence);
        ParcelUtil.writeBundle(dest, 4, this.extras, false);
        ParcelUtil.writeByteArray(dest, 5, this.payload, false);
        ParcelUtil.writeHeader(dest, 1000, 4);
        dest.writeInt(this.version);
        ParcelUtil.writeBlockSize(writeHeaderPlaceholder, dest);
    }
}
