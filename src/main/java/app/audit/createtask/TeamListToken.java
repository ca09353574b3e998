package app.audit.createtask;

import com.bravofen.audit.data.res.Team;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading a JSON array as List<Team>.
 */
public final class TeamListToken extends TypeToken<List<Team>> {
}
