// Stand-in for FilePicker (droidninja) media picker internals that the merged class app.common.CallbackHolder names; not app logic.
package app.pickerconfig;

public final class MediaConstants {
    /** Whether the folder list offers the camera item. */
    public static boolean showCamera = true;

    private MediaConstants() {
    }
}
