/*
 * Holder for one City's rain answer: a required City, an optional RainProfile and an isRemote
 * flag, all set in the constructor.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.rain.RainProfile;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;

public class AnswerGetRainProfile {

    @NonNull
    private City mCity;

    /**
     * May be null while mCity is declared non-null, so a missing profile still names its city.
     */
    @Nullable
    private final RainProfile mRainProfile;
    private final boolean mIsRemote;

    public AnswerGetRainProfile(@NonNull City city, @Nullable RainProfile rainProfile, boolean isRemote) {
        mCity = city;
        mRainProfile = rainProfile;
        mIsRemote = isRemote;
    }

    @NonNull
    public City getCity() {
        return mCity;
    }

    @Nullable
    public RainProfile getRainProfile() {
        return mRainProfile;
    }

    public boolean isRemote() {
        return mIsRemote;
    }

    /**
     * Reflection prints all three fields, using the City's and RainProfile's own toString.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this);
    }
}
