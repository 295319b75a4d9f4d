/*
 * Holds a possibly null list of Commune objects; the reference is stored as given and returned
 * unchanged, so callers share the same list.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.Commune;

import java.util.List;

public class AnswerGetCommunes {

    @Nullable
    private final List<Commune> mCommunes;

    public AnswerGetCommunes(@Nullable List<Commune> communes) {
        mCommunes = communes;
    }

    @Nullable
    public List<Commune> getCommunes() {
        return mCommunes;
    }
}
