/*
 * Carries one java.util.Locale passed at construction and hands the same instance back from
 * getLocale.
 */
package be.galsavo.kmi.meteo.common.bus.events;

import java.util.Locale;

public class EventLocaleChanged {

    private Locale mLocale;

    public EventLocaleChanged(Locale locale) {
        this.mLocale = locale;
    }

    public Locale getLocale() {
        return mLocale;
    }
}
