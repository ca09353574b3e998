/*
 * Bundles small static string, size and collection helpers with a class that implements several
 * callback interfaces. The kind passed to the constructor picks which body apply and the
 * two-argument a run. handle, create, onApplyWindowInsets and then ignore kind. varintSize feeds
 * combineHash3 and sumWithVarint, and each of the other helpers builds a string, list or query in
 * one step.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.bravofen.audit.activity.custom.CaptureActivity;
import com.bravofen.audit.utils.view.listview.ChatEndlessListView;
import com.bravofen.audit.utils.view.listview.ChatGroupEndlessListView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.storage.OnProgressListener;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;

import app.calendarview.core.CalendarDayCell;
import app.calendarview.core.CalendarUtils;
import app.function.ResultCallback;
import androidx.core.graphics.Insets;
import va.BuiltInConverters;
import va.r_2;
import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import app.prefs.FeatureFlags;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shared callback implementation; {@code kind} selects which body runs.
 */
public final class CallbackDispatcher implements ResultCallback, Deferred.DeferredHandler, ComponentFactory,
        ChatEndlessListView.ChatEndlessListener,
        ChatGroupEndlessListView.ChatGroupEndlessListener, OnApplyWindowInsetsListener, Continuation {
    /**
     * Fixed at construction; only apply and a read it.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Adds the varint byte size of i to i2 and i3. For example, (300, 2, 4) gives 2 + 2 + 4 = 8.
     */
    public static int combineHash3(int i, int i2, int i3) {
        return varintSize(i) + i2 + i3;
    }

    /**
     * Multiplies before the single integer division, which truncates toward zero: (7, 3, 2, 1)
     * gives 21 / 2 + 1 = 11. The product is an int and wraps on overflow, and an i3 of 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int i, int i2, int i3, int i4) {
        return (i * i2) / i3 + i4;
    }

    public static int sizePlusOffsets(ArrayList arrayList, int i, int i2) {
        return arrayList.size() + i + i2;
    }

    /**
     * The document id is read from FeatureFlags under key str, and the subcollection str2 of that
     * document is returned.
     */
    public static com.google.firebase.firestore.CollectionReference getDocumentQuery(String str, com.google.firebase.firestore.CollectionReference b_2Var, String str2) {
        return b_2Var.document(FeatureFlags.getString(str)).collection(str2);
    }

    /**
     * The parts go in the order str, i, str2, i2, so ("a", 1, "-", 2) gives "a1-2".
     */
    public static String buildKey(String str, int i, int i2, String str2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).toString();
    }

    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static String appendBuilder(String str, StringBuilder sb) {
        return new StringBuilder(str).append(sb).toString();
    }

    public static String appendUrl(String str, HttpUrl httpUrl) {
        return new StringBuilder(str).append(httpUrl).toString();
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns its whole contents.
     */
    public static String appendLongAndString(StringBuilder sb, long j2, String str) {
        sb.append(j2);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilder3(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3);
    }

    /**
     * i is only an initial capacity hint; the returned deque holds cls alone.
     */
    public static ArrayDeque newClassQueue(int i, Class cls) {
        ArrayDeque arrayDeque = new ArrayDeque(i);
        arrayDeque.add(cls);
        return arrayDeque;
    }

    /**
     * Adds the Gson converter to the caller's list as a side effect before returning the executor.
     */
    public static Executor createExecutor(Gson gson, ArrayList arrayList, r_2 platform) {
        arrayList.add(GsonConverterFactory.create(gson));
        return platform.defaultCallbackExecutor();
    }

    public static void appendClassName(StringBuilder sb, String str, Class cls) {
        sb.append(str);
        sb.append(cls.getName());
    }

    /**
     * The built-in converters are placed ahead of every entry from arrayList2.
     */
    public static void addInterceptors(ArrayList arrayList, ArrayList arrayList2) {
        arrayList.add(new BuiltInConverters());
        arrayList.addAll(arrayList2);
    }

    /**
     * Compares str with the i-th element from the end, so an i of 1 means the last element. An i
     * of 0, or one larger than the size, indexes outside the list and throws.
     */
    public static boolean matchesFromEnd(String str, int i, List list) {
        return str.equals(list.get(list.size() - i));
    }

    /**
     * Bytes an unsigned 32-bit value takes as a protobuf varint (1 to 5).
     */
    private static int varintSize(int i) {
        // i | 1 makes 0 count as one byte. For example, 1 gives (38 - 31) / 7 = 1, 128 gives (38 -
        // 24) / 7 = 2, and any negative value gives 38 / 7 = 5.
        return (38 - Integer.numberOfLeadingZeros(i | 1)) / 7;
    }

    public static int sumWithVarint(int i, int i2, int i3, int i4) {
        return varintSize(i) + i2 + i3 + i4;
    }

    public void a(Object obj, Object obj2) {
        // Kind 22 passes obj2 on to the progress listener; the stand-in has no paused listener, so
        // any other kind does nothing.
        switch (this.kind) {
            case 22:
                ((OnProgressListener) obj).onProgress(obj2);
                return;
            default:
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 13 and 15 return the very Calendar they receive, after passing it to normalize.
        // Kind 14 wraps it in a CalendarDayCell, kind 16 returns its epoch milliseconds, and any
        // other kind returns the input unchanged.
        switch (this.kind) {
            case 13:
                CalendarUtils.normalize((Calendar) obj);
                return (Calendar) obj;
            case 14:
                CalendarUtils.normalize((Calendar) obj);
                return new CalendarDayCell((Calendar) obj);
            case 15:
                CalendarUtils.normalize((Calendar) obj);
                return (Calendar) obj;
            case 16:
                return Long.valueOf(((Calendar) obj).getTimeInMillis());
            default:
                return obj;
        }
    }

    @Override
    public void handle(Provider provider) {
        provider.get();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseFirestore.getInstance();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = CaptureActivity.defaultOrientationLock;
        Insets f = windowInsetsCompat.getInsets(7);
        view.setPadding(f.left, f.top, f.right, f.bottom);
        return windowInsetsCompat;
    }

    @Override
    public Object then(Task task) {
        return 403;
    }
}
