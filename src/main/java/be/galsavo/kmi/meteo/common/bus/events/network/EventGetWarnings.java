/*
 * Wraps one language code marked @NonNull; the annotation is not enforced at runtime, so a null
 * argument would be stored.
 */
package be.galsavo.kmi.meteo.common.bus.events.network;

import androidx.annotation.NonNull;

public class EventGetWarnings {

    @NonNull
    private String mLangCode;

    public EventGetWarnings(@NonNull String langCode) {
        this.mLangCode = langCode;
    }

    @NonNull
    public String getLangCode() {
        return mLangCode;
    }
}
