/*
 * Binds hourly forecast entries to rows that show an hour or day label, the precipitation
 * probability, a weather icon and the temperature. The row at getSelectedItemPos gets the card
 * background and the selected state; every other row has both cleared on bind.
 */
package be.galsavo.kmi.meteo.gui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.HourObservation;

import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;

public class HourlyAdapter extends BaseRecyclerListAdapter<HourlyAdapter.HourlyViewHolder, HourObservation> {


    public static class HourlyViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        public View mRootView;
        public TextView hourTextView;
        public TextView precipitationTextView;
        public ImageView weatherImageView;
        public TextView temperatureTextView;

        public HourlyViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            hourTextView = itemView.findViewById(R.id.mto_item_hourly_forecast_hour_text_view);
            precipitationTextView = (TextView) itemView.findViewById(R.id.mto_item_hourly_forecast_precipitation_text_view);
            weatherImageView = (ImageView) itemView.findViewById(R.id.mto_item_hourly_forecast_weather_type_image_view);
            temperatureTextView = (TextView) itemView.findViewById(R.id.mto_item_hourly_forecast_temperature_text_view);
        }
    }

    @Override
    public void bindViewHolder(HourlyViewHolder viewHolder, Context context, int position) {
        HourObservation hourObservation = getData().get(position);
        // The background and the selected state are both set on every bind, because a recycled
        // holder may last have shown the selected row.
        viewHolder.itemView.setBackground(getSelectedItemPos() == position ? context.getResources().getDrawable(R.drawable.mto_shape_background_forecast_card) : null);
        // A day label replaces the hour and is shown in bold; the typeface is reset in both
        // branches so that bold does not carry over to a recycled row.
        if (hourObservation.getDayLabel() != null) {
            viewHolder.hourTextView.setText(hourObservation.getDayLabel().getAppLocalisedText());
            viewHolder.hourTextView.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.hourTextView.setTypeface(null, Typeface.NORMAL);
            // Hour 14 renders as 14 followed directly by the mto_symbol_h string, with no space
            // between them.
            viewHolder.hourTextView.setText(String.format("%s%s", String.valueOf(hourObservation.getHour()), context.getString(R.string.mto_symbol_h)));
        }

        // INVISIBLE keeps the column's space, so a probability of 0 does not shift the icon and
        // the temperature; the text is still set.
        viewHolder.precipitationTextView.setVisibility(hourObservation.getPrecipitationProbability() != 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.precipitationTextView.setText(String.format("%s%s", String.valueOf(hourObservation.getPrecipitationProbability()), context.getString(R.string.mto_percent)));

        // A null weather type falls back to the close icon; otherwise getResIconId picks the day
        // or night variant from isDay.
        viewHolder.weatherImageView.setImageResource(hourObservation.getWeatherType() != null ? hourObservation.getWeatherType().getResIconId(hourObservation.isDay()) : R.drawable.mto_ic_close_24dp);
        // The temperature, converted to a string, is inserted into the mto_temperature_format
        // resource pattern, so that pattern must take a string argument.
        viewHolder.temperatureTextView.setText(String.format(context.getString(R.string.mto_temperature_format), String.valueOf(hourObservation.getTemperature())));
        viewHolder.mRootView.setSelected(getSelectedItemPos() == position);
    }

    @Override
    public HourlyViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mto_item_hourly_forecast, parent, false);
        return new HourlyViewHolder(view);
    }
}
