package app.codec;

/**
 * Told of the item picked in a search dialog (a branch or a channel); kind tells the uses apart.
 */
public abstract class BigEndianCodec {
    public final int kind;

    public BigEndianCodec(int kind) {
        this.kind = kind;
    }

    public abstract void onSuccess(Object picked);
}
