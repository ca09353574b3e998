package app.audit.base;

import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.converter.gson.GsonConverterFactory;
import va.BuiltInConverters;
import va.r_2;

/**
 * Shared steps of the REST client set-up that the call sites build inline.
 */
public final class Helpers {
    private Helpers() {
    }

    public static boolean lastEquals(String str, int i, List list) {
        return str.equals(list.get(list.size() - i));
    }

    public static String concat(String str, Object obj) {
        return str + obj;
    }

    /**
     * Adds the Gson converter to the caller's converter list and returns the platform's callback executor.
     */
    public static Executor callbackExecutor(Gson gson, ArrayList arrayList, r_2 platform) {
        arrayList.add(GsonConverterFactory.create(gson));
        return platform.defaultCallbackExecutor();
    }

    public static int converterCount(ArrayList arrayList, int i, int i2) {
        return arrayList.size() + i + i2;
    }

    /**
     * The built-in converters go ahead of every entry from arrayList2.
     */
    public static void addConverters(ArrayList arrayList, ArrayList arrayList2) {
        arrayList.add(new BuiltInConverters());
        arrayList.addAll(arrayList2);
    }

    /**
     * i is only a capacity hint; the queue starts with cls as its one element.
     */
    public static ArrayDeque dequeOf(int i, Class cls) {
        ArrayDeque arrayDeque = new ArrayDeque(i);
        arrayDeque.add(cls);
        return arrayDeque;
    }

    public static void appendClassName(StringBuilder sb, String str, Class cls) {
        sb.append(str);
        sb.append(cls.getName());
    }

    /** The builder's text with the milliseconds and the unit text appended. */
    public static String appendMillis(StringBuilder sb, long millis, String str) {
        sb.append(millis);
        sb.append(str);
        return sb.toString();
    }
}
