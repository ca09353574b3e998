// Stand-in for FilePicker internals (the media loader's result callback) that the merged class
// app.audit.signin.MultiCallback names; not app logic.
package pickercallbacks;

import java.util.List;

/** Receives the media groups a loader found. */
public interface ProviderListener {
    void updateMediaList(List groups);
}
