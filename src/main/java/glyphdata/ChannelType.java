package glyphdata;

import errors.UnknownChannelException;

/**
 * Channel description bits of an ISO/IEC 19794-7 channel, by bit index (7 is the high bit).
 */
public enum ChannelType {
    RESERVED_FUTURE_USE(0),
    LINEAR_COMPONENT_REMOVED(1),
    CONSTANT(2),
    STANDARD_DEVIATION(3),
    MEAN_CHANNEL_VALUE(4),
    MAXIMUM_CHANNEL_VALUE(5),
    MINIMUM_CHANNEL_VALUE(6),
    SCALING_VALUE(7);

    private final int value;

    ChannelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The channel of a description bit; a bit outside 0 to 7 names no channel and is refused.
     */
    public static ChannelType fromValue(int value) {
        for (ChannelType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        throw new UnknownChannelException(value);
    }
}
