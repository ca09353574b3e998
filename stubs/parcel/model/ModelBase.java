// Stand-in for play-services-base internals (FastJsonResponse and its Field) that the copied classes
// parcel.model.SafeParcelableBase and SafeParcelableCreator name; not app logic.
package parcel.model;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Map;

public abstract class ModelBase {
    public abstract Map<String, Field<?, ?>> getFieldMappings();

    protected abstract boolean isPrimitiveFieldSet(String fieldName);

    protected abstract Object getValueObject(String fieldName);

    /**
     * Every field is checked by name as a primitive; the library's version throws
     * UnsupportedOperationException for concrete types (typeOut 11).
     */
    protected boolean isFieldSet(Field field) {
        return isPrimitiveFieldSet(field.outputFieldName);
    }

    protected Object getFieldValue(Field field) {
        return getValueObject(field.outputFieldName);
    }

    /**
     * No CREATOR is declared, unlike the library's Field, so a written Field cannot be read back
     * through the Parcelable route.
     */
    public static class Field<I, O> extends AbstractSafeParcelable {
        public final int versionCode;
        public final int typeIn;
        public final boolean typeInArray;
        public final int typeOut;
        public final boolean typeOutArray;
        public final String outputFieldName;
        public final int safeParcelableFieldId;
        public final String concreteTypeName;
        public final entity.Branch2 converter;

        public Field(int versionCode, int typeIn, boolean typeInArray, int typeOut, boolean typeOutArray,
                     String outputFieldName, int safeParcelableFieldId, String concreteTypeName,
                     entity.Branch2 converter) {
            this.versionCode = versionCode;
            this.typeIn = typeIn;
            this.typeInArray = typeInArray;
            this.typeOut = typeOut;
            this.typeOutArray = typeOutArray;
            this.outputFieldName = outputFieldName;
            this.safeParcelableFieldId = safeParcelableFieldId;
            this.concreteTypeName = concreteTypeName;
            this.converter = converter;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int header = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 1, versionCode);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 2, typeIn);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 3, typeInArray);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 4, typeOut);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 5, typeOutArray);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 6, outputFieldName, false);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(dest, 7, safeParcelableFieldId);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 8, concreteTypeName, false);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(dest, 9, converter, flags, false);
            com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, header);
        }
    }
}
