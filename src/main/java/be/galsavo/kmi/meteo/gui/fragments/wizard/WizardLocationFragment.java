/*
 * Runs the wizard page that finds the user's nearest city, either from the device location or
 * without one. The enable button asks for location permission or opens the system app settings.
 * Once location is allowed it reads coordinates and posts EventSearchNearestCity on the Otto bus.
 * The answer comes back in onNearestCityReceived, which records the city, adds it to the saved
 * cities if new, hides progress and moves the wizard on. A denied permission and the Next button
 * both search with null coordinates. The parent fragment must implement WizardNavigationListener,
 * since progress is shown before each search and hidden when the answer arrives.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerNearestCity;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestLocation;
import be.galsavo.kmi.meteo.common.bus.events.network.EventSearchNearestCity;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.utils.LocationUtil;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;
import be.galsavo.kmi.meteo.gui.views.layouts.PresenterPagerView;
import be.galsavo.kmi.meteo.utils.Utils;

import butterknife.OnClick;

import com.squareup.otto.Subscribe;

public class WizardLocationFragment extends BaseFragment {

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to run
     * before the fragment is created. API 24 is needed because the callback uses Map.getOrDefault.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), grantResults -> {
                // Either fine or coarse location is enough; a permission missing from the result
                // map counts as not granted.
                boolean isGranted = Boolean.TRUE.equals(grantResults.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, Boolean.FALSE));
                boolean isCoarseGranted = Boolean.TRUE.equals(grantResults.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, Boolean.FALSE));

                if(isGranted || isCoarseGranted) {
                    gatherLocationAndSearchNearestCity();
                } else {
                    ((PresenterPagerView.WizardNavigationListener) getParentFragment()).showProgress();
                    // Even without permission a search is posted, so the answer still arrives and
                    // the wizard can advance.
                    searchNearestCity(null);
                }
            });

    private void gatherLocationAndSearchNearestCity() {
        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).showProgress();
        // Asks for a fresh location fix before reading the current coordinates, which are then
        // passed to the search.
        MeteoLocationManager.getInstance().refreshLocation(new EventRequestLocation());
        MeteoLocationManager.getInstance().getCurrentCoordinates(coordinates -> searchNearestCity(coordinates));
    }

    public static WizardLocationFragment newInstance() {
        return new WizardLocationFragment();
    }

    private void searchNearestCity(Coordinates coordinates) {
        // Null coordinates are sent as (0, 0) with the flag false; the flag is true only when real
        // coordinates were obtained.
        BusProvider.getBus().post(new EventSearchNearestCity(coordinates == null ? new Coordinates(0, 0) : coordinates, coordinates != null));
    }

    @OnClick(R.id.mto_wizard_location_enable)
    public void onEnableClicked(View view) {

        // When Android reports that a rationale should be shown for fine location, the user is
        // sent to the system app settings instead of being asked again.
        boolean isObligated = getActivity() != null && ActivityCompat.shouldShowRequestPermissionRationale(
                getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);

        if (isObligated) {
            Utils.openSystemAppSettings(getActivity());
        } else {
            // Below API 24 no request is made here, since the launcher needs that level, and
            // location is read straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (getActivity() != null && !LocationUtil.hasPermission(getActivity())) {
                    requestPermissionLauncher.launch(
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION});
                } else {
                    gatherLocationAndSearchNearestCity();
                }
            } else {
                gatherLocationAndSearchNearestCity();
            }
        }
    }

    @Subscribe
    public void onNearestCityReceived(AnswerNearestCity event) {
        // Stored even when the answer holds no city, so a null city replaces any earlier wizard
        // city.
        CityManager.getInstance().setWizardCity(event.getCity());

        // Only a city with a non-empty id is kept, and hasCity prevents adding the same city
        // twice.
        if (event.getCity() != null && !TextUtils.isEmpty(event.getCity().getId())) {
            if ( !CityManager.getInstance().hasCity(event.getCity()) ) {
                CityManager.getInstance().addCity(event.getCity());
            }
        }

        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).hideProgress();
        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).onWizardNext();
    }

    @OnClick(R.id.mto_wizard_location_next)
    public void onNextClicked(View view) {
        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).showProgress();
        // Skips location entirely: the search runs with null coordinates, which become (0, 0)
        // flagged as not real.
        searchNearestCity(null);
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mto_fragment_wizard_location;
    }
}
