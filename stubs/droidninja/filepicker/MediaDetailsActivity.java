// Stand-in for FilePicker (droidninja.filepicker) internals: the media folder screen whose fields
// the merged class app.audit.signin.MultiCallback names; not app logic.
package droidninja.filepicker;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import pickeradapters.ItemAdapter;

/** The list, the empty view, the adapter and the "select all" menu item of one media folder. */
public class MediaDetailsActivity extends AppCompatActivity {
    public RecyclerView F;
    public View G;
    public ItemAdapter I;
    public MenuItem K;
    public RequestManager mGlideRequestManager;
}
