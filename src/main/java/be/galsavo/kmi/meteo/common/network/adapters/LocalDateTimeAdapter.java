/*
 * Stores a Joda LocalDateTime in JSON as a number of epoch milliseconds, interpreted in the JVM's
 * default zone in both directions.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDateTime;

public class LocalDateTimeAdapter
        implements JsonDeserializer<LocalDateTime>,
                   JsonSerializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // The number is read as an instant and turned into wall-clock fields of the default zone;
        // 0 with a UTC+1 default zone gives 1970-01-01T01:00.
        return new LocalDateTime(json.getAsLong());
    }

    @Override
    public JsonElement serialize (LocalDateTime src, Type typeOfSrc, JsonSerializationContext context)
    {
        // Epoch millis in the default zone, matching deserialize
        return new JsonPrimitive(src.toDateTime().getMillis());
    }

}
