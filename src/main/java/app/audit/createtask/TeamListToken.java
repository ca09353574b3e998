package app.audit.createtask;

import com.bravofen.audit.data.res.Team;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterTeams node to parse teams.
 */
public final class TeamListToken extends a_2<List<Team>> {
}
