/*
 * Carries the generic type List<EventType> so Gson can decode the array into it.
 */
package app.screen;

import com.bravofen.audit.data.res.EventType;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EventTypeListToken extends TypeToken<List<EventType>> {
}
