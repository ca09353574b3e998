// Stand-in for FilePicker internals (a media folder) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package pickermodels;

import java.util.ArrayList;
import java.util.List;

/** One folder of media files, each given by its path. */
public class MediaGroup {
    public final List<String> medias = new ArrayList<>();
}
