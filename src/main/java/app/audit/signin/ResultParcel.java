/*
 * Carries a result code, a request code and a Bundle across a Parcel in the SafeParcel format,
 * with field ids 1, 2 and 3; ResultParcelCreator reads them back in the same layout.
 */
package app.audit.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    public final Bundle data;
    public final int requestCode;
    public final int resultCode;

    /**
     * The constructor takes the result code before the request code, in the order of their field
     * ids.
     */
    public ResultParcel(int resultCode, int requestCode, Bundle data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header begun here is closed by finishObjectHeader, so a reader knows where this
        // object's fields end.
        int block = SafeParcelWriter.beginObjectHeader(dest);

        SafeParcelWriter.writeInt(dest, 1, resultCode);

        SafeParcelWriter.writeInt(dest, 2, requestCode);

        SafeParcelWriter.writeBundle(dest, 3, data, false);
        SafeParcelWriter.finishObjectHeader(dest, block);
    }
}
