/*
 * Shows a fixed array of audit attachments as a grid or list of thumbnails. onCreateViewHolder
 * inflates each row once and attaches click and long-click listeners that receive the adapter and
 * an int code (0, 1 or 2). onBindViewHolder then fits the row to one attachment: it stores the
 * position in the view tags, hides the click area when the attachment has no path, and picks a
 * thumbnail by media type. The thumbnail comes from a decoded local file, an asynchronous Glide
 * load of the server path, or a fixed drawable resource.
 */
package app.adapter;

import app.callbacks.ItemLongClickListener;
import app.host.MediaPickerBase;
import files.FileTypeChecker;
import app.image.codec.ThumbnailDecoder;
import app.util.TextHelper;

import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bravofen.audit.R;
import com.bravofen.audit.config.AppConfig;
import com.bravofen.audit.data.res.audit.AuditAttachmentsMedia;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder has to cast the holder it receives
 * back to AttachmentViewHolder.
 */
public final class AttachmentAdapter2 extends RecyclerView.Adapter
{
    /**
     * Only stored by the adapter; nothing in this class reads it.
     */
    public final MediaPickerBase<?> listener;
    /**
     * Not copied, so item count and bound data come straight from this array; a changed element
     * appears on its next bind, and a null array makes getItemCount throw.
     */
    public final AuditAttachmentsMedia[] attachments;

    public AttachmentAdapter2(final MediaPickerBase<?> listener, final AuditAttachmentsMedia[] attachments)
    {
        this.listener = listener;
        this.attachments = attachments;
    }

    /**
     * The three view fields are left null by the constructor and filled in by onCreateViewHolder
     * right after construction.
     */
    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public ImageView clickArea;
        public ImageView typeBadge;

        public AttachmentViewHolder(@NonNull final View item)
        {
            super(item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself.
        final View item = LayoutInflater.from(parent.getContext()).inflate(2131558659, parent, false);
        final AttachmentViewHolder viewHolder = new AttachmentViewHolder(item);

        viewHolder.thumbnail = item.findViewById(R.id.imageViewThumbnail);
        viewHolder.clickArea = item.findViewById(R.id.imageViewClickArea);
        viewHolder.typeBadge = item.findViewById(R.id.imageViewMediaTypeBadge);

        // Listeners are created once per holder, not per bind, so they carry no position;
        // onBindViewHolder writes the current position into the view tags instead.
        viewHolder.thumbnail.setOnClickListener(new AttachmentClickListener2(this, 0));
        viewHolder.clickArea.setOnLongClickListener(new ItemLongClickListener(this, 2));
        viewHolder.clickArea.setOnClickListener(new AttachmentClickListener2(this, 1));

        return viewHolder;
    }

    @Override
    public int getItemCount()
    {
        return this.attachments.length;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position)
    {
        final AuditAttachmentsMedia attachment = this.attachments[position];
        final AttachmentViewHolder viewHolder = (AttachmentViewHolder) holder;

        // Rewritten on every bind because a recycled holder may now show a different position.
        viewHolder.thumbnail.setTag(position);
        viewHolder.clickArea.setTag(position);
        // INVISIBLE rather than GONE keeps the click area's space in the layout, so the row keeps
        // its shape with or without a path.
        viewHolder.clickArea.setVisibility((attachment.getPathServer() == null && attachment.getPathDevice() == null) ? View.INVISIBLE : View.VISIBLE);

        // Recycled views keep their previous image, so every listed type sets the thumbnail. Any
        // earlier server load on the view is cleared first, and the default branch leaves the badge
        // untouched. A null media type throws here.
        Glide.with(AppConfig.instance).clear(viewHolder.thumbnail);
        switch (attachment.getAttachmentMediaType())
        {
            case Other:
            {
                viewHolder.typeBadge.setVisibility(View.GONE);

                if (attachment.getPathServer() != null || attachment.getPathDevice() != null)
                {
                    // When both paths are set, the device path wins over the server path.
                    final String path = attachment.getPathDevice() != null
                            ? attachment.getPathDevice()
                            : attachment.getPathServer();

                    // These are substring tests, not suffix tests, so a path such as "a.pdf.zip"
                    // also gets the PDF drawable; the order of the checks decides which drawable
                    // wins.
                    if (!TextHelper.isBlank(path) && path.contains(".pdf"))
                    {
                        viewHolder.thumbnail.setImageResource(2131231064);
                    }
                    else if (FileTypeChecker.isSpreadsheet(path))
                    {
                        viewHolder.thumbnail.setImageResource(2131231063);
                    }
                    else if (FileTypeChecker.isPresentation(path))
                    {
                        viewHolder.thumbnail.setImageResource(2131231066);
                    }
                    else if (!TextHelper.isBlank(path) && (path.contains(".doc") || path.contains(".docx")))
                    {
                        viewHolder.thumbnail.setImageResource(2131231062);
                    }
                    else
                    {
                        // Any other file falls through to this general drawable.
                        viewHolder.thumbnail.setImageResource(2131230931);
                    }
                }
                else
                {
                    // Every listed type uses this same drawable when neither path is set.
                    viewHolder.thumbnail.setImageResource(2131230808);
                }

                break;
            }
            case Video:
            {
                if (attachment.getPathServer() != null || attachment.getPathDevice() != null)
                {
                    // The badge is shown only for a video stored on the device.
                    // createVideoThumbnail reads a frame on the calling thread and can return
                    // null, which leaves the thumbnail empty.
                    if (attachment.getPathDevice() != null)
                    {
                        viewHolder.typeBadge.setVisibility(View.VISIBLE);
                        viewHolder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(attachment.getPathDevice(), MediaStore.Video.Thumbnails.MINI_KIND));
                    }
                    else
                    {
                        // A video held only on the server gets a fixed drawable; no frame is
                        // fetched.
                        viewHolder.typeBadge.setVisibility(View.GONE);
                        viewHolder.thumbnail.setImageResource(2131230999);
                    }
                }
                else
                {
                    viewHolder.typeBadge.setVisibility(View.GONE);
                    viewHolder.thumbnail.setImageResource(2131230808);
                }

                break;
            }
            case Sound:
                viewHolder.typeBadge.setVisibility(View.GONE);

                if (attachment.getPathServer() != null || attachment.getPathDevice() != null)
                {
                    viewHolder.thumbnail.setImageResource(2131230952);
                }
                else
                {
                    viewHolder.thumbnail.setImageResource(2131230808);
                }

                break;
            case Image:
            {
                viewHolder.typeBadge.setVisibility(View.GONE);

                if (attachment.getPathServer() != null || attachment.getPathDevice() != null)
                {
                    if (attachment.getPathDevice() != null)
                    {
                        // A local image is decoded synchronously during the bind.
                        viewHolder.thumbnail.setImageBitmap(ThumbnailDecoder.decodeBitmap(attachment.getPathDevice()));
                    }
                    else
                    {
                        // A server-only image is loaded asynchronously by Glide. The clear at the
                        // top of the bind cancels this request if the holder is rebound before the
                        // load finishes.
                        final RequestManager manager = Glide.with(AppConfig.instance);
                        final String uri = attachment.getPathServer();
                        final RequestBuilder<Drawable> builder = manager.as(Drawable.class).load(uri);

                        builder.into(viewHolder.thumbnail);
                    }
                }
                else
                {
                    viewHolder.thumbnail.setImageResource(2131230808);
                }

                break;
            }
            default:
                break;
        }
    }
}
