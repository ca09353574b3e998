package app.audit.createtask;

import com.bravofen.audit.data.res.Tag;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading a JSON array as List<Tag>.
 */
public final class TagListToken extends TypeToken<List<Tag>> {
}
