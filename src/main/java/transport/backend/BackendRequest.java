/*
 * Holds the events and extra bytes of one backend request, with equality and hashing based on
 * content. equals accepts any BackendRequestBase: events are compared with equals and extras byte
 * by byte, read from the field for another BackendRequest and through getExtras otherwise.
 */
package transport.backend;

import java.util.ArrayList;
import java.util.Arrays;

import transport.event.Event;

public final class BackendRequest extends BackendRequestBase {
    public final ArrayList events;
    public final byte[] extras;

    public BackendRequest(ArrayList events, byte[] extras) {
        // Both references are stored as given, so later changes to the list or array also change
        // equals and hashCode.
        this.events = events;
        this.extras = extras;
    }

    @Override
    public final Iterable<Event> getEvents() {
        return this.events;
    }

    @Override
    public final byte[] getExtras() {
        return this.extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendRequestBase)) {
            return false;
        }
        BackendRequestBase backendRequestBase = (BackendRequestBase) obj;
        return this.events.equals(backendRequestBase.getEvents()) && Arrays.equals(this.extras, backendRequestBase instanceof BackendRequest ? ((BackendRequest) backendRequestBase).extras : backendRequestBase.getExtras());
    }

    @Override
    public final int hashCode() {
        // The hash mixes the events hash and the array contents with the multiplier 1000003, so
        // requests that are equal under equals hash alike.
        return Arrays.hashCode(this.extras) ^ ((this.events.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}
