/*
 * Holds Coordinates with an isLocal flag, set once in the constructor; toString prints both by
 * reflection.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.Coordinates;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class AnswerRequestLocation {
    private final Coordinates mCoordinates;
    private final boolean mIsLocal;

    public AnswerRequestLocation(Coordinates coordinates, boolean isLocal) {
        mCoordinates = coordinates;
        mIsLocal = isLocal;
    }

    /**
     * Marked nullable here although the constructor parameter is not, so callers should check for
     * null.
     */
    @Nullable
    public Coordinates getCoordinates() {
        return mCoordinates;
    }

    public boolean isLocal() {
        return mIsLocal;
    }

    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
