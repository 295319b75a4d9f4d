/*
 * Shows the current observation as one line of text: the temperature in degrees, then a station
 * name, with a weather icon drawn to the right of the text. init inflates the layout, binds the
 * text view, and shows a placeholder by calling setObservation with no observation. After each
 * update, a posted step limits the text width to 70% of the root view's width.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.Observation;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ObservationView extends RelativeLayout {

    @BindView(R.id.mto_view_general_forecast_temperature_text_view)
    protected TextView mTemperatureTextView;

    public ObservationView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_general_forecast, this, true);
        ButterKnife.bind(this);
        setObservation(null, "");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * A null observation removes the icon and shows "--" as the temperature. A non-null
     * observation with no weather type keeps the icon from the previous call. With temperature 12
     * and station S, the text reads "12° S".
     */
    public void setObservation(Observation observation, String stationName) {
        String degrees = "--";

        if (observation == null) {
            mTemperatureTextView.setCompoundDrawables(null, null, null, null);
        } else {
            if (observation.getTemperature() != null) {
                degrees = String.valueOf(observation.getTemperature());
            }
            if (observation.getWeatherType() != null) {
                // The icon resource depends on the weather type and on whether it is daylight.
                Drawable icon = getResources().getDrawable(observation.getWeatherType().getResIconId(observation.isDayLight()));
                mTemperatureTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            }
        }

        mTemperatureTextView.setText(String.format("%s° %s", degrees, stationName));
        // This runs as a posted task so that it happens after layout, when the root width is
        // known. For example, a root 1080 px wide limits the text to 756 px.
        mTemperatureTextView.post(() -> mTemperatureTextView.setMaxWidth((int) (getRootView().getWidth() * 0.7f)));
    }

    public void setCity(){
    }

    public ObservationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ObservationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(attrs);
    }
}
