// Stand-in for FilePicker (droidninja) media picker internals that the merged classes app.common.CallbackHolder,
// app.common.MultiCallbackAdapter and app.audit.signin.MultiCallback name; not app logic.
package app.media;

import java.util.ArrayList;

/** A folder (bucket) of media; cover and date come from its first media. */
public class MediaGroup {
    public String bucketId;
    public String name;
    public String coverPath;
    public long dateTaken;
    public final ArrayList medias = new ArrayList<>();
}
