package app.image.codec;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

/**
 * Writes the data of a {@link Resource}.
 *
 * @param <T> The type contained by the resource that will be encoded.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

    /**
     * Returns the {@link EncodeStrategy} to use for the given options.
     *
     * @param options The options to apply when encoding.
     */
    EncodeStrategy getEncodeStrategy(Options options);
}
