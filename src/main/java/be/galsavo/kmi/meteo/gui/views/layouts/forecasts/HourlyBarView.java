/*
 * Shows the details of one hourly observation: wind speed with an optional peak speed, wind
 * direction as a rotated arrow and as text, pressure, and precipitation. init inflates the layout
 * into this view and ButterKnife binds its children to the fields, so setHourObservation can only
 * work after construction. A null optional value hides its container. The wind speed container
 * gets a larger layout weight when a peak speed is shown.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.HourObservation;
import be.galsavo.kmi.meteo.utils.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HourlyBarView extends LinearLayout {

    /**
     * init fills all the fields below through ButterKnife.bind, from the inflated
     * mto_view_hourly_forecast_bar layout.
     */
    @BindView(R.id.mto_view_hourly_forecast_wind_speed_container)
    protected View mWindSpeedContainer;
    @BindView(R.id.mto_view_hourly_forecast_wind_speed_text_view)
    protected TextView mWindSpeedTextView;
    @BindView(R.id.mto_view_hourly_forecast_peak_wind_speed_text_view)
    protected TextView mWindPeakSpeedTextView;
    @BindView(R.id.mto_view_hourly_forecast_wind_direction_image_view)
    protected ImageView mWindDirectionImageView;
    @BindView(R.id.mto_view_hourly_forecast_wind_direction_text_view)
    protected TextView mWindDirectionTextView;
    @BindView(R.id.mto_view_hourly_forecast_temperature_container)
    protected LinearLayout mTemperatureContainer;
    @BindView(R.id.mto_view_hourly_forecast_temperature_text_view)
    protected TextView mTemperatureTextView;
    @BindView(R.id.mto_view_hourly_forecast_precipitation_container)
    protected LinearLayout mPrecipitationContainer;
    @BindView(R.id.mto_view_hourly_forecast_precipitation_text_view)
    protected TextView mPrecipitationTextView;

    public HourlyBarView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_hourly_forecast_bar, this, true);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setHourObservation(HourObservation hourObservation) {
        // With a peak speed, the wind container gets new params with zero width, full height and a
        // final weight of 2, which gives it more room in its row. Without one, the existing params
        // are kept and the weight goes back to 1. Both branches set the weight, so moving between
        // hours with and without a peak never leaves an old weight in place.
        if (hourObservation.getWindPeakSpeedInKm() != null) {
            mWindPeakSpeedTextView.setVisibility(VISIBLE);
            mWindPeakSpeedTextView.setText(hourObservation.getWindPeakSpeedInKm() + getResources().getString(R.string.mto_symbol_kmh));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.5F);
            params.weight = 2;
            mWindSpeedContainer.setLayoutParams(params);
        } else {
            // The cast assumes the container's params are LinearLayout params, like the ones
            // created in the branch above.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mWindSpeedContainer.getLayoutParams();
            params.weight = 1;
            mWindSpeedContainer.setLayoutParams(params);
            mWindPeakSpeedTextView.setVisibility(GONE);
            mWindPeakSpeedTextView.setText("");
        }

        mWindSpeedTextView.setText(String.valueOf(hourObservation.getWindSpeedInKm()) + getResources().getString(R.string.mto_symbol_kmh));
        // The arrow is rotated clockwise by the direction in degrees, so 90 turns it a quarter
        // turn from how it is drawn.
        mWindDirectionImageView.setRotation(hourObservation.getWindDirectionDegrees());
        mWindDirectionTextView.setText(String.valueOf(hourObservation.getWindDirectionText().getAppLocalisedText()));
        // This container shows the pressure, formatted with mto_pressure_format. A null pressure
        // hides the whole container.
        if (hourObservation.getPressure() != null) {
            mTemperatureTextView.setText(String.format(getContext().getString(R.string.mto_pressure_format), String.valueOf(hourObservation.getPressure())));
            mTemperatureContainer.setVisibility(VISIBLE);
        } else {
            mTemperatureContainer.setVisibility(GONE);
        }
        // A null precipitation quantity hides the container. Otherwise
        // UiUtils.formatWithSpacedZero formats the amount together with the mm symbol.
        if (hourObservation.getPrecipitationQuantity() != null) {
            mPrecipitationContainer.setVisibility(VISIBLE);
            mPrecipitationTextView.setText(UiUtils.formatWithSpacedZero(hourObservation.getPrecipitationQuantity(), getContext().getString(R.string.mto_symbol_mm)));
        } else {
            mPrecipitationContainer.setVisibility(GONE);
        }
    }

    public HourlyBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HourlyBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(attrs);
    }
}
