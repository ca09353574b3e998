package app.util;

import com.bravofen.audit.data.res.Tag;

import java.util.List;

import z7.a_2;

/**
 * Carries List<Tag> as the type argument for TagFilterCallback's parse.
 */
public final class TagListToken extends a_2<List<Tag>> {
}
