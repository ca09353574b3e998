// Stand-in for FilePicker (droidninja) media picker internals that the merged classes app.common.CallbackHolder,
// app.common.MultiCallbackAdapter and app.audit.signin.MultiCallback name; not app logic.
package app.mediaprovider;

import java.util.List;

/** Receives the media folders once they are loaded. */
public interface ProviderListener {
    void updateItems(List dirs);
}
