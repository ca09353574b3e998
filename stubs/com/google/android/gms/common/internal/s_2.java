// Stand-in for Play services base internals that the merged class app.common.MultiCallbackAdapter names; not app logic.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Telemetry data sent to the logging service: a batch id and its method invocations count. */
public class s_2 implements Parcelable {
    public final int batchId;
    public final int count;

    public s_2(int batchId, int count) {
        this.batchId = batchId;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batchId);
        dest.writeInt(count);
    }

    public static final Creator<s_2> CREATOR = new Creator<s_2>() {
        @Override
        public s_2 createFromParcel(Parcel source) {
            return new s_2(source.readInt(), source.readInt());
        }

        @Override
        public s_2[] newArray(int size) {
            return new s_2[size];
        }
    };
}
