/*
 * Maps the JSON values "0" and "1" to an evolution kind, each carrying the drawable id of its
 * arrow icon.
 */
package be.galsavo.kmi.meteo.common.models;

import be.galsavo.kmi.meteo.common.R;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum Evolution implements Serializable {

    @SerializedName("0")
    RIGHT(R.drawable.mto_ic_arrow_evolution_right),
    @SerializedName("1")
    BOTH(R.drawable.mto_ic_arrow_evolution_left_right);

    private int mIconResId;

    Evolution(final int pIconResId) {
        this.mIconResId = pIconResId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    /**
     * Enum constants are shared across the app, so changing the icon here changes it for every use
     * of that constant.
     */
    public void setIconResId(final int pIconResId) {
        this.mIconResId = pIconResId;
    }

}
