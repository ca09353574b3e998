/*
 * Gson conversion helpers between objects, JSON strings, JSON trees and maps. The tolerant readers
 * mapToType and parseWithFallbackDates build a fresh Gson for each attempt and try date patterns
 * from most to least specific: ISO date-time with a literal Z, then with no zone, then to the
 * minute, then date only. A final long month-name pattern runs last, and its failure is thrown to
 * the caller. The plain readers fromJson and fromMap use a default Gson with no date pattern.
 */
package app.util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

public final class JsonUtils {

    /**
     * The same date pattern applies both when writing and when reading back.
     */
    public static Object convertToType(Serializable obj, Class cls) {

        Gson gson = new Gson();
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        // Converts by writing the object to JSON and parsing it back as cls, so only fields whose
        // names match in cls carry over, and unmatched fields are dropped.
        String json = (builder.create()).toJson((obj));
        Object result = (builder.create()).fromJson(json, TypeToken.get(cls));
        return result;
    }

    /**
     * Uses a default Gson with no date pattern; a null string yields null.
     */
    public static Object fromJson(Class cls, String str) {
        Gson gson = new Gson();
        Object result = gson.fromJson(str, TypeToken.get(cls));
        return result;
    }

    public static <T> T fromMap(Map<String, Object> map, Class<T> cls) {
        // Goes through JSON text, so the map's keys must match the field names of cls for values
        // to land in the result.
        return (T) fromJson(cls, new Gson().toJson(map));
    }

    // Tries each date pattern in turn until one parses
    public static Object mapToType(HashMap map, Class cls) {
        Gson gson = new Gson();
        String json = gson.toJson((map));
        Object result = null;

        // An attempt that throws falls through to the next pattern, and the first attempt that
        // parses is returned.
        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            result = (builder.create()).fromJson(json, TypeToken.get(cls));
            return result;
        }
        catch (Exception e) {
            ;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            result = (builder.create()).fromJson(json, TypeToken.get(cls));
            return result;
        }
        catch (Exception e) {
            ;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm");
            result = (builder.create()).fromJson(json, TypeToken.get(cls));
            return result;
        }
        catch (Exception e) {
            ;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd");
            result = (builder.create()).fromJson(json, TypeToken.get(cls));
            return result;
        }
        catch (Exception e) {
            // Once the date-only pattern has failed and been printed, the last pattern runs
            // outside any try, so its exception reaches the caller.
            e.printStackTrace();
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("MMMM dd, yyyy HH:mm:ss");
            result = (builder.create()).fromJson(json, TypeToken.get(cls));
            return result;
        }
    }

    public static List fromJsonReaderList(JsonArray reader, Class cls) {
        Gson gson = new Gson();
        // Builds the List<cls> type at runtime, so elements are read as cls rather than as generic
        // maps.
        TypeToken typeToken = TypeToken.getParameterized(List.class, cls);
        List result = (List)gson.fromJson(reader, typeToken.getType());
        return result;
    }

    public static <T> T fromJsonElement(JsonElement element, Class<T> classOfT) {
        TypeToken typeToken = TypeToken.get(classOfT);
        // Reads through the same date fallbacks as parseWithFallbackDates.
        Object result = parseWithFallbackDates(element, typeToken.getType());
        return (T)result;
    }

    public static <T> List<T> fromJsonElementList(JsonElement data, Class<T> clazz) {
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return parseWithFallbackDates(data, type);
    }

    // Tries each date pattern in turn until one parses
    public static <T> T parseWithFallbackDates(JsonElement data, Type type) {
        Object result = null;

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            result = (builder.create()).fromJson(data, type);
            return (T)result;
        }
        catch (Exception e) {
            ;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            result = (builder.create()).fromJson(data, type);
            return (T)result;
        }
        catch (Exception e) {
            ;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm");
            result = (builder.create()).fromJson(data, type);
            return (T)result;
        }
        catch (Exception ex) {
            ;
        }

        try {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd");
            result = (builder.create()).fromJson(data, type);
            return (T)result;
        }
        catch (Exception e) {
            e.printStackTrace();
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("MMMM dd, yyyy HH:mm:ss");
            result = (builder.create()).fromJson(data, type);
            return (T)result;
        }
    }

    public static Map toMap(Serializable docObject) {
        Gson gson = new Gson();
        // Round-trips through JSON into a HashMap<String, Object> via MapTypeToken. Gson reads
        // JSON numbers in such maps as Double, so 3 becomes 3.0.
        Map result = (Map)gson.fromJson(((Gson)(new GsonBuilder()).create()).toJson(docObject), (new app.util.MapTypeToken()).getType());
        return result;
    }
}
