/*
 * Named TypeToken subclass so Gson keeps the full List<Title> type at runtime.
 */
package app.util;

import com.bravofen.audit.data.res.Title;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class TitleListToken extends TypeToken<List<Title>> {
}
