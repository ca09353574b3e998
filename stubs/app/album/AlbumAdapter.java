// Stand-in for FilePicker (droidninja) media picker internals that the merged class app.common.CallbackHolder names; not app logic.
package app.album;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.List;

import app.media.MediaGroup;

/** Shows one cover per media folder; with the camera item on, it comes first. */
public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final RequestManager requestManager;
    public List items;
    public final List selected;
    private final boolean cameraItem;
    public Object listener;

    public AlbumAdapter(Context context, RequestManager requestManager, List items, List selected, boolean cameraItem) {
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.selected = selected;
        this.cameraItem = cameraItem;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + (cameraItem ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = cameraItem ? position - 1 : position;
        ImageView image = (ImageView) holder.itemView;
        if (index < 0) {
            image.setImageResource(android.R.drawable.ic_menu_camera);
        } else if (requestManager != null) {
            requestManager.load(((MediaGroup) items.get(index)).coverPath).into(image);
        }
    }
}
