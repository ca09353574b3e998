/*
 * Collects static helpers whose only shared state is an instant-app cache: Parcel writers for
 * tagged optional fields, sRGB-correct color blending, stream skipping and fixed-width integer
 * reading, and close handling that keeps an earlier failure. Each Parcel writer starts a field
 * with a header int whose low 16 bits hold the field id. Fixed-size values put their byte length
 * in the high 16 bits. Variable-size ones write a marker and a zero length that writeBlockSize
 * overwrites once the payload is written. Instances act as a Gson map constructor and fold
 * repeated stack-frame runs.
 */
package app.support;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.PlatformVersion;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.internal.ObjectConstructor;

import kotlin.ExceptionsKt;
import text.QueryBuilder;
import com.google.gson.internal.LinkedTreeMap;

public final class ParcelUtil implements ObjectConstructor {
    /**
     * The cached answer and the application context it belongs to; both are read and written only
     * inside the synchronized isInstantAppCached.
     */
    public static Boolean instantAppCache;
    public static Context appContext;

    /**
     * Null writes nothing, so the field is absent. Otherwise a header with byte length 4 precedes
     * the int; for example, fieldId 2 gives header 0x00040002.
     */
    public static void writeIntegerOptional(@NonNull Parcel dest, int fieldId, @Nullable Integer val) {
        if (val == null) {
            return;
        }
        writeHeader(dest, fieldId, 4);
        dest.writeInt(val);
    }

    public static void writeLongOptional(@NonNull Parcel dest, int fieldId, @Nullable Long val) {
        if (val == null) {
            return;
        }
        writeHeader(dest, fieldId, 8);
        dest.writeLong(val);
    }

    public static void writeBooleanOptional(@NonNull Parcel dest, int fieldId, @Nullable Boolean val) {
        if (val == null) {
            return;
        }
        writeHeader(dest, fieldId, 4);
        dest.writeInt(val ? 1 : 0);
    }

    public static void writeDoubleOptional(@NonNull Parcel dest, int fieldId, @Nullable Double val) {
        if (val == null) {
            return;
        }
        writeHeader(dest, fieldId, 8);
        dest.writeDouble(val);
    }

    /**
     * With nullList true, a null value is still recorded as a header of length 0, which differs
     * from leaving the field out. A non-null value is wrapped in a sized block around whatever
     * writeToParcel emits.
     */
    public static void writeParcelable(@NonNull Parcel dest, int fieldId, @Nullable Parcelable t, int flags, boolean nullList) {
        if (t == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
            return;
        }

        int position = writeHeaderPlaceholder(fieldId, dest);
        t.writeToParcel(dest, flags);
        writeBlockSize(position, dest);
    }

    public static void writeString(@NonNull Parcel dest, int fieldId, @Nullable String val, boolean nullList) {
        if (val == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
            return;
        }

        int size = writeHeaderPlaceholder(fieldId, dest);
        dest.writeString(val);
        writeBlockSize(size, dest);
    }

    public static void writeStringArray(@NonNull Parcel dest, int fieldId, @Nullable String[] val, boolean nullList) {
        if (val == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
            return;
        }

        int size = writeHeaderPlaceholder(fieldId, dest);
        dest.writeStringArray(val);
        writeBlockSize(size, dest);
    }

        /**
         * There is no nullList option here, so a null list always leaves the field absent.
         */
        public static void writeStringList(@NonNull Parcel dest, int fieldId, @Nullable List<String> val) {
            if (val == null) {
                return;
            }

            int size = writeHeaderPlaceholder(fieldId, dest);
            dest.writeStringList(val);
            writeBlockSize(size, dest);
        }

    /**
     * Inside the block come the element count and then, for each element, an int prefix. The
     * prefix is 0 for a null slot, or otherwise the byte size of that element's data, which
     * follows it.
     */
    public static void writeParcelableArray(@NonNull Parcel dest, int fieldId, @Nullable Parcelable[] t, int flags) {
        if (t == null) {
            return;
        }

        int size = writeHeaderPlaceholder(fieldId, dest);
        int length = t.length;
        dest.writeInt(length);

        for (int i = 0; i < length; i++) {
            Parcelable parcelable = t[i];
            if (parcelable == null) {
                dest.writeInt(0);
            } else {
                // The 1 only reserves the prefix slot. After writeToParcel returns, the slot is
                // overwritten with the element's size, and the position jumps back to the end so
                // the next element is appended.
                int sizePosition = dest.dataPosition();
                dest.writeInt(1);
                int elementPosition = dest.dataPosition();

                parcelable.writeToParcel(dest, flags);
                int restorePosition = dest.dataPosition();

                dest.setDataPosition(sizePosition);
                int sizeChange = restorePosition - elementPosition;
                dest.writeInt(sizeChange);
                dest.setDataPosition(restorePosition);
            }
        }

        writeBlockSize(size, dest);
    }

    /**
     * Uses the same per-element layout as writeParcelableArray, but every element is written with
     * flags 0.
     */
    public static void writeParcelableList(@NonNull Parcel dest, int fieldId, @Nullable List<? extends Parcelable> t, boolean nullList) {

        if (t == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
        } else {
            int size = writeHeaderPlaceholder(fieldId, dest);
            int length = t.size();
            dest.writeInt(length);

            for (int i = 0; i < length; i++) {
                Parcelable parcelable = t.get(i);
                if (parcelable == null) {
                    dest.writeInt(0);
                } else {
                    int sizePosition = dest.dataPosition();
                    dest.writeInt(1);
                    int elementPosition = dest.dataPosition();

                    parcelable.writeToParcel(dest, 0);
                    int restorePosition = dest.dataPosition();

                    dest.setDataPosition(sizePosition);
                    int sizeChange = restorePosition - elementPosition;
                    dest.writeInt(sizeChange);
                    dest.setDataPosition(restorePosition);
                }
            }
            writeBlockSize(size, dest);
        }
    }

    /**
     * The marker sets all high 16 bits instead of a length, and a 0 follows as the length slot.
     * The returned position is where the payload starts; the caller must hand it to writeBlockSize
     * after writing the payload.
     */
    public static int writeHeaderPlaceholder(int fieldId, Parcel dest) {
        dest.writeInt(-65536 | fieldId);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /**
     * Overwrites the length slot four bytes before the payload start, then restores the position
     * to the end. Example: a payload from 8 to 28 writes 20 at offset 4 and leaves the position at
     * 28.
     */
    public static void writeBlockSize(int position, Parcel dest) {
        int size = dest.dataPosition();
        dest.setDataPosition(position - 4);
        dest.writeInt(size - position);
        dest.setDataPosition(size);
    }

    /**
     * The field id must fit in 16 bits, because the length is shifted into the high half. For
     * example, fieldId 3 with length 8 gives 0x00080003.
     */
    public static void writeHeader(Parcel dest, int fieldId, int length) {
        dest.writeInt(fieldId | length << 16);
    }

    public static void writeIntArray(@NonNull Parcel dest, int fieldId, @Nullable int[] val, boolean nullList) {
        if (val == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
            return;
        }

        int position = writeHeaderPlaceholder(fieldId, dest);
        dest.writeIntArray(val);
        writeBlockSize(position, dest);
    }

    public static void writeByteArray(@NonNull Parcel dest, int fieldId, @Nullable byte[] val, boolean nullList) {
        if (val == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
            return;
        }

        int position = writeHeaderPlaceholder(fieldId, dest);
        dest.writeByteArray(val);
        writeBlockSize(position, dest);
    }

    public static void writeBinder(@NonNull Parcel dest, int fieldId, @Nullable IBinder val) {
        if (val == null) {
            return;
        }

        int position = writeHeaderPlaceholder(fieldId, dest);
        dest.writeStrongBinder(val);
        writeBlockSize(position, dest);
    }

    public static void writeBundle(@NonNull Parcel dest, int fieldId, @Nullable Bundle val, boolean nullList) {
        if (val == null) {
            if (nullList) {
                writeHeader(dest, fieldId, 0);
            }
            return;
        }

        int position = writeHeaderPlaceholder(fieldId, dest);
        dest.writeBundle(val);
        writeBlockSize(position, dest);
    }

    public long a() {
        return System.currentTimeMillis();
    }


    /**
     * Decodes an sRGB channel in 0..1 to linear light: a straight line near black and a 2.4 power
     * curve above 0.04045.
     */
    public static float toLinear(float f) {
        if (f <= 0.04045f) {
            return f / 12.92f;
        } else {
            return (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
        }
    }

    /**
     * Inverse of toLinear. The threshold 0.0031308 is 0.04045 divided by 12.92, so the two pieces
     * meet.
     */
    public static float toGamma(float f) {
        if (f <= 0.0031308f) {
            return f * 12.92f;
        } else {
            return (float) (1.055f * Math.pow(f, 1 / 2.4f) - 0.055f);
        }
    }

    // Blend two colors where below parameter signify integer representation of color having components of alpha, red, green and blue
    public static int blendColors(float ratio, int from, int to) {
        if (from == to) {
            // Short-circuit if the input are the same color.
            return to;
        }

        // Alpha is interpolated directly, while color channels are blended in linear light and
        // re-encoded, so midpoints come out brighter than a byte average. Example: ratio 0.5 from
        // 0xFF000000 to 0xFFFFFFFF gives linear 0.5, which re-encodes to 0.7354, or 188 after
        // scaling by 255, so the result is 0xFFBCBCBC rather than 0xFF808080.
        float a0 = ((from >> 24) & 0xff) / 255.0f;
        float r0 = toLinear(((from >> 16) & 0xff) / 255.0f);
        float g0 = toLinear(((from >> 8) & 0xff) / 255.0f);
        float b0 = toLinear((from & 0xff) / 255.0f);

        float a1 = ((to >> 24) & 0xff) / 255.0f;
        float r1 = toLinear(((to >> 16) & 0xff) / 255.0f);
        float g1 = toLinear(((to >> 8) & 0xff) / 255.0f);
        float b1 = toLinear((to & 0xff) / 255.0f);

        float a = (a1 - a0) * ratio + a0;
        float r = (r1 - r0) * ratio + r0;
        float g = (g1 - g0) * ratio + g0;
        float b = (b1 - b0) * ratio + b0;

        int alpha = Math.round(a * 255.0f);
        int red = Math.round(toGamma(r) * 255.0f);
        int green = Math.round(toGamma(g) * 255.0f);
        int blue = Math.round(toGamma(b) * 255.0f);

        // Packs back in ARGB order; an alpha of 255 makes the int negative, which is the usual
        // form of an opaque color int.
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * Places the text, after QueryBuilder.escape, inside the quoted description criterion and asks
     * for each match's id and name.
     */
    public static String buildBranchFilterQuery(String branches) {
        return QueryBuilder.concat("filterBranches(criteria: { description: \"", QueryBuilder.escape(branches), "\" }) {    id    name  }");
    }

    /**
     * Returns whether the app runs as an instant app; the result is cached per application context.
     */
    public static synchronized boolean isInstantAppCached(Context context) {
        // The cache is keyed on the application context, so every Context of one app shares an
        // answer, while a different application context forces a new check.
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }
        // Cleared first, so if the check below throws, the non-null test above forces a fresh
        // check on the next call.
        instantAppCache = null;
        // API 26 and later ask the PackageManager directly. Older releases take the instant-apps
        // runtime class being loadable from this context's class loader as the sign.
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader()
                        .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = true;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }
        appContext = applicationContext;
        return instantAppCache;
    }

    /**
     * Returns {@code true} if the {@code Uri} is a media uri.
     *
     * @param uri The {@code Uri} to check.
     */
    public static boolean isMediaContentUri(@Nullable Uri uri) {
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * With no earlier failure, an exception from close() propagates. With one, the close failure
     * is added to thrown as suppressed and is not rethrown here.
     */
    public static void closeQuietly(Closeable closeable, Throwable thrown) {
        // A null closeable does nothing. When there is no earlier failure, any throwable from
        // close, checked ones included, is rethrown unchanged through sneakyThrow, although the
        // method declares none.
        try {
            if (closeable != null) {
                if (thrown == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th) {
                    ExceptionsKt.addSuppressed(thrown, th);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void skipFully(InputStream input, long byteCount) throws IOException {
        // A negative count throws IllegalArgumentException; zero returns at once.
        boolean z = byteCount >= 0;
        if (!z) throw new IllegalArgumentException();
        while (byteCount > 0) {
            long numRead = input.skip(byteCount);
            // skip may return 0 before the end, so one read tells the two cases apart. At end of
            // stream the loop stops quietly, having skipped fewer bytes than asked; otherwise one
            // byte is counted and the loop retries. Example: asking 10 bytes from a stream holding
            // 3 skips 3, then read returns -1 and the method returns with no error.
            if (numRead <= 0) {
                if (input.read() == -1) {
                    break;
                }
                numRead = 1;
            }
            byteCount -= numRead;
        }
    }

    /**
     * The message is errorMessage followed directly by part, with no separator.
     */
    public static void checkArgument(Object part, String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage + part);
        }
    }

    /**
     * When littleEndian is true, the first byte read is least significant; otherwise it is most
     * significant. Example: bytes 0x01 0x02 give 513 little-endian and 258 big-endian.
     */
    public static int readInteger(InputStream input, int byteCount, boolean littleEndian) {
        try {
            int result = 0;
            for (int i = 0; i < byteCount; i++) {
                int readByte = input.read();
                if (readByte == -1) {
                    // Running out of bytes, like any other failure, escapes unchecked through
                    // sneakyThrow.
                    throw new IOException("no more bytes");
                }
                result = littleEndian
                        ? result | ((readByte & 0xFF) << (i * 8))
                        : (result << 8) | (readByte & 0xFF);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Caps consecutive repeats of a run of frames. For a frame seen before, the run from its
     * latest earlier index up to here is compared with the equally long run starting here. A match
     * is one repeat: it is copied while fold is below 10, dropped after that, and skipped over
     * either way. A non-repeating frame resets fold to 1. Example: a two-frame cycle repeated 15
     * times keeps 10 copies, 20 of 30 frames. If nothing was dropped, the input array itself is
     * returned.
     */
    public StackTraceElement[] e(StackTraceElement[] elements) {
        Map<StackTraceElement, Integer> firstInstanceLocation = new HashMap<>();

        StackTraceElement[] copy = new StackTraceElement[elements.length];
        int copyLength = 0;
        int fold = 1;

        for (int i = 0; i < elements.length; i++) {
            StackTraceElement element = elements[i];
            Integer firstOccurrence = firstInstanceLocation.get(element);
            // index keeps i from before any jump, so after a repeat only its first frame's
            // position is recorded.
            int index = i;
            if (firstOccurrence != null &&
                    i + (i - firstOccurrence) <= elements.length &&
                    Arrays.asList(elements).subList(firstOccurrence, i)
                            .equals(Arrays.asList(elements).subList(i, i + (i - firstOccurrence)))) {
                int size = i - firstOccurrence;
                if (fold < 10) {
                    System.arraycopy(elements, i, copy, copyLength, size);
                    copyLength += size;
                    fold++;
                }
                // Lands on the repeat's last frame, so the loop's i++ moves to the frame after it.
                i = i + size - 1; // skip the repeated block
            } else {
                copy[copyLength++] = elements[i];
                fold = 1;
            }
            // Remember the latest index of each element
            firstInstanceLocation.put(element, index);
        }

        StackTraceElement[] trimmedCopy = new StackTraceElement[copyLength];
        System.arraycopy(copy, 0, trimmedCopy, 0, copyLength);

        return (copyLength < elements.length) ? trimmedCopy : elements;
    }

    /**
     * Each call returns a new, empty LinkedTreeMap, which keeps entries in insertion order.
     */
    @Override
    public Object construct() {
        return new LinkedTreeMap<>();
    }

    public void c(Object value) {
    }

    public void d(Object value) {
    }

    public void g(Object value) {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th), which ends
        // the path for the compiler.
        throw (T) thrown;
    }
}
