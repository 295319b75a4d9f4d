/*
 * Shows one day's forecast row: the day name, a weather variation view, minimum and maximum
 * temperature, and an expandable panel with wind, precipitation and a description.
 * setDayObservation fills the visible row and stores the observation; setSelected then opens or
 * closes the panel and refills its wind and precipitation parts from that stored observation. The
 * panel starts hidden, and the stored observation is dropped when the view leaves the window,
 * after which selection changes do not touch the panel until new data is set.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.DayObservation;
import be.galsavo.kmi.meteo.gui.views.widgets.WeatherVariationView;
import be.galsavo.kmi.meteo.utils.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DayForecastView extends LinearLayout {

    @BindView(R.id.mto_view_day_forecast_layout)
    protected RelativeLayout mViewGroup;
    @BindView(R.id.mto_view_day_forecast_day_text_view)
    protected TextView mDayTextView;
    @BindView(R.id.mto_view_day_forecast_weather_variation_view)
    protected WeatherVariationView mWeatherVariationView;
    @BindView(R.id.mto_view_day_forecast_max_temp_text_view)
    protected TextView mTempMaxTextView;
    @BindView(R.id.mto_view_day_forecast_min_temp_text_view)
    protected TextView mTempMinTextView;
    @BindView(R.id.mto_view_day_forecast_pressed_layout_stub_view)
    protected ViewGroup mPressedViewGroup;
    @BindView(R.id.mto_view_day_forecast_description_text_view)
    protected TextView mDescriptionTextView;
    @BindView(R.id.mto_view_hourly_forecast_wind_speed_container)
    protected View mWindSpeedContainer;
    @BindView(R.id.mto_view_hourly_forecast_wind_speed_text_view)
    protected TextView mWindSpeedTextView;
    @BindView(R.id.mto_view_hourly_forecast_peak_wind_speed_text_view)
    protected TextView mWindPeakSpeedTextView;
    @BindView(R.id.mto_view_hourly_forecast_wind_direction_container)
    protected View mWindDirectionContainer;
    @BindView(R.id.mto_view_hourly_forecast_wind_direction_image_view)
    protected ImageView mWindDirectionImageView;
    @BindView(R.id.mto_view_hourly_forecast_wind_direction_text_view)
    protected TextView mWindDirectionTextView;
    @BindView(R.id.mto_view_hourly_forecast_temperature_container)
    protected View mTemperatureContainer;
    @BindView(R.id.mto_view_hourly_forecast_temperature_text_view)
    protected TextView mTemperatureTextView;
    @BindView(R.id.mto_view_hourly_forecast_precipitation_container)
    protected LinearLayout mPrecipitationContainer;
    @BindView(R.id.mto_view_hourly_forecast_precipitation_text_view)
    protected TextView mPrecipitationTextView;
    @BindView(R.id.mto_view_hourly_forecast_separator)
    protected View mSeparator;
    @BindView(R.id.mto_view_day_forecast_expandable_image_view)
    protected ImageView mExpandImageView;

    /**
     * Set by setDayObservation and read by setSelected and updatePressedView; null before the
     * first set and after detach.
     */
    private DayObservation mDayObservation;

    public DayForecastView(Context context) {
        this(context, null);
    }

    public DayForecastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayForecastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DayForecastView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_day_forecast, this, true);
        ButterKnife.bind(this);
        // The panel starts collapsed; only setSelected opens it.
        mPressedViewGroup.setVisibility(View.GONE);
    }

    /**
     * Expects mDayObservation to be non-null, which setSelected checks first. With no wind, or
     * with wind but no speed, both wind containers are hidden. The temperature cell is hidden in
     * every case for this daily panel.
     */
    private void updatePressedView() {
        if (mDayObservation.getWind() != null) {
            if (mDayObservation.getWind().getPeakSpeed() != null) {
                mWindPeakSpeedTextView.setVisibility(VISIBLE);
                // Speed values are joined with the km/h symbol string; for example, a peak of 60
                // gives "60" followed by that symbol.
                mWindPeakSpeedTextView.setText(mDayObservation.getWind().getPeakSpeed() + getResources().getString(R.string.mto_symbol_kmh));
                // Give the wind speed container a layout_weight of 1.5 when a peak speed is shown
                mWindSpeedContainer.setLayoutParams(new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.5f));
            } else {
                mWindPeakSpeedTextView.setVisibility(View.GONE);
            }

            if (mDayObservation.getWind().getSpeed() != null) {
                mWindSpeedTextView.setText(mDayObservation.getWind().getSpeed() + getResources().getString(R.string.mto_symbol_kmh));
                mWindSpeedContainer.setVisibility(VISIBLE);
                if (mDayObservation.getWind().getDirection() != null) {
                    // The direction value is passed to setRotation, which reads it as degrees; the
                    // arrow is shown only when a direction exists.
                    mWindDirectionImageView.setRotation(mDayObservation.getWind().getDirection().intValue());
                    mWindDirectionImageView.setVisibility(VISIBLE);
                } else {
                    mWindDirectionImageView.setVisibility(View.GONE);
                }
                // The direction text is set whenever a speed exists, even when the arrow is
                // hidden.
                mWindDirectionTextView.setText(mDayObservation.getWind().getDirectionText().getAppLocalisedText());
                mWindDirectionContainer.setVisibility(VISIBLE);
            } else {
                mWindSpeedContainer.setVisibility(View.GONE);
                mWindDirectionContainer.setVisibility(View.GONE);
            }
        } else {
            mWindDirectionContainer.setVisibility(View.GONE);
            mWindSpeedContainer.setVisibility(View.GONE);
        }
        mTemperatureContainer.setVisibility(View.GONE);

        // Precipitation is shown only when a quantity is given, formatted by
        // UiUtils.formatWithSpacedZero with the mm symbol.
        if (mDayObservation.getPrecipitationQuantity() != null) {
            mPrecipitationContainer.setVisibility(VISIBLE);
            mPrecipitationTextView.
                    setText(UiUtils.formatWithSpacedZero(
                            mDayObservation.getPrecipitationQuantity(), getContext().getString(R.string.mto_symbol_mm)));
        } else {
            mPrecipitationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the observation makes setSelected skip the panel until setDayObservation is
        // called again.
        mDayObservation = null;
    }

    @SuppressLint("StringFormatMatches")
    public void setDayObservation(DayObservation dayObservation) {
        mDayObservation = dayObservation;
        // A missing day label becomes an empty string; a present one is trimmed.
        mDayTextView.setText(mDayObservation.getLocalisedDays() != null ? mDayObservation.getLocalisedDays().getAppLocalisedText().trim() : "");
        mWeatherVariationView.setObservation(mDayObservation);

        // We get the width for the extreme case of -77°C
        int measuredWidth = (int) mTempMinTextView.getPaint().measureText("-77°");
        // A missing minimum leaves the view INVISIBLE, so it still takes its width; a missing
        // maximum is set GONE further down, so it takes no space.
        mTempMinTextView.setVisibility(mDayObservation.getMinTemperature() != null ? View.VISIBLE : View.INVISIBLE);
        // Both temperature views get a fixed width, the sample's text width plus padding, so each
        // row reserves the same width whatever digits the value has.
        mTempMinTextView.setWidth(mTempMinTextView.getPaddingLeft() + mTempMinTextView.getPaddingRight() + measuredWidth);
        if (mDayObservation.getMinTemperature() != null) {
            mTempMinTextView.setText(String.format(getContext().getString(R.string.mto_temperature_format), mDayObservation.getMinTemperature()));
        }
        measuredWidth = (int) mTempMaxTextView.getPaint().measureText("-77°");
        mTempMaxTextView.setWidth(mTempMaxTextView.getPaddingLeft() + mTempMaxTextView.getPaddingRight() + measuredWidth);
        mTempMaxTextView.setVisibility(mDayObservation.getMaxTemperature() != null ? View.VISIBLE : View.INVISIBLE);
        if (mDayObservation.getMaxTemperature() != null) {
            mTempMaxTextView.setText(String.format(getContext().getString(R.string.mto_temperature_format), mDayObservation.getMaxTemperature()));
        } else {
            mTempMaxTextView.setVisibility(View.GONE);
        }

        // The separator is shown only when description text exists; the description view's own
        // visibility is left to setSelected.
        if (mDayObservation.getText() != null) {
            mDescriptionTextView.setText(mDayObservation.getText().getForecastLocalisedText());
            mSeparator.setVisibility(View.VISIBLE);
        } else {
            mSeparator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Skips the panel while the views are unbound or before data is set (or after detach), so
        // updatePressedView never sees a null observation.
        if (mPressedViewGroup != null && mDayObservation != null) {
            mPressedViewGroup.setVisibility(selected ? View.VISIBLE : View.GONE);
            mExpandImageView.setImageResource(selected ? R.drawable.mto_ic_arrow_up_24 : R.drawable.mto_ic_arrow_down_24);
            // The description view is toggled only when text exists; otherwise it keeps its
            // current visibility.
            if (mDayObservation.getText() != null) {
                mDescriptionTextView.setVisibility(selected ? View.VISIBLE : View.GONE);
            }
            // The panel contents are refilled on every selection change, both when it opens and
            // when it closes.
            updatePressedView();
        }
    }

}
