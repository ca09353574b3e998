package app.util;

import com.bravofen.audit.data.res.EventType;

import java.util.List;

import z7.a_2;

/**
 * Carries List<EventType> as the type argument for EventTypeFilterCallback's parse.
 */
public final class EventTypeListToken extends a_2<List<EventType>> {
}
