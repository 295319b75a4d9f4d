/*
 * Maps a WeatherType to and from its integer id in JSON, using getWeatherTypeId() on write and the
 * int constructor on read.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import be.galsavo.kmi.meteo.common.models.forecast.WeatherType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class WeatherTypeAdapter
        implements JsonDeserializer<WeatherType>,
                   JsonSerializer<WeatherType> {

    @Override
    public WeatherType deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsInt also accepts a numeric string such as "12"; a JSON object here throws instead.
        return new WeatherType(json.getAsInt());
    }

    @Override
    public JsonElement serialize (WeatherType src, Type typeOfSrc, JsonSerializationContext context) {
        // Only the id is written, so deserialize gets back exactly the number it needs.
        return new JsonPrimitive(src.getWeatherTypeId());
    }

}
