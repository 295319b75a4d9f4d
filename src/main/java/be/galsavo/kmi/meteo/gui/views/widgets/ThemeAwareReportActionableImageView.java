/*
 * Image view that tints its drawable with the accent colour of the resolved app theme once, at
 * construction; a later theme change does not re-tint an existing instance.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import be.galsavo.kmi.meteo.common.managers.ThemeManager;

public class ThemeAwareReportActionableImageView extends AppCompatImageView {

	public ThemeAwareReportActionableImageView(Context context) {
		super(context);
		init();
	}

	public ThemeAwareReportActionableImageView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ThemeAwareReportActionableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ThemeAwareReportActionableImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// resolve() turns the current theme setting into a concrete Theme, and getAccentColor
		// yields a colour resource id that getColor converts to an ARGB value.
		ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
		// setColorFilter with a plain colour uses SRC_ATOP, so the accent replaces the drawable's
		// colours wherever it is opaque.
		setColorFilter(getResources().getColor(theme.getAccentColor()));
	}
}
