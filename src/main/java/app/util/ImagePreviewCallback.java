/*
 * Glide request listener for the image preview dialog, hiding the pbLoad progress bar both when
 * the image arrives and when loading fails. Both methods return false, so Glide still goes on to
 * put the image, or its error handling, into the target as usual.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravofen.audit.databinding.DialogUtilImagePreviewBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImagePreviewCallback implements RequestListener<Drawable> {
    private final DialogUtilImagePreviewBinding binding;

    public ImagePreviewCallback(DialogUtilImagePreviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        binding.pbLoad.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        binding.pbLoad.setVisibility(View.GONE);
        return false;
    }
}
