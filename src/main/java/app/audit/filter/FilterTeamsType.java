/*
 * Captures the generic type List of Team so Gson can deserialize arrays.
 */
package app.audit.filter;

import com.bravofen.audit.data.res.Team;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FilterTeamsType extends TypeToken<List<Team>> {
}
