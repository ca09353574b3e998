package app.audit.createtask;

import com.bravofen.audit.data.res.Tag;

import java.util.List;

import z7.a_2;

/**
 * Its b is passed with the filterTags node to parse tags.
 */
public final class TagListToken extends a_2<List<Tag>> {
}
