/*
 * Gson type token for reading a JSON array as List<EventType>.
 */
package app.audit.createtask;

import com.bravofen.audit.data.res.EventType;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class EventTypeListToken extends TypeToken<List<EventType>> {
}
