/*
 * Writes a WarningLevel as its bare integer in JSON and rebuilds one from that integer when
 * reading.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import be.galsavo.kmi.meteo.common.models.WarningLevel;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class WarningLevelAdapter
        implements JsonDeserializer<WarningLevel>,
                   JsonSerializer<WarningLevel> {

    private static DateTimeFormatter sDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    @Override
    public WarningLevel deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsInt also accepts a numeric string such as "3"; non-numeric text throws
        // NumberFormatException.
        return new WarningLevel(json.getAsInt());
    }

    @Override
    public JsonElement serialize (WarningLevel src, Type typeOfSrc, JsonSerializationContext context) {
        // Only the number from getWarningLevel() reaches the JSON, and deserialize rebuilds the
        // object from that number alone.
        return new JsonPrimitive(src.getWarningLevel());
    }

}
