package glyphdata;

/**
 * Channels of an ISO/IEC 19794-7 sample point, by bit index of the channel inclusion field
 * (15 is the high bit). Signed channels are stored with an offset of their minimum value.
 */
public enum FeatureType {
    R(0, 0),
    EL(1, 0),
    AZ(2, 0),
    TY(3, -32768),
    TX(4, -32768),
    S(5, 0),
    F(6, 0),
    DT(7, 0),
    T(8, 0),
    AY(9, -32768),
    AX(10, -32768),
    VY(11, -32768),
    VX(12, -32768),
    Z(13, -32768),
    Y(14, -32768),
    X(15, -32768);

    private final int value;
    private final int minValue;

    FeatureType(int value, int minValue) {
        this.value = value;
        this.minValue = minValue;
    }

    public int getValue() {
        return value;
    }

    public int getMinValue() {
        return minValue;
    }

    public static FeatureType fromInteger(int value) {
        for (FeatureType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
