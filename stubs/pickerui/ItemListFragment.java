// Stand-in for FilePicker internals (the media grid screen) that the merged class
// app.common.MultiCallbackAdapter names; not app logic.
package pickerui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import pickeradapters.ItemAdapter;

/** The grid of one media type (fileType 1 photos, 3 videos); gridAdapter is set on the first load. */
public class ItemListFragment extends Fragment {
    public View emptyView;
    public RecyclerView recyclerView;
    public ItemAdapter gridAdapter;
    public RequestManager mGlideRequestManager;
    public int fileType = 1;
}
