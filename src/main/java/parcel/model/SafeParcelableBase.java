/*
 * Gives safe-parcelable models value equality driven by their field mappings and a way to marshal
 * themselves to bytes. equals and hashCode both walk getFieldMappings and look only at fields
 * reported as set. toByteArray serializes through the subclass's writeToParcel.
 */
package parcel.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class SafeParcelableBase extends ModelBase implements SafeParcelable {
    @Override
    public boolean isPrimitiveFieldSet(String fieldName) {
        return false;
    }

    @Override
    public Object getValueObject(String fieldName) {
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // isInstance accepts obj when it is this class or a subclass of it.
        if (!getClass().isInstance(obj)) {
            return false;
        }
        ModelBase other = (ModelBase) obj;
        for (ModelBase.Field field : getFieldMappings().values()) {
            // A field matches when it is set on both sides with equal values, or unset on both;
            // being set on only one side makes the objects unequal.
            if (isFieldSet(field)) {
                if (!other.isFieldSet(field) || !Objects.equal(getFieldValue(field), other.getFieldValue(field))) {
                    return false;
                }
            } else if (other.isFieldSet(field)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int size = 0;
        for (ModelBase.Field field : getFieldMappings().values()) {
            if (isFieldSet(field)) {
                Object payload = getFieldValue(field);
                // A set field whose value is null throws here rather than being hashed.
                Preconditions.checkNotNull(payload);
                // For example, set values hashing to 2 and then 5 give (0*31+2)*31+5 = 67; unset
                // fields add nothing.
                size = size * 31 + payload.hashCode();
            }
        }
        return size;
    }

    public byte[] toByteArray() {
        Parcel obtain = Parcel.obtain();
        writeToParcel(obtain, 0);
        byte[] marshall = obtain.marshall();
        // The Parcel is recycled only after marshall has copied its contents into the returned
        // array.
        obtain.recycle();
        return marshall;
    }
}
