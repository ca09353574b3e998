package app.util;

import com.bravofen.audit.data.res.Team;

import java.util.List;

import z7.a_2;

/**
 * Carries List<Team> as the type argument for TeamFilterCallback's parse.
 */
public final class TeamListToken extends a_2<List<Team>> {}
