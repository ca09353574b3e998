/*
 * Shows incident attachments as icons in a RecyclerView, one row per RecordIncidentDetail whose
 * content string holds the file reference. onCreateViewHolder inflates the row and caches its
 * ImageView in AttachmentViewHolder. onBindViewHolder picks an icon from the content's file type
 * and attaches an AttachmentClickListener, which later reads items and host from this adapter to
 * open the file.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseActivity;
import files.FileTypeChecker;
import app.util.TextHelper;

import com.bravofen.audit.R;
import com.bravofen.audit.data.res.incident.RecordIncidentDetail;

import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter {
    /**
     * Public so that AttachmentClickListener can read host and items at click time.
     */
    public final BaseActivity<?> host;
    public final List<RecordIncidentDetail> items;

    public AttachmentAdapter(BaseActivity<?> activity, List<RecordIncidentDetail> items) {
        this.items = items;
        this.host = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attachment_item, parent, false);
        final AttachmentViewHolder holder = new AttachmentViewHolder(view);
        // The icon is looked up once per created holder, so binding a recycled row does not search
        // the view tree again.
        holder.icon = view.findViewById(R.id.iv_attachment);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AttachmentViewHolder holder = (AttachmentViewHolder) viewHolder;
        // The checks run in order and the first match wins, so content such as report.pdf.zip gets
        // the PDF icon because it contains .pdf before the archive test is reached. The blank
        // checks guard the contains calls against missing content, and content that matches
        // nothing gets the generic file icon.
        if (!TextHelper.isBlank(items.get(position).getContent()) && items.get(position).getContent().contains(".pdf")) {
            holder.icon.setImageResource(R.drawable.ic_mime_type_pdf_96dp);
        } else if (FileTypeChecker.isImage(items.get(position).getContent())) {
            holder.icon.setImageResource(R.drawable.ic_mime_type_image_96dp);
        } else if (FileTypeChecker.isArchive(items.get(position).getContent())) {
            holder.icon.setImageResource(R.drawable.ic_mime_type_archive_96dp);
        } else if (!TextHelper.isBlank(items.get(position).getContent()) && (items.get(position).getContent().contains(".doc") || items.get(position).getContent().contains(".docx"))) {
            holder.icon.setImageResource(R.drawable.ic_mime_type_doc_96dp);
        } else if (!TextHelper.isBlank(items.get(position).getContent()) && (items.get(position).getContent().contains(".mp3"))) {
            holder.icon.setImageResource(R.drawable.ic_mime_type_audio_96dp);
        } else if (!TextHelper.isBlank(items.get(position).getContent()) && (items.get(position).getContent().contains(".mp4"))) {
            holder.icon.setImageResource(R.drawable.ic_mime_type_video_96dp);
        } else {
            holder.icon.setImageResource(R.drawable.ic_mime_type_file_96dp);
        }
        // A new listener is attached on every bind and captures the position at that moment, so a
        // recycled holder opens the item it was last bound to.
        holder.icon.setOnClickListener(new AttachmentClickListener(this, position, holder));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;

        public AttachmentViewHolder(View view) {
            super(view);
        }
    }
}
