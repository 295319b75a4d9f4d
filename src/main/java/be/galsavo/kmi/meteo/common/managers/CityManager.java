package be.galsavo.kmi.meteo.common.managers;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.common.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventLocaleChanged;
import be.galsavo.kmi.meteo.common.managers.generals.FileManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.City;

import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Singleton keeping the ordered saved cities, with one file per city and the id order as a
 * comma-separated string in preferences.
 */
public class CityManager {

    private static final String KEY_CITY_ORDER = "city_order";
    private static City sCurrentLocationCity;
    private static CityManager sSharedInstance;
    public static final int POSITION_NONE = -2;
    private final SharedPreferences mPreferences;
    private List<City> mSavedCities = new ArrayList<>();
    private City mWizardCity;

    private CityManager() {
        mPreferences = PreferencesManager.getInstance().getPreferences();
        String defaultCurrentLocationCityName = getCityNameInLocale(UserLocaleManager.getInstance().getCurrentLocale());
        // The id "-1" marks the current location city, which moveCityTo keeps at index 0.
        sCurrentLocationCity = new City(defaultCurrentLocationCityName, "-1");
        mSavedCities = getAllCitiesFromFiles();
        // On first run with no city files, the current location becomes the only saved city, and
        // its file and the order are written.
        if(mSavedCities.isEmpty()) {
            // Add default
            addCity(sCurrentLocationCity);
        }
        String existingCityOrder = mPreferences.getString(KEY_CITY_ORDER, null);
        if(existingCityOrder != null) {
            // transform IDs in string to itemId in array
            String[] ids = StringUtils.split(existingCityOrder, ",");
            for (int i = 0; i < ids.length; i++) {
                String cityId = ids[i];
                for (City city : mSavedCities) {
                    if (city != null && city.getId().equals(cityId)) {
                        moveCityTo(city, i);
                        break;
                    }
                }
            }
        }
    }

    private List<City> getAllCitiesFromFiles() {
        List<City> cities = new ArrayList<>();

        List<File> cityFolders = FileManager.getInstance().getCitiesFolder();
        for (File cityFolder : cityFolders) {

            // Each city is read from its own folder as "<id>.dat"; objects that are not City are
            // skipped.
            Object cityObject = FileManager.getInstance().readFromFile(FileManager.getCityFolder(cityFolder.getName()), cityFolder.getName() + ".dat");

            if(cityObject instanceof City) {
                cities.add((City) cityObject);
            }
        }

        return cities;
    }

    /**
     * Gets the name of the current location city for the given locale.
     *
     * @return The localized current location name.
     */
    private String getCityNameInLocale(Locale locale) {
        Configuration configuration = AppContext.get().getResources().getConfiguration();
        configuration.locale = locale;
        // A separate Resources built with the given locale reads the string in that language
        // rather than the app's current one.
        Resources resources = new Resources(AppContext.get().getAssets(), AppContext.get().getResources().getDisplayMetrics(), configuration);
        return resources.getString(R.string.mto_current_location);
    }

    private String getFileName(City city) {
        return city.getId() + ".dat";
    }

    public static CityManager getInstance() {

        if(sSharedInstance == null) {
            sSharedInstance = new CityManager();
        }

        return sSharedInstance;
    }

    /**
     * Move the city in the list
     *
     * @param city     The city to move
     * @param position The position to move the city to
     * @return boolean True if the move was ok.
     */
    private boolean moveCityTo(@NonNull City city, int position) {
        // The current location may only go to index 0; returning false keeps callers from saving
        // the order.
        if (city.getId().equals(sCurrentLocationCity.getId()) && position != 0) {
            // If the city is the current location city, it must always be the first.
            Twig.w("CityManager", " : Can't move current location");
            return false;
        }
        // Lookup uses City.equals; a city not in the list is not moved.
        int oldPosition = mSavedCities.indexOf(city);
        if (oldPosition == -1) {
            return false;
        }
        mSavedCities.remove(oldPosition);
        mSavedCities.add(position, city);
        return true;
    }

    private void removeCityFolder(@NonNull City city) {
        FileManager.getInstance().removeFolder(city.getId());
    }

    private void saveCityOrder() {
        String cityOrder = "";
        for (City city : mSavedCities) {
            // Every id is followed by a comma, e.g. "-1,12,"; an empty list stores "".
            cityOrder += city.getId() + ",";
        }
        mPreferences.edit().putString(KEY_CITY_ORDER, cityOrder).apply();
    }

    private void saveOrUpdateCityFile(@NonNull City city) {
        FileManager.getInstance().updateCityFile(city.getId(), getFileName(city), city);
    }

    /**
     * New cities go to the end; the file is written before the order.
     */
    public void addCity(@NonNull City city) {
        mSavedCities.add(city);
        saveOrUpdateCityFile(city);
        saveCityOrder();
    }

    public void clear() {
        // Clears memory only; city files and the stored order stay.
        mSavedCities.clear();
    }

    /**
     * Return all the saved cities, including the current device location.
     * @return List of saved cities.
     */
    public List<City> getSavedCities() {
        // Returns the live list, so changes by callers change this manager's state.
        return mSavedCities;
    }

    /**
     * Return all the cities saved city except the current device location.
     * @return List of city saved by the user.
     */
    @NonNull
    public List<City> getSavedCitiesNoCurrentLocation() {
        List<City> savedCitiesCopy = new ArrayList<>(mSavedCities);
        // Removes by equals against the shared current location instance.
        savedCitiesCopy.remove(sCurrentLocationCity);
        return savedCitiesCopy;
    }

    public int getPosition(@NonNull City city) {
        int position = getPosition(city.getId());
        // This overload reports a missing city as -1, not POSITION_NONE.
        return position == POSITION_NONE ? -1 : position;
    }

    public int getPosition(String cityId) {
        if (cityId == null) return POSITION_NONE;
        for (int i = 0; i < mSavedCities.size(); i++) {
            if (cityId.equals(mSavedCities.get(i).getId())) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    /**
     * Gets the position of the city in the list without the current location, or POSITION_NONE if it is not saved.
     *
     * @param cityId The city id to look for
     * @return int The index of the city in the list
     */
    public int getPositionNoCurrentLocation(String cityId) {
        if (cityId == null) return POSITION_NONE;
        List<City> itemsCopy = new ArrayList<>(mSavedCities);
        itemsCopy.remove(sCurrentLocationCity);
        for (int i = 0; i < itemsCopy.size(); i++) {
            if (cityId.equals(itemsCopy.get(i).getId())) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    public City getCityFromId(String id) {
        if(id == null || id.isEmpty()) {
            return null;
        }

        // The id is matched before the list is searched, so the shared instance is returned even
        // if a loaded copy with the same id is saved.
        if(id.equals(sCurrentLocationCity.getId())) {
            return sCurrentLocationCity;
        }

        for (City city : mSavedCities) {
            if(city.getId().equals(id)) {
                return city;
            }
        }

        return null;
    }

    public City getCurrentLocationCity() {
        return sCurrentLocationCity;
    }

    public void initialize() {
        BusProvider.getBus().register(this);
    }

    /**
     * Move the city at the given position.
     *
     * @param city          The city to move
     * @param toItemsCopyPosition The position to move the city to
     */
    public void moveCity(@NonNull City city, int toItemsCopyPosition) {
        if (moveCityTo(city, toItemsCopyPosition)) {
            saveCityOrder();
        }
    }

    @Subscribe
    public void onLocaleChange(EventLocaleChanged event) {
        //Update the current location city name
        String localeCity = getCityNameInLocale(event.getLocale());
        // Renames the shared instance and rewrites its file; the saved order is unchanged.
        sCurrentLocationCity.setName(localeCity);
        saveOrUpdateCityFile(sCurrentLocationCity);
    }

    public void removeCity(@NonNull City city) {
        mSavedCities.remove(city);
        removeCityFolder(city);
        saveCityOrder();
    }

    public boolean hasCity(@NonNull City city) {
        return mSavedCities.contains(city);
    }

    public void clearSavedCities() {
        // Every folder is deleted, including the current location's, and the stored order becomes
        // "".
        for (City city : mSavedCities) {
            removeCityFolder(city);
        }
        mSavedCities.clear();
        saveCityOrder();
    }

    public void setWizardCity(@Nullable City city) {
        mWizardCity = city;
    }

    @Nullable
    public City getWizardCity() {
        return mWizardCity;
    }
}
