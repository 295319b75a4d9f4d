/*
 * A compound view that inflates its layout into itself and shows a day's weather icon. When the
 * observation has an alternate weather type, it also shows that type's icon and an evolution icon.
 * ButterKnife fills the three image fields from the inflated layout, so setObservation can be used
 * only once construction has finished. The shorter constructors chain to the three-argument form,
 * so each constructor path calls init exactly once.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.DayObservation;
import be.galsavo.kmi.meteo.common.models.forecast.WeatherType;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WeatherVariationView extends LinearLayout {

    @BindView(R.id.mtb_layout_weather_variation_weather_type_image_view) ImageView mWeatherTypeImageView;
    @BindView(R.id.mtb_layout_weather_variation_variation_image_view) ImageView mVariationImageView;
    @BindView(R.id.mtb_layout_weather_variation_weather_type_alt_image_view)
    ImageView mWeatherTypeAltImageView;

    public WeatherVariationView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        // attachToRoot true adds the layout's children under this view. ButterKnife.bind then
        // finds the ids there, and a missing id makes the binding throw.
        LayoutInflater.from(getContext()).inflate(R.layout.mto_layout_weather_variation, this, true);
        ButterKnife.bind(this, this);
    }

    public WeatherVariationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherVariationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WeatherVariationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setObservation(DayObservation observation) {
        // When the main type is null, the previous icon is left in place rather than cleared,
        // which matters when the view is reused for another observation.
        if (observation.getWeatherType() != null) {
            mWeatherTypeImageView.setImageResource(observation.getWeatherType().getResIconId(observation.isDayLight()));
        }
        WeatherType weatherTypeAlt = observation.getWeatherTypeAlt();
        // Both extra images are shown or hidden together, based only on the alternate type; GONE
        // also removes their space from the layout.
        mWeatherTypeAltImageView.setVisibility(weatherTypeAlt != null ? View.VISIBLE : View.GONE);
        mVariationImageView.setVisibility(weatherTypeAlt != null ? View.VISIBLE : View.GONE);
        if (weatherTypeAlt != null) {
            mWeatherTypeAltImageView.setImageResource(weatherTypeAlt.getResIconId(observation.isDayLight()));
            // With an alternate type but no evolution, the variation image is visible but keeps
            // whatever image it held before.
            if (observation.getWeatherEvolution() != null) {
                mVariationImageView.setImageResource(observation.getWeatherEvolution().getIconResId());
            }
        }
    }
}
