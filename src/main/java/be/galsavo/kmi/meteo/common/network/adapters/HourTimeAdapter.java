/*
 * Reads and writes HourTime as a time of day with offset, such as 07:30:00+0200, with no date
 * part.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import be.galsavo.kmi.meteo.common.network.requests.HourTime;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HourTimeAdapter
        implements JsonDeserializer<HourTime>,
                   JsonSerializer<HourTime> {

    private static DateTimeFormatter sDateFormat = DateTimeFormat.forPattern("HH:mm:ssZ");

    @Override
    public HourTime deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // The pattern has no date fields, so Joda fills in 1970-01-01 and only the clock time and
        // offset of the input count.
        return new HourTime(sDateFormat.parseDateTime(json.getAsString()));
    }

    @Override
    public JsonElement serialize (HourTime src, Type typeOfSrc, JsonSerializationContext context)
    {
        // print renders the instant in the formatter's zone, the default one, so the date is
        // dropped and the written offset is that zone's.
        long millis = src.getHourTime().toDateTime(DateTimeZone.UTC).getMillis();
        return new JsonPrimitive(sDateFormat.print(millis));
    }
}
