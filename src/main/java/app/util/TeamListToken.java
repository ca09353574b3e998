/*
 * Named TypeToken subclass so Gson keeps the full List<Team> type at runtime.
 */
package app.util;

import com.bravofen.audit.data.res.Team;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class TeamListToken extends TypeToken<List<Team>> {}
