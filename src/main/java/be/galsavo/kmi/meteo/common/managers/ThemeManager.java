/*
 * Keeps the user's theme choice and radar map style in preferences and maps each to Android
 * resource ids. The theme is stored by name under "current_theme" in the default preferences, and
 * the radar style by id under "RADAR_STYLE" in the SETTINGS file. Theme.AUTO carries no resources
 * of its own: every resource getter of Theme goes through resolve(). On Android 10 and later
 * resolve() picks DAY or NIGHT from the system night mode via getSystemTheme, and before that from
 * DayStatusManager. Setting a theme also recolours the status bar of the given activity.
 */
package be.galsavo.kmi.meteo.common.managers;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import be.galsavo.kmi.meteo.common.R;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;

import com.sellevex.toolkit.ui.AppContext;

public class ThemeManager {

    private static ThemeManager sSharedInstance;

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new ThemeManager();
        }

        return sSharedInstance;
    }

    private Theme getSystemTheme() {
        // Keeps only the night bits of uiMode; an undefined night mode falls through to DAY.
        int nightMode = AppContext.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_NO:
                return Theme.DAY;
            case Configuration.UI_MODE_NIGHT_YES:
                return Theme.NIGHT;
        }
        return Theme.DAY;
    }

    private Theme getThemeFromPref() {
        // Gives null when nothing is stored or the stored name matches no theme.
        return Theme.from(PreferencesManager.getInstance().getPreferences().getString("current_theme", null));
    }

    public RadarStyle getRadarStyle() {
        // Missing and unknown ids both end as STANDARD: the stored default is its id 1, and fromId
        // falls back to it.
        return RadarStyle.fromId(PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS).
                getInt("RADAR_STYLE", RadarStyle.STANDARD.id));
    }

    @NonNull
    public Theme getTheme() {
        Theme from = getThemeFromPref();
        // Null from preferences becomes AUTO, so callers never get null here.
        return from == null ? Theme.AUTO : from;
    }

    public void setCurrentTheme(Activity context, Theme theme) {
        // The name string, not the ordinal, is stored, so reordering the enum keeps saved choices;
        // the status bar is recoloured right away, for the given activity only.
        PreferencesManager.getInstance().getPreferences().edit().putString("current_theme", theme.getName()).apply();

        setStatusBarColor(context, theme);
    }

    public void setRadarStyle(RadarStyle radarStyle) {
        PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SETTINGS).edit()
                .putInt("RADAR_STYLE", radarStyle.id).apply();
    }

    public void setStatusBarColor(Activity context, Theme theme) {
        setStatusBarColor(context, theme.getStatusBarColor());
    }

    public void setStatusBarColor(Activity activity, @ColorRes int statusBarColorRes) {
        Window window = activity.getWindow();

        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The overload taking a Theme passes a DAY or NIGHT colour here, since getStatusBarColor
        // resolves AUTO first.
        window.setStatusBarColor(activity.getResources().getColor(statusBarColorRes));
    }

    /**
     * The name is the stored preference value; the seven ids are, in order, status bar,
     * observation status bar, background, observation background, observation text, accent colour
     * and widget background drawable.
     */
    public enum Theme {

        /**
         * AUTO's -1 values are not returned by the getters below, which resolve AUTO to DAY or
         * NIGHT first.
         */
        AUTO("auto",
                -1,
                -1,
                -1,
                -1,
                -1,
                -1,
                -1),

        DAY("day",
                R.color.mto_day_dark_bg,
                R.color.mto_white,
                R.color.mto_day_bg,
                R.color.mto_day_observation_bg,
                R.color.mto_black,
                R.color.mto_day_status_bar_iconography,
                R.drawable.mto_shape_background_app_widget),

        NIGHT("night",
                R.color.mto_night_dark_bg,
                R.color.mto_entry_background,
                R.color.mto_night_bg,
                R.color.mto_night_observation_bg,
                R.color.mto_white,
                R.color.mto_night_status_bar_iconography,
                R.drawable.mto_shape_background_app_widget_dark);

        private final String name;
        @ColorRes
        private final int statusBarColor;
        @ColorRes
        private final int observationStatusBarColor;
        @ColorRes
        private final int backgroundColor;
        @ColorRes
        private final int observationBackgroundColor;
        @ColorRes
        private final int observationTextColor;
        @ColorRes
        private final int accentColor;
        @DrawableRes
        private final int widgetBackgroundDrawable;

        Theme(String name,
              @ColorRes int statusBarColor,
              @ColorRes int observationStatusBarColor,
              @ColorRes int backgroundColor,
              @ColorRes int observationBackgroundColor,
              @ColorRes int observationTextColor,
              @ColorRes int accentColor,
              @DrawableRes int widgetBackgroundDrawable) {
            this.name = name;
            this.statusBarColor = statusBarColor;
            this.observationStatusBarColor = observationStatusBarColor;
            this.backgroundColor = backgroundColor;
            this.observationBackgroundColor = observationBackgroundColor;
            this.observationTextColor = observationTextColor;
            this.accentColor = accentColor;
            this.widgetBackgroundDrawable = widgetBackgroundDrawable;
        }

        /**
         * Linear match on name; null or unknown input gives null.
         */
        public static Theme from(String name) {
            for (Theme theme : Theme.values()) {
                if (theme.name.equals(name)) {
                    return theme;
                }
            }

            return null;
        }

        @ColorRes
        public int getAccentColor() {
            return resolve().accentColor;
        }

        @ColorRes
        public int getBackgroundColor() {
            return resolve().backgroundColor;
        }

        /**
         * Unlike the other getters this does not resolve, so AUTO reports "auto".
         */
        public String getName() {
            return name;
        }

        @ColorRes
        public int getObservationBackgroundColor() {
            return resolve().observationBackgroundColor;
        }

        @ColorRes
        public int getObservationStatusBarColor() {
            return resolve().observationStatusBarColor;
        }

        @ColorRes
        public int getObservationTextColor() {
            return resolve().observationTextColor;
        }

        @ColorRes
        public int getStatusBarColor() {
            return resolve().statusBarColor;
        }

        @DrawableRes
        public int getWidgetBackground() {
            return resolve().widgetBackgroundDrawable;
        }

        /**
         * Only AUTO is mapped; DAY and NIGHT return themselves. Example: AUTO on Android 9, at
         * night per DayStatusManager, gives NIGHT.
         */
        public Theme resolve() {
            if (this == AUTO) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    return ThemeManager.getInstance().getSystemTheme();
                } else {
                    return DayStatusManager.isNight() ? Theme.NIGHT : Theme.DAY;
                }
            } else {
                return this;
            }
        }

    }

    /**
     * Each style has an id kept in preferences, plus day and night drawables for the map and for
     * its selection image; SATELLITE uses the same map image for both.
     */
    public enum RadarStyle {
        STANDARD(1,
                R.drawable.mto_background_map_belgium,
                R.drawable.mto_background_map_belgium_night,
                R.drawable.mto_bg_radar_style_standard,
                R.drawable.mto_bg_radar_style_standard_night),
        CONTRAST(2,
                R.drawable.mto_background_map_belgium,
                R.drawable.mto_background_map_belgium_night,
                R.drawable.mto_bg_radar_style_contrast,
                R.drawable.mto_bg_radar_style_contrast_night),
        YELLOW_RED(3,
                R.drawable.mto_background_map_belgium,
                R.drawable.mto_background_map_belgium_night,
                R.drawable.mto_bg_radar_style_yellow_red,
                R.drawable.mto_bg_radar_style_yellow_red_night),
        SATELLITE(4,
                R.drawable.mto_background_map_belgium_satellite,
                R.drawable.mto_background_map_belgium_satellite,
                R.drawable.mto_bg_radar_style_satellite,
                R.drawable.mto_bg_radar_style_satellite_night);

        public int id;
        @DrawableRes
        int mapImageResId;
        @DrawableRes
        int mapImageNightResId;
        @DrawableRes
        int mapSelectionImageResId;
        @DrawableRes
        int mapSelectionImageNightResId;

        RadarStyle(int id,
                   int mapImageResId,
                   int mapImageNightResId,
                   int mapSelectionImageResId,
                   int mapSelectionImageNightResId) {
            this.id = id;
            this.mapImageResId = mapImageResId;
            this.mapImageNightResId = mapImageNightResId;
            this.mapSelectionImageResId = mapSelectionImageResId;
            this.mapSelectionImageNightResId = mapSelectionImageNightResId;
        }

        public static RadarStyle fromId(int id) {
            for (RadarStyle radarStyle : RadarStyle.values()) {
                if (radarStyle.id == id) {
                    return radarStyle;
                }
            }

            // Unknown ids fall back to STANDARD rather than null.
            return RadarStyle.STANDARD;
        }

        @DrawableRes
        public int getImageResId(Theme theme) {
            // Only an exact NIGHT picks the night image; AUTO counts as day here unless the caller
            // resolves it first.
            return theme == Theme.NIGHT ? mapImageNightResId : mapImageResId;
        }

        @DrawableRes
        public int getSelectionImageResId(Theme theme) {
            return theme == Theme.NIGHT ? mapSelectionImageNightResId : mapSelectionImageResId;
        }

    }

}
