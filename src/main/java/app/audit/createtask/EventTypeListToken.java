package app.audit.createtask;

import com.bravofen.audit.data.res.EventType;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterEventTypes node to parse event types.
 */
public final class EventTypeListToken extends a_2<List<EventType>> {
}
