package app.screen;

import com.bravofen.audit.data.res.EventType;

import java.util.List;

import z7.a_2;

/**
 * Empty subclass, so List<EventType> is kept in the generic superclass signature despite erasure.
 */
public final class EventTypeListToken extends a_2<List<EventType>> {
}
