package app.audit.filter;

import com.bravofen.audit.data.res.Team;

import java.util.List;

import z7.a_2;

/**
 * Same pattern, carrying List<Team> for the filterTeams array.
 */
public final class FilterTeamsType extends a_2<List<Team>> {
}
