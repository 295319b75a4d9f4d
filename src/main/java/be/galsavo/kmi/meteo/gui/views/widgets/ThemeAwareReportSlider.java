/*
 * A Material slider whose track, thumb and halo colors follow the theme resolved when the view is
 * built. init runs after the super constructor, so these tints replace any the XML attributes or
 * style set. The night theme picks the light-blue palette, and every other theme picks the blue
 * one.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;

import com.google.android.material.slider.Slider;

public class ThemeAwareReportSlider extends Slider {

    public ThemeAwareReportSlider(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
        // Only NIGHT switches palettes; any other resolved theme falls through to the blue colors.
        final boolean isNightTheme = theme == ThemeManager.Theme.NIGHT;
        final int trackActiveColor = getResources().getColor(isNightTheme ? R.color.mto_light_blue : R.color.mto_blue);
        final int trackInactiveColor = getResources().getColor(isNightTheme ? R.color.mto_light_blue_38 : R.color.mto_blue_38);
        final int trackHaloColor = getResources().getColor(isNightTheme ? R.color.mto_light_blue_24 : R.color.mto_blue_24);
        // Each state list built with valueOf holds one color for all states, so the tints do not
        // change when the slider is pressed, focused or disabled.
        ColorStateList trackActiveColorStateList = ColorStateList.valueOf(trackActiveColor);
        ColorStateList trackInactiveColorStateList = ColorStateList.valueOf(trackInactiveColor);
        ColorStateList trackHaloColorStateList = ColorStateList.valueOf(trackHaloColor);
        setTrackActiveTintList(trackActiveColorStateList);
        setTrackInactiveTintList(trackInactiveColorStateList);
        // The thumb reuses the active-track list, so the knob and the filled part of the track
        // always share a color.
        setThumbTintList(trackActiveColorStateList);
        setHaloTintList(trackHaloColorStateList);

    }

    public ThemeAwareReportSlider(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeAwareReportSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThemeAwareReportSlider(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
