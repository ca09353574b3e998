package app.audit.createtask;

import com.bravofen.audit.data.res.Title;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for reading a JSON array as List<Title>.
 */
public final class TitleListToken extends TypeToken<List<Title>> {
}
