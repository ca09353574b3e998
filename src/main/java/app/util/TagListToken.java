/*
 * Named TypeToken subclass so Gson keeps the full List<Tag> type at runtime.
 */
package app.util;

import com.bravofen.audit.data.res.Tag;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class TagListToken extends TypeToken<List<Tag>> {
}
