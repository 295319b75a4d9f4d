/*
 * Keeps the launcher shortcuts in step with the user's saved cities through the platform
 * ShortcutManager. updateShortcuts rebuilds the dynamic list from scratch in three steps. It adds
 * the current location first, then saved cities up to a cap of four shortcuts, and finally
 * disables pinned shortcuts whose city is gone. A lazily created singleton holds the
 * ShortcutManager taken from the application context. Shortcut ids are city ids, except for the
 * current-location shortcut, which uses a fixed id so it can be recognized when pinning, when
 * checking pins and when disabling.
 */
package be.galsavo.kmi.meteo.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.sellevex.toolkit.ui.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manager used to manage the dynamic and the pinned shortcuts.
 */
@RequiresApi(api = Build.VERSION_CODES.N_MR1)
public class MeteoShortcutManager {

    public static final String CURRENT_LOCATION_SHORTCUT_ID = "CURRENT_LOCATION_SHORTCUT_ID";
    public static final String EXTRA_SHORTCUT = "EXTRA_SHORTCUT";

    private ShortcutManager shortcutManager;

    private static MeteoShortcutManager sSharedInstance;

    private MeteoShortcutManager() {
        shortcutManager = AppContext.get().getSystemService(ShortcutManager.class);
    }

    private void addCityShortcut(@NonNull City city) {
        // The add is skipped when the list already holds four shortcuts or one with this city's
        // id. For example, with the current-location shortcut plus three cities, a fourth saved
        // city is not added.
        if (shortcutManager.getDynamicShortcuts().size() != 4 && !containsDynamicShortcut(city.getId())) {
            ShortcutInfo cityShortcut = createCityShortcut(city, false);
            shortcutManager.addDynamicShortcuts(Collections.singletonList(cityShortcut));
        }
    }

    private void addCurrentLocationShortcut() {
        boolean isLocationEnabled = MeteoLocationManager.isLocationEnabled();

        // No shortcut is added before the wizard is finished, while location is disabled, or when
        // the shortcut already exists.
        if (!WizardManager.getInstance().hasFinishWizard() || !isLocationEnabled || containsDynamicShortcut(CURRENT_LOCATION_SHORTCUT_ID)) {
            return;
        }
        // When the list is full, its last entry is removed to make room. updateShortcuts clears
        // the list before calling this method, so on that path this branch does not run.
        if (shortcutManager.getDynamicShortcuts().size() == 4) {
            List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
            String shortcutId = dynamicShortcuts.get(dynamicShortcuts.size() - 1).getId();
            shortcutManager.removeDynamicShortcuts(Collections.singletonList(shortcutId));
        }
        ShortcutInfo currentCityShortcut = createCityShortcut(null, true);
        shortcutManager.addDynamicShortcuts(Collections.singletonList(currentCityShortcut));
    }

    private boolean containsDynamicShortcut(String shortcutId) {
        for (ShortcutInfo shortcutInfo : shortcutManager.getDynamicShortcuts()) {
            if (shortcutInfo.getId().equals(shortcutId)) {
                return true;
            }
        }
        return false;
    }

    private ShortcutInfo createCityShortcut(City city, boolean isCurrentLocationShortcut) {
        Context context = AppContext.get();
        // city may be null only for the current-location shortcut; otherwise its id and name are
        // read from it.
        String id = isCurrentLocationShortcut ? CURRENT_LOCATION_SHORTCUT_ID : city.getId();

        Intent shortcutActivityIntent = MainActivity.createIntent(context, isCurrentLocationShortcut ? null : city.getId());
        shortcutActivityIntent.setAction(Intent.ACTION_MAIN);
        shortcutActivityIntent.putExtra(EXTRA_SHORTCUT, id);
        // NEW_TASK with CLEAR_TASK makes a launch from the shortcut clear the app's existing task
        // and start MainActivity in it afresh.
        shortcutActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        String label = isCurrentLocationShortcut ? context.getString(R.string.mto_current_location) : city.getName();
        int iconResId = isCurrentLocationShortcut ? R.drawable.mto_ic_shortcut_current_location : R.drawable.mto_ic_shortcut_location_city;

        // Cities get rank 0 and the current location gets MAX_VALUE, and the launcher orders
        // dynamic shortcuts by ascending rank.
        return new ShortcutInfo.Builder(context, id)
                .setShortLabel(label)
                .setLongLabel(label)
                .setIcon(Icon.createWithResource(context, iconResId))
                .setIntent(shortcutActivityIntent)
                .setRank(isCurrentLocationShortcut ? Integer.MAX_VALUE : 0)
                .build();
    }

    private void disablePinnedShortcutsIfNeeded() {
        List<String> shortcutsToDisableIds = new ArrayList<>();
        // A current-location pin is disabled whenever the dynamic current-location shortcut was
        // not created, for example while location is turned off.
        if (!containsDynamicShortcut(CURRENT_LOCATION_SHORTCUT_ID)) {
            shortcutsToDisableIds.add(CURRENT_LOCATION_SHORTCUT_ID);
        }
        for (ShortcutInfo shortcut : shortcutManager.getPinnedShortcuts()) {
            // A pinned city shortcut is disabled when CityManager no longer returns a city for its
            // id.
            if (!shortcut.getId().equals(CURRENT_LOCATION_SHORTCUT_ID) && CityManager.getInstance().getCityFromId(shortcut.getId()) == null) {
                shortcutsToDisableIds.add(shortcut.getId());
            }
        }
        // The launcher shows this message when the user taps a disabled pinned shortcut.
        shortcutManager.disableShortcuts(shortcutsToDisableIds, "Your removed this city");
    }

    public static MeteoShortcutManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new MeteoShortcutManager();
        }
        return sSharedInstance;
    }

    public void init() {
        updateShortcuts();
    }

    // Pinned shortcuts

    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean isAllowedToPinShortcut() {
        return shortcutManager.isRequestPinShortcutSupported();
    }

    public boolean isShortcutPinned(@NonNull String cityId) {
        // The current-location city is looked up under the fixed current-location id, since that
        // is the id its shortcut receives.
        if (cityId.equals(CityManager.getInstance().getCurrentLocationCity().getId())) {
            cityId = CURRENT_LOCATION_SHORTCUT_ID;
        }
        for (ShortcutInfo pinnedShortcut : shortcutManager.getPinnedShortcuts()) {
            if (pinnedShortcut.getId().equals(cityId)) {
                return true;
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void pinShortcut(@NonNull City city) {
        if (isAllowedToPinShortcut()) {
            // Passing true for the current-location city gives the pin the fixed id, so
            // isShortcutPinned and disablePinnedShortcutsIfNeeded recognize it. With a null
            // callback, no result is reported back.
            ShortcutInfo cityShortcut = createCityShortcut(city, city.getId().equals(CityManager.getInstance().getCurrentLocationCity().getId()));
            shortcutManager.requestPinShortcut(cityShortcut, null);
        }
    }

    // Dynamic shortcuts

    public void trackShortcut(String shortcutId) {
        // Reports the use so the launcher can rank shortcuts. The id should be one built here,
        // such as the EXTRA_SHORTCUT value carried by the launching intent.
        shortcutManager.reportShortcutUsed(shortcutId);
    }

    public void updateShortcuts() {
        // Clearing first fixes the order: the current-location shortcut gets its slot before any
        // city competes for the four.
        shortcutManager.removeAllDynamicShortcuts();
        addCurrentLocationShortcut();

        for (City city : CityManager.getInstance().getSavedCitiesNoCurrentLocation()) {
            // the saved cities may contain null values.
            if (city != null) addCityShortcut(city);
        }
        disablePinnedShortcutsIfNeeded();
    }
}
