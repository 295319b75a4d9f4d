/*
 * Runs the notification step of the wizard. The enable button asks for the POST_NOTIFICATIONS
 * permission when needed, then shows the parent's progress indicator and posts an
 * EventPostPushInfoOnboarding with a preferred city id on the Otto bus. The step ends in next(),
 * which is reached by skipping, by a refused permission or by any AnswerPushInfoOnboarding
 * arriving on the bus. Each path casts the parent fragment to
 * PresenterPagerView.WizardNavigationListener, so the fragment must be hosted by one.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerPushInfoOnboarding;
import be.galsavo.kmi.meteo.common.bus.events.network.EventPostPushInfoOnboarding;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;
import be.galsavo.kmi.meteo.gui.views.layouts.PresenterPagerView;
import be.galsavo.kmi.meteo.utils.Utils;

import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.List;

public class WizardNotificationFragment extends BaseFragment {

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created; a grant continues to enableNotifications, while a refusal skips the
     * step.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    enableNotifications();
                } else {
                    next();
                }
            });

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {

    }

    private void enableNotifications() {
        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).showProgress();

        // The preferred city is the wizard city when its id is non-empty, else the first saved
        // city that is not the current location, else an empty string when no such city is saved.
        City wizardCity = CityManager.getInstance().getWizardCity();
        String preferredCityId = "";

        // check if wizard city
        if (wizardCity != null && !TextUtils.isEmpty(wizardCity.getId())) {
            preferredCityId = wizardCity.getId();
        } else {
            // use default first city (no current location)
            List<City> cities = CityManager.getInstance().getSavedCitiesNoCurrentLocation();
            if (!cities.isEmpty())
                preferredCityId = cities.get(0).getId();
        }

        BusProvider.getBus().post(new EventPostPushInfoOnboarding(preferredCityId));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mto_fragment_wizard_notification;
    }

    public static WizardNotificationFragment newInstance() {
        return new WizardNotificationFragment();
    }

    /**
     * Refreshes notification settings and clears the wizard city, then hides progress before
     * moving the pager on.
     */
    private void next() {
        NotificationManager.getInstance().refreshSettings();
        CityManager.getInstance().setWizardCity(null);

        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).hideProgress();
        ((PresenterPagerView.WizardNavigationListener) getParentFragment()).onWizardNext();
    }

    @OnClick(R.id.mto_wizard_notification_enable)
    public void onEnableClicked(View view) {
        // A rationale is due only after the user has already refused once, so in that case the
        // system app settings are opened instead of asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            Utils.openSystemAppSettings(getActivity());
        } else {
            // The runtime request runs only on API 33 or later while the permission is denied;
            // otherwise notifications are enabled directly.
            if (PackageManager.PERMISSION_DENIED == ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                enableNotifications();
            }
        }
    }

    @OnClick(R.id.mto_wizard_notification_skip)
    public void onNextClicked(View view) {
        next();
    }

    /**
     * The answer's content is not read; any AnswerPushInfoOnboarding on the bus ends the step.
     */
    @Subscribe
    public void onPushInfoOnboardingReceived(AnswerPushInfoOnboarding onboarding) {
        next();
    }

}
