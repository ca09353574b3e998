package app.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.bravofen.audit.databinding.DialogUtilImagePreviewBinding;
import com.bumptech.glide.Glide;

/**
 * Starts loading the previewed image once its dialog is shown. The progress indicator shows until
 * the load ends either way.
 */
public final class ImagePreviewShowListener implements DialogInterface.OnShowListener {
    public final Activity activity;
    public final String uri;
    public final DialogUtilImagePreviewBinding binding;

    public ImagePreviewShowListener(Activity activity, String uri, DialogUtilImagePreviewBinding binding) {
        this.activity = activity;
        this.uri = uri;
        this.binding = binding;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Glide refuses a destroyed activity, and nothing is left to show the image in.
        if (activity.isDestroyed()) {
            return;
        }
        binding.pbLoad.setVisibility(View.VISIBLE);
        Glide.with(activity).load(uri).listener(new ImagePreviewCallback(binding)).into(binding.ivImage);
    }
}
