// Stand-in for FilePicker internals (the selectable grid adapter) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package pickeradapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A grid adapter whose items can be selected; selectedItems holds the picked paths. */
public abstract class BaseItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final ArrayList<String> selectedItems = new ArrayList<>();
}
