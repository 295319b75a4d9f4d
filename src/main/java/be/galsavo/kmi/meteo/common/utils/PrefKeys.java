/*
 * Holds preference key strings; @Keep stops code shrinking from removing these constants.
 */
package be.galsavo.kmi.meteo.common.utils;

import androidx.annotation.Keep;

@SuppressWarnings("WeakerAccess")
public interface PrefKeys {

    @Keep
    String ENVIRONMENT_SELECTED = "selected_server";

    @Keep
    String LARGE_KEY = "pref_is_large";

    @Keep
    String PREF_WIDGET_LIST = "widget_list";

}
