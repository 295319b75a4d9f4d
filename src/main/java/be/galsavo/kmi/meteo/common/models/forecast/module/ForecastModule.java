/*
 * Base for the forecast modules that Gson fills from JSON. Each subclass holds the raw "type"
 * string and a typed payload, and the nested Type enum maps that string to the matching subclass.
 * Subclasses supply getData, isValid and their own parcelling.
 */
package be.galsavo.kmi.meteo.common.models.forecast.module;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class ForecastModule<T> implements Serializable, Parcelable {

    @SerializedName("type")
    String type;

    @Nullable
    public Type getType() {
        // Looks up the type on every call, so an unknown or absent type string gives null rather
        // than an exception.
        return Type.fromType(type);
    }

    public abstract T getData();

    public abstract boolean isValid();

    public enum Type {
        POLLEN("pollen", ForecastPollenModule.class),
        UV("uv", ForecastUvModule.class),
        OBSERVATION("observation", ForecastObservationModule.class),
        SVG("svg", ForecastSvgModule.class);

        private final String rawType;
        private final java.lang.reflect.Type clazz;

        Type(String rawType, java.lang.reflect.Type clazz) {
            this.rawType = rawType;
            this.clazz = clazz;
        }

        @Nullable
        public static Type fromType(String type) {
            // Matching ignores case, so "UV" and "uv" both give UV. A null argument matches no
            // constant, because equalsIgnoreCase returns false for null.
            for (Type aType : Type.values()) {
                if (aType.rawType.equalsIgnoreCase(type)) {
                    return aType;
                }
            }
            return null;
        }

        public java.lang.reflect.Type getClazz() {
            return clazz;
        }
    }

}
