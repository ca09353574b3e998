/*
 * Named TypeToken subclass so Gson keeps the full List<Place> type at runtime.
 */
package app.util;

import com.bravofen.audit.data.res.Place;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class PlaceListToken extends TypeToken<List<Place>> {}
