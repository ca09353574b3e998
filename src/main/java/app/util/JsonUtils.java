package app.util;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsonUtils {

    /**
     * The date pattern applies only when writing; the read-back uses a default instance.
     */
    public static Object convertToType(Serializable obj, Class cls) {

        s7.f_2 gson = new s7.f_2();
        s7.g_2 builder = new s7.g_2();
        builder.g = "yyyy-MM-dd'T'HH:mm:ss'Z'";
        String json = (builder.a()).j((obj));
        Object result = gson.e(json, new z7.a_2<>(cls));
        return result;
    }

    public static Object fromJson(Class cls, String str) {
        s7.f_2 gson = new s7.f_2();
        Object result = gson.e(str, new z7.a_2<>(cls));
        return result;
    }

    /**
     * The map becomes JSON first, so its keys must match the target's field names.
     */
    public static <T> T fromMap(Map<String, Object> map, Class<T> cls) {
        return (T) fromJson(cls, new s7.f_2().j(map));
    }

    // Tries each date pattern in turn until one parses
    public static Object mapToType(HashMap map, Class cls) {
        s7.f_2 gson = new s7.f_2();
        String json = gson.j((map));
        Object result = null;

        // Patterns run from most to least specific. A failed attempt is ignored silently and the
        // next one is tried.
        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            result = (builder.a()).e(json, new z7.a_2<>(cls));
            return result;
        }
        catch (Exception e) {
            ;
        }

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd'T'HH:mm:ss";
            result = (builder.a()).e(json, new z7.a_2<>(cls));
            return result;
        }
        catch (Exception e) {
            ;
        }

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd'T'HH:mm";
            result = (builder.a()).e(json, new z7.a_2<>(cls));
            return result;
        }
        catch (Exception e) {
            ;
        }

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd";
            result = (builder.a()).e(json, new z7.a_2<>(cls));
            return result;
        }
        catch (Exception e) {
            // Only the fourth failure prints a trace. The last pattern's exception is not caught
            // and reaches the caller.
            e.printStackTrace();
            s7.g_2 builder = new s7.g_2();
            builder.g = "MMMM dd, yyyy HH:mm:ss";
            result = (builder.a()).e(json, new z7.a_2<>(cls));
            return result;
        }
    }

    /**
     * Reads the reader as a List whose element type is cls.
     */
    public static List fromJsonReaderList(s7.i_2 reader, Class cls) {
        s7.f_2 gson = new s7.f_2();
        z7.a_2 typeToken = z7.a_2.a(List.class, cls);
        List result = (List)gson.f(reader, typeToken.b);
        return result;
    }

    public static <T> T fromJsonElement(s7.l_2 element, Class<T> classOfT) {
        z7.a_2 typeToken = z7.a_2.a(classOfT);
        Object result = parseWithFallbackDates(element, typeToken.b);
        return (T)result;
    }

    public static <T> List<T> fromJsonElementList(s7.l_2 data, Class<T> clazz) {
        Type type = z7.a_2.a(List.class, clazz).b;
        // Uses the same date fallback as single objects, applied to the whole list.
        return parseWithFallbackDates(data, type);
    }

    // Tries each date pattern in turn until one parses
    public static <T> T parseWithFallbackDates(s7.l_2 data, Type type) {
        Object result = null;

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            result = (builder.a()).f(data, type);
            return (T)result;
        }
        catch (Exception e) {
            ;
        }

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd'T'HH:mm:ss";
            result = (builder.a()).f(data, type);
            return (T)result;
        }
        catch (Exception e) {
            ;
        }

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd'T'HH:mm";
            result = (builder.a()).f(data, type);
            return (T)result;
        }
        catch (Exception ex) {
            ;
        }

        try {
            s7.g_2 builder = new s7.g_2();
            builder.g = "yyyy-MM-dd";
            result = (builder.a()).f(data, type);
            return (T)result;
        }
        catch (Exception e) {
            // Reached after four failures. An exception from this last attempt propagates.
            e.printStackTrace();
            s7.g_2 builder = new s7.g_2();
            builder.g = "MMMM dd, yyyy HH:mm:ss";
            result = (builder.a()).f(data, type);
            return (T)result;
        }
    }

    public static Map toMap(Serializable docObject) {
        s7.f_2 gson = new s7.f_2();
        // Serializes with a default builder and reads the result back as HashMap<String, Object>.
        Map result = (Map)gson.d(((s7.f_2)(new s7.g_2()).a()).j(docObject), (new app.util.MapTypeToken()).b);
        return result;
    }
}
