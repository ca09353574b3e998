package app.util;

import java.util.HashMap;

/**
 * The subclass keeps HashMap<String, Object> as its type argument, which JsonUtils.toMap reads
 * through b.
 */
public final class MapTypeToken extends z7.a_2<HashMap<String, Object>> {
}
