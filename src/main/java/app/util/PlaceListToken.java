package app.util;

import com.bravofen.audit.data.res.Place;

import java.util.List;

import z7.a_2;

/**
 * Carries List<Place> as the type argument for PlaceFilterCallback's parse.
 */
public final class PlaceListToken extends a_2<List<Place>> {}
