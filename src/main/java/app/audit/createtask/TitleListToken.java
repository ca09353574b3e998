package app.audit.createtask;

import com.bravofen.audit.data.res.Title;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterTitles node to parse titles.
 */
public final class TitleListToken extends a_2<List<Title>> {
}
