// Stand-in for FilePicker (droidninja) media picker internals that the merged class app.common.CallbackHolder names; not app logic.
package app.media;

/** One picked photo or video, by its file path. */
public class Media {
    private final String path;

    public Media(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The path, so lists of media sort and show by it. */
    @Override
    public String toString() {
        return path;
    }
}
