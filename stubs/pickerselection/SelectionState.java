// Stand-in for FilePicker internals (the selection settings) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package pickerselection;

/** How many items may be picked. */
public class SelectionState {
    public int maxCount = -1;
}
