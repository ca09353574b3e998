// Stand-in for Firebase encoders internals that the merged class app.common.CallbackHolder names; not app logic.
package app.encoders;

import java.util.HashMap;
import java.util.Map;

public final class EncoderSettings {
    public final Map objectEncoders = new HashMap<>();
    public final Map valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
