/*
 * Opens an attachment when its icon is tapped. Image files are previewed in the app through
 * DialogHelper, and anything else is handed to the system as an ACTION_VIEW intent built from the
 * attachment string.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.DialogHelper;

public final class AttachmentClickListener implements View.OnClickListener {
    public final AttachmentAdapter.AttachmentViewHolder holder;
    public final int position;
    public final AttachmentAdapter adapter;

    public AttachmentClickListener(AttachmentAdapter attachmentAdapter, int position, AttachmentAdapter.AttachmentViewHolder holder) {
        this.adapter = attachmentAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The item is read from the adapter at click time, using the position stored at bind time;
        // null content does nothing.
        String attachment = adapter.items.get(position).getContent();
        if (attachment == null) {
            return;
        }
        // Matching is by substring, so a name like photo.jpg.txt still counts as an image.
        if (attachment.contains(".png") ||
                attachment.contains(".jpg") ||
                attachment.contains(".jpeg")) {
            DialogHelper.showImagePreview(adapter.host, attachment);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(attachment));
            try {
                holder.icon.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can view this type; nothing to open.
            }
        }
    }
}
