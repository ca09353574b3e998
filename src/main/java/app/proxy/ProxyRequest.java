/*
 * Parcelable request holding a URL, a method code, a timeout, a body, a Bundle of extras and a
 * version. writeToParcel writes each value as a numbered field (ids 1 to 5 and 1000) inside one
 * object block. ProxyRequestCreator, exposed as CREATOR, rebuilds the object by the same ids, so
 * an id changed on one side must change on the other.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.support.ParcelUtil;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ProxyRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ProxyRequest> CREATOR = new ProxyRequestCreator();

    public final String url;
    public final int method;
    public final long timeout;
    public final byte[] body;
    public final Bundle extras;
    public final int version;

    public ProxyRequest(final int version, final String url, final int method, final long timeout,
                        final byte[] body, final Bundle extras) {
        this.version = version;
        this.url = url;
        this.method = method;
        this.timeout = timeout;
        this.body = body;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // Prints only url and method; timeout, body and extras are left out.
        return "ProxyRequest[ url: " + this.url +
                ", method: " + this.method + " ]";
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The block header goes first and writeBlockSize fills in its size at the end, so every
        // field must be written between these two calls.
        final int writeHeaderPlaceholder = ParcelUtil.writeHeaderPlaceholder(20293, dest);
        ParcelUtil.writeString(dest, 1, this.url, false);
        // A fixed-size field gets a header carrying its byte width, 4 for the int and 8 for the
        // long, followed by the raw value.
        ParcelUtil.writeHeader(dest, 2, 4);
        dest.writeInt(this.method);
        ParcelUtil.writeHeader(dest, 3, 8);
        dest.writeLong(this.timeout);
        ParcelUtil.writeByteArray(dest, 4, this.body, false);
        ParcelUtil.writeBundle(dest, 5, this.extras, false);
        ParcelUtil.writeHeader(dest, 1000, 4);
        dest.writeInt(this.version);
        ParcelUtil.writeBlockSize(writeHeaderPlaceholder, dest);
    }
}
