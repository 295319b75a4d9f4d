/*
 * Serializes any Collection into a JSON array by passing each element to the surrounding Gson
 * context, so every element type still goes through its own registered adapter.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionAdapter
        implements JsonSerializer<Collection<?>> {

    @Override
    public JsonElement serialize (Collection<?> collection, Type type, JsonSerializationContext jsonSerializationContext) {
        // Null and empty input both return null instead of an empty JsonArray, so an empty
        // collection never produces [].
        if (collection == null || collection.isEmpty() || collection.size() == 0) {
            return null;
        } else {
            JsonArray array = new JsonArray();
            for (Object child : collection) {
                JsonElement element = jsonSerializationContext.serialize(child);
                array.add(element);
            }
            return array;
        }
    }
}
