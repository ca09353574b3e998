package app.image.codec;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource into a new resource.
 *
 * @param <T> The type of the resource data this transformation applies to.
 */
public interface Transformation<T> extends Key {

    /**
     * Returns a transformed resource for the given input resource, or the original resource.
     *
     * @param context   A Context.
     * @param resource  The resource to transform.
     * @param outWidth  The target width.
     * @param outHeight The target height.
     */
    Resource<T> transform(
            Context context,
            Resource<T> resource,
            int outWidth,
            int outHeight);
}
