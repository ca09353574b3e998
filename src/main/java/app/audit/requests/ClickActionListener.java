/*
 * Runs one of MediaAnswerFragment's media calls on click, chosen by a fixed action index: 0
 * captures an image, 1 picks an image from the gallery, 2 captures a video, and any other value
 * picks a video from the gallery.
 */
package app.audit.requests;

/**
 * Runs one of the fragment's media actions, chosen by index.
 */
public final class ClickActionListener implements android.view.View.OnClickListener {

    public final MediaAnswerFragment fragment;
    public final int action;

    public ClickActionListener(MediaAnswerFragment caller, int action) {
        this.action = action;
        this.fragment = caller;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                fragment.captureImage();
                break;
            case 1:
                fragment.pickFromGallery("image/*", false);
                break;
            case 2:
                fragment.captureVideo();
                break;
            // Every index other than 0, 1 and 2 lands here, including negative values.
            default:
                fragment.pickFromGallery("video/*", false);
                break;
        }
    }
}
