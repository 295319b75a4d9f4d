/*
 * Pairs a horizontal list of hourly observations with an HourlyBarView that shows the details of
 * the selected hour. Tapping a list item marks it as selected in the adapter and passes its
 * observation to the bar. setHourlyForecast loads new data and selects the first hour in the same
 * way. The bar starts hidden and appears once a non-empty forecast arrives.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.HourObservation;
import be.galsavo.kmi.meteo.gui.adapters.HourlyAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HourlyView extends LinearLayout {

    @BindView(R.id.mto_view_hourly_list_view)
    protected RecyclerView mHourlyForecastRecycleView;
    @BindView(R.id.mto_view_hourly_bar)
    protected HourlyBarView mHourlyBarView;

    /**
     * Created once in setupHourForecasts and used by both the click handler and setHourlyForecast.
     */
    private HourlyAdapter mAdapter;

    public HourlyView(Context context) {
        this(context, null);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_hourly, this, true);
        ButterKnife.bind(this);

        setupHourForecasts();
        // Stays hidden until setHourlyForecast supplies at least one hour, so the details bar
        // never shows with no hour in it.
        mHourlyBarView.setVisibility(GONE);
    }

    private void setupHourForecasts() {
        mAdapter = new HourlyAdapter();
        mAdapter.setOnListItemClickListener((view, position) -> {
            mAdapter.setSelectedItem(position);
            mHourlyBarView.setHourObservation((HourObservation) mAdapter.getItem(position));
        });
        mHourlyForecastRecycleView.setAdapter(mAdapter);
        mHourlyForecastRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        mHourlyForecastRecycleView.setHasFixedSize(true);
        mHourlyForecastRecycleView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setHourlyForecast(List<HourObservation> hourlyForecast) {
        // The data is replaced before the selection is set, so index 0 refers to the new list. An
        // empty list clears the adapter but leaves the bar as it was; if the bar was shown before,
        // it stays visible with the old hour.
        mAdapter.setData(hourlyForecast);
        if (!hourlyForecast.isEmpty()) {
            mHourlyBarView.setVisibility(VISIBLE);
            mHourlyBarView.setHourObservation(hourlyForecast.get(0));
            mAdapter.setSelectedItem(0);
            mHourlyForecastRecycleView.smoothScrollToPosition(0);
        }
    }

    public HourlyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HourlyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(attrs);
    }
}
