// Stand-in for Hawk 1.x (com.orhanobut.hawk.Hawk): a key-value store in the SharedPreferences
// file "Hawk". Each value is kept as Gson JSON with its class name (and, for lists, the class of
// the elements), so it comes back with its type after a restart of the app.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class Hawk {

    private static final Gson GSON = new Gson();
    private static SharedPreferences sPreferences;
    private static HawkBuilder sBuilder;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void onBuilt(HawkBuilder builder) {
        sBuilder = builder;
        sPreferences = builder.mContext.getSharedPreferences("Hawk", Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            throw new IllegalStateException("Hawk is not built. Call Hawk.init(context)...build() first.");
        }
        return sPreferences;
    }

    /**
     * A null value removes the key.
     */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return preferences().edit().remove(key).commit();
        }
        JsonObject record = new JsonObject();
        record.addProperty("type", value.getClass().getName());
        if (value instanceof List && !((List<?>) value).isEmpty() && ((List<?>) value).get(0) != null) {
            record.addProperty("element", ((List<?>) value).get(0).getClass().getName());
        }
        record.add("value", GSON.toJsonTree(value));
        return preferences().edit().putString(key, record.toString()).commit();
    }

    public static <T> T get(String key) {
        return get(key, null);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        String stored = preferences().getString(key, null);
        if (stored == null) {
            return defaultValue;
        }
        JsonObject record = GSON.fromJson(stored, JsonObject.class);
        try {
            Type type = Class.forName(record.get("type").getAsString());
            if (record.has("element")) {
                type = TypeToken.getParameterized(type, Class.forName(record.get("element").getAsString())).getType();
            }
            return (T) GSON.fromJson(record.get("value"), type);
        } catch (ClassNotFoundException e) {
            return defaultValue;
        }
    }
}
