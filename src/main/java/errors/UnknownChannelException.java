/*
 * Unchecked error raised for a channel that can't be handled, for example by ChannelType.fromValue
 * for a bit outside 0 to 7.
 */
package errors;

import glyphdata.ChannelType;

public class UnknownChannelException extends RuntimeException {

    public UnknownChannelException(ChannelType channel) {
        super("Unknown channel: " + channel);
    }

    public UnknownChannelException(int channelBit) {
        super("Unknown channel: " + channelBit);
    }
}
