/*
 * A Material switch whose thumb and track tints depend on its checked state and on the theme
 * resolved when the view is built. When unchecked it uses fixed white and light gray in both
 * themes. When checked it uses the blue palette, or the light-blue one under the night theme. init
 * runs after the super constructor, so it replaces tints from XML or a style.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ThemeAwareReportSwitch extends SwitchMaterial {

    public ThemeAwareReportSwitch(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
        final boolean isNightTheme = theme == ThemeManager.Theme.NIGHT;
        final int thumbCheckColor = getResources().getColor(isNightTheme ? R.color.mto_light_blue : R.color.mto_blue);
        final int trackCheckColor = getResources().getColor(isNightTheme ? R.color.mto_light_blue_38 : R.color.mto_blue_38);
        // ColorStateList takes the first row that matches. The first row, with minus
        // state_checked, matches any unchecked state and the second matches any checked state.
        // Both color arrays must stay index-aligned with these rows.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        // Index 0 is used when unchecked and index 1 when checked. For example, a checked switch
        // in the night theme gets the mto_light_blue thumb and the mto_light_blue_38 track.
        final int[] thumbColors = new int[]{
                Color.WHITE,
                thumbCheckColor
        };
        final int[] trackColors = new int[]{
                Color.LTGRAY,
                trackCheckColor
        };
        ColorStateList thumbColorStateList = new ColorStateList(states, thumbColors);
        ColorStateList trackColorStateList = new ColorStateList(states, trackColors);
        setThumbTintList(thumbColorStateList);
        setTrackTintList(trackColorStateList);
    }

    public ThemeAwareReportSwitch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeAwareReportSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThemeAwareReportSwitch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
