/*
 * Shows an observation module as a title and a count, inflated from its layout into this
 * ConstraintLayout. Every constructor ends in init, which inflates the layout with this view as
 * root and then binds mTitle and mCount, so setModule works only on a constructed view. setModule
 * also makes the whole view clickable through the given listener.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts.module;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.module.ForecastObservationModule;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ForecastObservationsModuleView extends ConstraintLayout {

    @BindView(R.id.mto_view_forecast_module_observations_title)
    protected TextView mTitle;
    @BindView(R.id.mto_view_forecast_module_observations_count)
    protected TextView mCount;

    public ForecastObservationsModuleView(Context context) {
        this(context, null);
    }

    public ForecastObservationsModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastObservationsModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastObservationsModuleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bind looks up the title and count
     * among the inflated children. A layout lacking either id fails at bind time.
     */
    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_forecast_module_observations, this, true);
        ButterKnife.bind(this);
    }

    /**
     * A null listener clears any earlier click listener. The count is printed with toString, so a
     * count of 12 shows "12", and a null count or title would throw here.
     */
    public void setModule(@NonNull ForecastObservationModule.Data data, View.OnClickListener listener) {
        setOnClickListener(listener);
        mTitle.setText(data.getTitle().getAppLocalisedText());
        mCount.setText(data.getCount().toString());
    }
}
