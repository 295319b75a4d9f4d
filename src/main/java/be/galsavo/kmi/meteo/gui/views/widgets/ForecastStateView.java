package be.galsavo.kmi.meteo.gui.views.widgets;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.SearchCitiesActivity;
import be.galsavo.kmi.meteo.utils.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shown instead of a forecast when there is nothing to show: the location permission is missing
 * (opens the app's system settings), location is off (opens the location settings), and, with no
 * saved city, a button to add cities (opens the city search).
 */
public class ForecastStateView extends FrameLayout {

    @BindView(R.id.mto_view_forecast_state_no_location_permission_layout)
    View mLocationPermissionView;
    @BindView(R.id.mto_view_forecast_state_cities_layout)
    View mCitiesView;
    @BindView(R.id.mto_view_forecast_state_location_layout)
    View mLocationView;
    @BindView(R.id.mto_view_forecast_state_settings_location_button)
    Button mLocationSettingsButton;
    @BindView(R.id.mto_view_forecast_state_add_cities_button)
    Button mAddCitiesButton;

    public ForecastStateView(Context context) {
        this(context, null);
    }

    public ForecastStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_forecast_state, this, true);
        ButterKnife.bind(this);
    }

    public void setCitiesButtonVisible(boolean visible) {
        mCitiesView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLocationPermissionVisible(boolean visible) {
        mLocationPermissionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLocationVisible(boolean visible) {
        mLocationView.setVisibility(visible ? VISIBLE : GONE);
    }

    void onLocationSettingsButtonClick() {
        getContext().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    void onAddCititessButtonClick() {
        getContext().startActivity(SearchCitiesActivity.createIntent(getActivity(), false, false));
    }

    void onAppSettingsButtonClick() {
        Utils.openSystemAppSettings(getActivity());
    }

    /**
     * The activity behind the view's context, which a theme wrapper may hide.
     */
    private FragmentActivity getActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }
}
