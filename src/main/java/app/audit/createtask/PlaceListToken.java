package app.audit.createtask;

import com.bravofen.audit.data.res.Place;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading a JSON array as List<Place>.
 */
public final class PlaceListToken extends TypeToken<List<Place>> {
}
