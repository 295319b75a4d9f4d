/*
 * Text view that sets its text colour to the resolved theme's accent colour once, at creation, in
 * every constructor.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import be.galsavo.kmi.meteo.common.managers.ThemeManager;

public class ThemeAwareReportActionableTextiew extends AppCompatTextView {


	public ThemeAwareReportActionableTextiew(Context context) {
		super(context);
		init();
	}

	public ThemeAwareReportActionableTextiew(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ThemeAwareReportActionableTextiew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ThemeAwareReportActionableTextiew(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
		// Runs after the superclass constructor, so this colour overrides any textColor given
		// through XML attributes or a style.
		setTextColor(getResources().getColor(theme.getAccentColor()));

	}
}
