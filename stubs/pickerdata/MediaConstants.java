// Stand-in for FilePicker internals (the picker's shared state) that the merged classes
// app.audit.signin.MultiCallback, app.common.MultiCallbackAdapter and app.common.CallbackHolder name; not app logic.
package pickerdata;

import java.util.ArrayList;

import pickerselection.SelectionState;

/** The paths picked so far and the selection settings, shared by the picker screens. */
public final class MediaConstants {
    public static final ArrayList<String> selectedPaths = new ArrayList<>();
    public static SelectionState selectionState = new SelectionState();
    public static String title = "";
    /** Whether the photo grid offers the camera as its first item. */
    public static boolean cameraEnabled = true;

    private MediaConstants() {
    }

    /** The title with the picked count, e.g. "Photos (2)"; just the title while nothing is picked. */
    public static String getTitle() {
        return selectedPaths.isEmpty() ? title : title + " (" + selectedPaths.size() + ")";
    }
}
