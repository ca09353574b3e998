/*
 * Part of the Firestore stand-in (see FirebaseFirestore): turns what the app writes (maps, lists and
 * its DTOs, mapped through their public getters and fields with @PropertyName honoured) into stored
 * values the way the SDK does, and applies written fields to a stored document.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataMapper {
    private DataMapper() {
    }

    static Map<String, Object> toMap(Object value) {
        Object converted = convert(value);
        if (!(converted instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + value);
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) converted;
        return map;
    }

    static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof GeoPoint
                || value instanceof FieldValue || value instanceof DocumentReference) {
            return value;
        }
        // Short and Byte become longs here; the SDK's mapper rejects them and takes only int,
        // long, float and double.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        // Other Number types, such as BigDecimal, are stored here, with whole values under 1e15 as
        // longs; the SDK rejects them.
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !(value instanceof Float) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Non-String keys are turned into strings here; the SDK rejects such maps.
                map.put(String.valueOf(entry.getKey()), convert(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(convert(item));
            }
            return list;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        return beanToMap(value);
    }

    private static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method method : bean.getClass().getMethods()) {
            String name = method.getName();
            if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0
                    || method.getDeclaringClass() == Object.class || method.getReturnType() == void.class) {
                continue;
            }
            String property;
            if (name.startsWith("get") && name.length() > 3) {
                property = name.substring(3);
            } else if (name.startsWith("is") && name.length() > 2) {
                property = name.substring(2);
            } else {
                continue;
            }
            PropertyName annotation = method.getAnnotation(PropertyName.class);
            property = annotation != null ? annotation.value() : decapitalize(property);
            try {
                map.put(property, convert(method.invoke(bean)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + property, e);
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                continue;
            }
            PropertyName annotation = field.getAnnotation(PropertyName.class);
            String property = annotation != null ? annotation.value() : field.getName();
            if (!map.containsKey(property)) {
                try {
                    map.put(property, convert(field.get(bean)));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("Could not serialize " + property, e);
                }
            }
        }
        return map;
    }

    private static String decapitalize(String name) {
        // Only the first letter is lowered, so getURL gives uRL here; the SDK lowers the whole
        // leading run of capitals and gives url.
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    /** Writes fields into data: the server timestamp becomes the write time, delete() drops the field. */
    static void apply(Map<String, Object> data, Map<String, Object> fields) {
        Timestamp now = Timestamp.now();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            Object value = entry.getValue();
            // A delete in a set without merge also just drops the field here; the SDK rejects it.
            if (value == FieldValue.delete()) {
                data.remove(entry.getKey());
            } else {
                // A nested map in a merge replaces the stored one whole here; the SDK merges into
                // it.
                data.put(entry.getKey(), resolve(value, now));
            }
        }
    }

    private static Object resolve(Object value, Timestamp now) {
        if (value == FieldValue.serverTimestamp()) {
            return now;
        }
        if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            Map<String, Object> resolved = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (entry.getValue() != FieldValue.delete()) {
                    resolved.put(entry.getKey(), resolve(entry.getValue(), now));
                }
            }
            return resolved;
        }
        if (value instanceof List) {
            List<Object> resolved = new ArrayList<>();
            for (Object item : (List<?>) value) {
                resolved.add(resolve(item, now));
            }
            return resolved;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return (T) list;
        }
        return value;
    }
}
