package app.audit.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends J4.a_2 {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ResultParcelCreator();
    public final Bundle data;
    public final int requestCode;
    public final int resultCode;

    public ResultParcel(int resultCode, int requestCode, Bundle data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    /**
     * The field ids 1, 2 and 3 must match the cases in ResultParcelCreator. The ints are written
     * with size 4, so the reader can read them as ints.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int block = R4.b_2.H(20293, dest);

        R4.b_2.J(dest, 1, 4);
        dest.writeInt(resultCode);

        R4.b_2.J(dest, 2, 4);
        dest.writeInt(requestCode);

        R4.b_2.u(dest, 3, data, false);
        R4.b_2.I(block, dest);
    }
}
