package app.audit.createtask;

import com.bravofen.audit.data.res.Place;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterPlaces node to parse places.
 */
public final class PlaceListToken extends a_2<List<Place>> {
}
