// Stand-in for FilePicker internals (the media grid's item listener) that the merged class
// app.common.MultiCallbackAdapter names; not app logic.
package pickeradapters;

/** The listener the media grid's adapter holds; kind 1 is the media grid of a fragment. */
public class ItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object items;

    public ItemClickListener(int kind, Object owner, Object items) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }
}
