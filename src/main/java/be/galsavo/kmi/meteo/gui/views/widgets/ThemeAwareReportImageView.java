/*
 * An image view that, when built, tints its image with the observation text color of the resolved
 * current theme. Each constructor calls the matching super constructor first and then init. The
 * tint is therefore applied once and is not recomputed if the theme changes later.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import be.galsavo.kmi.meteo.common.managers.ThemeManager;

public class ThemeAwareReportImageView extends AppCompatImageView {
    public ThemeAwareReportImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // The theme setting is resolved before its color resource is read. setColorFilter with a
        // plain color tints every drawn pixel of the image with it.
        ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
        setColorFilter(getResources().getColor(theme.getObservationTextColor()));
    }

    public ThemeAwareReportImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeAwareReportImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThemeAwareReportImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
