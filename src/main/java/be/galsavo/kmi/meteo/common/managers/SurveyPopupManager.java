/*
 * Decides whether a survey popup, identified by a string key, may be shown, using a per-key long
 * kept as JSON under "SURVEY_POPUPS" in the SURVEY_POPUP preference file. Each write stores the
 * whole map again, and each check reloads it from preferences first, so the shared instance
 * follows what was last saved.
 */
package be.galsavo.kmi.meteo.common.managers;

import android.content.SharedPreferences;

import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SurveyPopupManager {

	private static SurveyPopupManager sSharedInstance;

	/**
	 * Status values that are not timestamps: 0 allows showing, while -1 and -2 block for good; any
	 * other value is read as a time in epoch milliseconds.
	 */
	public static long DEFAULT_STATUS = 0L;
	public static long NEVER_STATUS   = -1L;
	public static long ANSWERED_STATUS   = -2L;

	private static long TIME_BETWEEN_SURVEYS  =  TimeUnit.HOURS.toMillis(24L);

	private Map<String, Long> mPopupStatuses;
	private Gson mGson;

	private SurveyPopupManager() {
		mPopupStatuses = new HashMap<>(0);
		mGson = new GsonBuilder().create();
		retrievePreferences();
	}

	public static SurveyPopupManager getInstance() {
		if (sSharedInstance == null) {
			sSharedInstance = new SurveyPopupManager();
		}
		return sSharedInstance;
	}

	private Map<String, Long> getPopupStatuses() {
		retrievePreferences();
		return mPopupStatuses;
	}
	
	/**
	 * Replaces the whole map with the stored one; when nothing is stored yet, the current map is
	 * kept.
	 */
	private void retrievePreferences() {
		SharedPreferences preferences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SURVEY_POPUP);
		String jsonPopupMap = preferences.getString("SURVEY_POPUPS", null);
		
		if(jsonPopupMap != null) {
			Type mapType = new TypeToken<Map<String, Long>>(){}.getType();
			mPopupStatuses = mGson.fromJson(jsonPopupMap, mapType);
		}
	}
	
	private void updatePreferences() {
		SharedPreferences preferences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.SURVEY_POPUP);
		preferences.edit()
				.putString("SURVEY_POPUPS", mGson.toJson(mPopupStatuses))
				.apply();
	}

	public void addPopupToSet(String key, long value) {
		mPopupStatuses.put(key, value);
		updatePreferences();
	}

	public boolean canShow(String key) {
		boolean canShow = true;
		Map<String, Long> popupStatuses = getPopupStatuses();
		if (popupStatuses.containsKey(key)) {
			long value = popupStatuses.get(key);
			if (value == DEFAULT_STATUS) {
				canShow = true;
			} else {

				if (value == NEVER_STATUS || value == ANSWERED_STATUS) {
					canShow = false;
				}else if(System.currentTimeMillis() < (value + TIME_BETWEEN_SURVEYS)) {
					canShow = false;
				}
			}
		} else {
			canShow = true;
		}
		return canShow;
	}

}
