/*
 * Stacks one DayForecastView per DayObservation in a vertical list, between a separator and spacer
 * views, and keeps at most one row selected so only that row's panel is open. Tapping a row
 * selects it, tapping the selected row again closes it, and the first row starts selected after
 * each list is set.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.DayObservation;

import java.util.List;

public class DaysObservationView extends LinearLayout {

    /**
     * The row currently selected, or null when none is; only selectView and detach change it.
     */
    private View mSelectedView;

    public DaysObservationView(Context context) {
        this(context, null);
    }

    public DaysObservationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DaysObservationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DaysObservationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    /**
     * Always deselects the previous row first, then either selects the new row or, if the same row
     * was tapped, leaves none selected. For example, tapping A selects A; tapping B deselects A
     * and selects B; tapping B again leaves no row selected.
     */
    private void selectView(View view) {
        if (mSelectedView != null) {
            mSelectedView.setSelected(false);
        }
        if (view != mSelectedView) {
            view.setSelected(true);
            mSelectedView = view;
        } else {
            mSelectedView = null;
            view.setSelected(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Rows are dropped on detach, so after reattach the list is empty until
        // setDayObservationList is called again.
        removeAllViews();
        mSelectedView = null;
    }

    public void setDayObservationList(List<DayObservation> list) {
        // Replaces any earlier rows; an empty list leaves only the separator and two spacers, with
        // no selection.
        removeAllViews();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.mto_view_separator_hor, this, false));
        addView(LayoutInflater.from(getContext()).inflate(R.layout.mto_view_margin_vertical_m, this, false));

        View firstView = null;
        for (final DayObservation day : list) {
            DayForecastView view = new DayForecastView(getContext());
            if (firstView == null) {
                firstView = view;
            }
            // The listener receives the row itself, so selectView always works on DayForecastView
            // instances.
            view.setOnClickListener(v -> selectView(v));
            // Data is set while the row is unselected, so its panel stays hidden until selectView
            // below opens the first row.
            view.setDayObservation(day);
            addView(view);
        }
        addView(LayoutInflater.from(getContext()).inflate(R.layout.mto_view_margin_vertical_m, this, false));
        if (firstView != null) {
            selectView(firstView);
        }
    }

}
