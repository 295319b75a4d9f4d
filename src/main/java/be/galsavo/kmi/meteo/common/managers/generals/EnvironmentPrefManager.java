/*
 * Stores the selected server Environment in Hawk under the key "selected_server". get falls back
 * to Constants.DEFAULT_ENVIRONMENT when nothing is stored.
 */
package be.galsavo.kmi.meteo.common.managers.generals;

import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.Constants;
import be.galsavo.kmi.meteo.common.Environment;

import com.orhanobut.hawk.Hawk;

public class EnvironmentPrefManager {

    private EnvironmentPrefManager() {
    }

    @NonNull
    public static Environment get() {
        return Hawk.get("selected_server", Constants.DEFAULT_ENVIRONMENT);
    }

    public static void init(@NonNull Environment defaultEnvironment) {
        // Writes the default only when no value is stored, so a server chosen earlier survives
        // later init calls.
        if (Hawk.get("selected_server", null) == null) {
            update(defaultEnvironment);
        }
    }

    public static void update(Environment environment) {
        Hawk.put("selected_server", environment);
    }
}
