package parsing;

import com.google.gson.Gson;

/** Turns a loosely typed value (maps and lists from a database snapshot) into a model object. */
public final class JsonHelper {

    private JsonHelper() {
    }

    /** Null in, null out; fields are matched by name through a JSON round trip. */
    public static <T> T parse(Class<T> type, Object value) {
        if (value == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(value), type);
    }
}
