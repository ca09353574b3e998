// Stand-in for FilePicker internals (the media order) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package pickerdata;

import java.io.File;
import java.util.Comparator;

/** Newest file first, by last-modified time of the path. */
public final class MediaComparator implements Comparator<Object> {
    public static final MediaComparator INSTANCE = new MediaComparator();

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(new File(String.valueOf(second)).lastModified(), new File(String.valueOf(first)).lastModified());
    }
}
