/*
 * Wraps an integer warning level and turns it into a colour resource for display.
 */
package be.galsavo.kmi.meteo.common.models;

import androidx.annotation.ColorRes;

import be.galsavo.kmi.meteo.common.R;

import java.io.Serializable;

public class WarningLevel implements Serializable {

    private int mWarningLevel;

    public WarningLevel(final int pWarningLevel) {
        this.mWarningLevel = pWarningLevel;
    }

    @ColorRes
    public int getWarningColorResId() {
        // Levels 0 to 3 each map to their own colour, while any other value, such as 4 or -1,
        // returns 0, which is not a valid resource id.
        switch (mWarningLevel) {
            case 0:
                return R.color.mto_warning_color_0;
            case 1:
                return R.color.mto_warning_color_1;
            case 2:
                return R.color.mto_warning_color_2;
            case 3:
                return R.color.mto_warning_color_3;
            default:
                return 0;
        }
    }

    public int getWarningLevel() {
        return mWarningLevel;
    }

    public void setWarningLevel(final int pWarningLevel) {
        this.mWarningLevel = pWarningLevel;
    }
}
