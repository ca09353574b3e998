/*
 * Shows incident media attachments as RecyclerView cells, picking a thumbnail from each item's
 * content type and whether it has a device path. onBindViewHolder tags the thumbnail and the play
 * button with the item position, and onCreateViewHolder attaches MediaClickListener objects that
 * read host and media from this adapter and use that tag to find the clicked item. Because holders
 * are reused, the tags and visibilities are set again on every bind.
 */
package app.adapter;

import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ItemLongClickListener;
import app.screen.CreateIncidentAttachmentsFragment;
import app.image.codec.ThumbnailDecoder;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.incident.IncidentMedia;

public final class IncidentMediaAdapter
        extends RecyclerView.Adapter
{
    /**
     * Fragment that owns the list; MediaClickListener uses its activity to launch viewers.
     */
    public final CreateIncidentAttachmentsFragment host;
    /**
     * Fixed array of items; its length is the cell count, and click handlers index it by the
     * position tag.
     */
    public final IncidentMedia[] media;
    public IncidentMediaAdapter(
            CreateIncidentAttachmentsFragment host,
            IncidentMedia[] media)
    {
        this.host = host;
        this.media = media;
    }

    
    @Override
    public int getItemCount() {
        return media.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        IncidentMedia item = media[position];
        // Click listeners are attached once per holder, so the current position must be written to
        // the tags on each bind for a click to find the right item.
        viewHolder.thumbnail.setTag(position);
        viewHolder.playButton.setTag(position);
        // INVISIBLE keeps the button's space, so cells without a local file stay aligned.
        viewHolder.playButton.setVisibility(item.getPathDevice() != null ? View.VISIBLE : View.INVISIBLE);

        switch (item.getIncidentContentType()) {
            default: {

            } break;
            case Image: {
                viewHolder.typeIcon.setVisibility(View.GONE);
                if (item.getPathDevice() != null) {
                    // Local images are decoded into a bitmap each time the cell is bound.
                    viewHolder.thumbnail.setImageBitmap(ThumbnailDecoder.decodeBitmap(item.getPathDevice()));
                } else {
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_no_image);
                }
            } break;
            case Video: {
                if (item.getPathDevice() != null) {
                    // The type overlay appears only for a local video with a real frame thumbnail.
                    viewHolder.typeIcon.setVisibility(View.VISIBLE);
                    // MINI_KIND asks the platform for a small frame taken from the video file.
                    viewHolder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(item.getPathDevice(), MediaStore.Video.Thumbnails.MINI_KIND));
                } else {
                    viewHolder.typeIcon.setVisibility(View.GONE);
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_no_image);
                }
            } break;
            case Sound: {
                viewHolder.typeIcon.setVisibility(View.GONE);
                if (item.getPathDevice() != null) {
                    // Sound has no picture, so a fixed sound icon marks a local recording.
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_sound);
                } else {
                    viewHolder.thumbnail.setImageResource(R.drawable.ic_no_image);
                }
            } break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_media,parent,false);
        final MediaViewHolder holder = new MediaViewHolder(row);
        holder.thumbnail = row.findViewById(R.id.thumbnail);
        holder.playButton = row.findViewById(R.id.play);
        holder.typeIcon = row.findViewById(R.id.mediaTypeImage);
        ((ImageView) holder.thumbnail).setOnClickListener(new MediaClickListener(this,0));
        ((ImageView) holder.playButton).setOnLongClickListener(new ItemLongClickListener(this,1));
        ((ImageView) holder.playButton).setOnClickListener(new MediaClickListener(this,1));
        return holder;
    }

    /**
     * Holds the three image views that onCreateViewHolder looks up, so binding needs no further
     * findViewById calls.
     */
    public final static class MediaViewHolder
            extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView playButton;
        public ImageView typeIcon;
        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
