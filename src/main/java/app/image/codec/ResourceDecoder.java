package app.image.codec;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes source data into {@link Resource}s.
 *
 * @param <T> The type of the source whose data will be decoded.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns whether this decoder can decode the given source.
     *
     * @param source  The source the data will be decoded from.
     * @param options The options to apply when decoding.
     */
    boolean handles(T source, Options options) throws IOException;

    /**
     * Returns a resource containing the decoded data.
     *
     * @param source  The source to decode the data from.
     * @param width   The target width of the decoded resource.
     * @param height  The target height of the decoded resource.
     * @param options The options to apply when decoding.
     */
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
