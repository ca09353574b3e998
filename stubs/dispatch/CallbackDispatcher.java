// Stand-in for Firebase Sessions internals (the session-event encoder the event logger hands to the
// transport) that the merged class app.audit.signin.MultiCallback names; not app logic.
package dispatch;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import app.transport.event.EventTransformer;

/** Encodes each event payload as JSON text in UTF-8. */
public final class CallbackDispatcher implements EventTransformer<Object> {
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public byte[] apply(Object payload) {
        return new Gson().toJson(payload).getBytes(StandardCharsets.UTF_8);
    }
}
