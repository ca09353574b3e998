/*
 * Captures the generic type HashMap<String, Object> for Gson; JsonUtils.toMap reads JSON into that
 * type.
 */
package app.util;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
