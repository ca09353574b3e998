// Stand-in for FilePicker internals (the media grid adapter) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package pickeradapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.List;

/** Shows media paths as thumbnails; the paths already picked start selected. */
public class ItemAdapter extends BaseItemAdapter<ItemAdapter.Holder> {
    public List items;
    public ItemClickListener clickListener;
    private final Context context;
    private final RequestManager requestManager;

    /**
     * showCamera and listener are ignored in this stub, unlike FilePicker's photo grid adapter,
     * which adds a camera cell when showCamera is set and reports clicks to the listener.
     */
    public ItemAdapter(Context context, RequestManager requestManager, List items, List<String> selectedPaths,
            boolean showCamera, Object listener) {
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        selectedItems.addAll(selectedPaths);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Every shown item can be picked. */
    public Integer getSelectableCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = String.valueOf(items.get(position));
        requestManager.load(path).into((ImageView) holder.itemView);
        holder.itemView.setActivated(selectedItems.contains(path));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
