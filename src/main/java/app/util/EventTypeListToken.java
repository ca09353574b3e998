/*
 * Named TypeToken subclass so Gson keeps the full List<EventType> type at runtime.
 */
package app.util;

import com.bravofen.audit.data.res.EventType;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EventTypeListToken extends TypeToken<List<EventType>> {
}
