/*
 * Holds a possibly null list of Province objects; the reference is stored as given and the getter
 * returns that same list.
 */
package be.galsavo.kmi.meteo.common.bus.answers;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.models.Province;

import java.util.List;

public class AnswerGetProvinces {

    @Nullable
    private final List<Province> mProvinces;

    public AnswerGetProvinces(@Nullable List<Province> provinces) {
        mProvinces = provinces;
    }

    @Nullable
    public List<Province> getProvinces() {
        return mProvinces;
    }
}
