/*
 * Picks the concrete ForecastModule class from the object's "type" field and parses the whole
 * object as that class; input it cannot place comes back as null.
 */
package be.galsavo.kmi.meteo.common.network.adapters;

import android.text.TextUtils;

import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastModule;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sellevex.toolkit.twig.Twig;

import java.lang.reflect.Type;

public class ForecastModuleAdapter
        implements JsonDeserializer<ForecastModule<?>> {

    @Override
    public ForecastModule<?> deserialize (JsonElement json, Type typeOf, JsonDeserializationContext context) throws JsonParseException {
        try {
            if (json instanceof JsonObject) {
                JsonObject jsonObject = (JsonObject) json;
                JsonElement type = jsonObject.get("type");
                // TextUtils.isEmpty treats an empty type string as missing; getAsString on a JSON
                // null or object value throws UnsupportedOperationException, which the catch below
                // does not cover.
                if (type != null && !TextUtils.isEmpty(type.getAsString())) {
                    ForecastModule.Type typeEnum = ForecastModule.Type.fromType(type.getAsString());
                    Type targetClass = typeEnum != null ? typeEnum.getClazz() : null;
                    // A new default Gson parses the module, so adapters registered on the calling
                    // instance do not apply to its fields; an unknown type or a type without a
                    // class gives null.
                    return targetClass != null ? new Gson().fromJson(json, targetClass) : null;
                }
            }
        } catch (JsonParseException e) {
            Twig.e("ForecastModuleAdapter", e.getMessage());
        }
        return null;
    }
}
