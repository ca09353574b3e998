package app.audit.filter;

import com.bravofen.audit.data.res.Title;

import java.util.List;

import z7.a_2;

/**
 * Same pattern, carrying List<Title> for the filterTitles array.
 */
public final class FilterTitlesType extends a_2<List<Title>> {
}
