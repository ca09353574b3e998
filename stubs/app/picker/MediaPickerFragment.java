// Stand-in for FilePicker (droidninja) media picker internals that the merged class app.common.CallbackHolder names; not app logic.
package app.picker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import app.album.AlbumAdapter;

/** The folder list screen of the picker; selectMode 1 is photos, 3 videos. */
public class MediaPickerFragment extends Fragment {
    /** The host while attached, else null. */
    public Object mHost;
    public View emptyView;
    public RecyclerView recyclerView;
    public int selectMode;
    public AlbumAdapter adapter;
    public RequestManager mGlideRequestManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mHost = getHost();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }
}
