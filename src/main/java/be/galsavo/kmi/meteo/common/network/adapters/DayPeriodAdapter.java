/*
 * Maps DayPeriod to the one-letter JSON codes "d" and "n" and back.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import be.galsavo.kmi.meteo.common.models.DayPeriod;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DayPeriodAdapter
        implements JsonDeserializer<DayPeriod>,
                   JsonSerializer<DayPeriod> {

    @Override
    public DayPeriod deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Only an exact lowercase "n" gives NIGHT; "d", "N" or any other text falls back to DAY.
        return json.getAsString().equals("n") ? DayPeriod.NIGHT : DayPeriod.DAY;
    }

    @Override
    public JsonElement serialize (DayPeriod src, Type typeOfSrc, JsonSerializationContext context) {
        // Any value other than DAY is written as "n", so both known periods survive a round trip
        // through these two methods.
        String typeString = src == DayPeriod.DAY ? "d" : "n";
        return new JsonPrimitive(typeString);
    }

}
