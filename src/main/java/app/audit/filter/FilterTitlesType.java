/*
 * Captures the generic type List of Title so Gson can deserialize arrays.
 */
package app.audit.filter;

import com.bravofen.audit.data.res.Title;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FilterTitlesType extends TypeToken<List<Title>> {
}
