/*
 * ConstraintLayout whose GradientDrawable background gets a fill colour from the resolved theme
 * after inflation, and a border stroke toggled by setFocused and setUnFocused. onFinishInflate
 * caches the resolved theme in mTheme, which setFocused reads, so setFocused relies on inflation
 * having finished.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;

public class ThemeAwareReportEntryConstraintLayout extends ConstraintLayout {

	/**
	 * Stays null for instances built in code without inflation, yet setFocused dereferences it.
	 */
	private ThemeManager.Theme mTheme = null;

	public ThemeAwareReportEntryConstraintLayout(@NonNull Context context) {
		super(context);
	}

	public ThemeAwareReportEntryConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ThemeAwareReportEntryConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ThemeAwareReportEntryConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mTheme = ThemeManager.getInstance().getTheme().resolve();
		// Only the NIGHT theme gets the entry background colour; every other resolved theme gets
		// white.
		boolean isNightTime = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;
		// The background must be a GradientDrawable, or this cast throws.
		GradientDrawable background = (GradientDrawable) getBackground();
		background.setColor(isNightTime ? getResources().getColor(R.color.mto_entry_background) : getResources().getColor(R.color.mto_white));

	}

	public void setFocused() {
		// mutate() gives this view its own drawable state, so the stroke change does not alter
		// other views sharing the same background resource.
		GradientDrawable background = (GradientDrawable) getBackground()
				.mutate();
		// Stroke width 3 is in pixels, not dp.
		background.setStroke(3, getResources().getColor(mTheme.getAccentColor()));
	}

	public void setUnFocused() {
		GradientDrawable background = (GradientDrawable) getBackground()
				.mutate();
		// Same width but transparent, so the border disappears without changing the stroke's
		// geometry.
		background.setStroke(3, getResources().getColor(R.color.mto_transparent));
	}
}
