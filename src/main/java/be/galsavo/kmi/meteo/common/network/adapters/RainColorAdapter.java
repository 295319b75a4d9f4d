/*
 * Carries a RainProfile.RainColor as a plain JSON string, passing it to the RainColor constructor
 * on read and taking getColorString() on write.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import be.galsavo.kmi.meteo.common.models.rain.RainProfile;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class RainColorAdapter
        implements JsonDeserializer<RainProfile.RainColor>,
                   JsonSerializer<RainProfile.RainColor> {

    @Override
    public RainProfile.RainColor deserialize (JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException
    {
        // A JSON object in this position throws UnsupportedOperationException from getAsString
        // before RainColor sees any value.
        return new RainProfile.RainColor(json.getAsString());
    }

    @Override
    public JsonElement serialize (RainProfile.RainColor src, Type typeOfSrc, JsonSerializationContext context)
    {
        // Whatever string getColorString returns is written unchanged as the JSON value.
        return new JsonPrimitive(src.getColorString());
    }
}
