package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bravofen.audit.databinding.DialogUtilImagePreviewBinding;

/**
 * Both overrides hide the progress indicator, so it disappears whichever one fires.
 */
public final class ImagePreviewCallback implements z1.f_2<Drawable> {
    private final DialogUtilImagePreviewBinding binding;

    public ImagePreviewCallback(DialogUtilImagePreviewBinding binding) {
        this.binding = binding;
    }

    @Override
    public void a(Drawable drawable) {
        binding.pbLoad.setVisibility(View.GONE);
    }

    @Override
    public void b() {
        binding.pbLoad.setVisibility(View.GONE);
    }
}
