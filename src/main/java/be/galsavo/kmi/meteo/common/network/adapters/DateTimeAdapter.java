/*
 * Converts Joda DateTime values to and from text such as 2019-06-01T14:30:00+0200, with one shared
 * pattern serving both directions.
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

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeAdapter
        implements JsonDeserializer<DateTime>,
                   JsonSerializer<DateTime> {

    /**
     * Joda formatters are immutable, so one static instance can serve every call; no zone is set
     * on it.
     */
    private static DateTimeFormatter sDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    @Override
    public DateTime deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // The offset in the text fixes the instant, and the result is placed in the default zone;
        // text without seconds or offset makes Joda throw IllegalArgumentException.
        return sDateFormat.parseDateTime(json.getAsString());
    }

    @Override
    public JsonElement serialize (DateTime src, Type typeOfSrc, JsonSerializationContext context)
    {
        // Millis do not depend on zone, so print(long) renders the instant in the formatter's
        // zone, which is the default one, and writes that zone's offset.
        long millis = src.toDateTime(DateTimeZone.UTC).getMillis();
        return new JsonPrimitive(sDateFormat.print(millis));
    }

}
