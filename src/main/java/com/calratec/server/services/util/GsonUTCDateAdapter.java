/*
 * Converts java.util.Date to and from JSON strings in UTC, with a literal T between date and time
 * and a literal Z suffix. Both methods share one SimpleDateFormat, which is not thread-safe, so
 * they are synchronized. A string that does not match the pattern raises a ParseException, which
 * is rethrown as Gson's JsonParseException.
 */
package com.calratec.server.services.util;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class GsonUTCDateAdapter implements JsonSerializer<Date>,JsonDeserializer<Date> {

    private final DateFormat dateFormat;

    public GsonUTCDateAdapter() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");       
        // Fixing the zone to UTC keeps the text independent of the device's default time zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));         
    }

    @Override
    public synchronized Date deserialize(JsonElement je, Type thisType, JsonDeserializationContext jdc) {
        try {
            return dateFormat.parse(je.getAsString());
        } catch (ParseException pe) {
            throw new JsonParseException(pe);
        }
    }

    @Override
    public synchronized JsonElement serialize(Date t, Type thisType, JsonSerializationContext jsc) {
        return new JsonPrimitive(dateFormat.format(t));
    }
 }
