package app.util;

import com.bravofen.audit.data.res.Title;

import java.util.List;

import z7.a_2;

/**
 * Carries List<Title> as the type argument for TitleFilterCallback's parse.
 */
public final class TitleListToken extends a_2<List<Title>> {
}
