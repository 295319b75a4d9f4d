/*
 * Stores one boolean in the default shared preferences recording whether the setup wizard was
 * finished. It reads false until setHasFinishWizard stores a value.
 */
package be.galsavo.kmi.meteo.common.managers.generals;

import android.content.SharedPreferences;

public class WizardManager {

    private static final String HAS_FINISH_WIZARD = "has_finish_wizard";
    private static WizardManager sSharedInstance;
    private final SharedPreferences mPreferences;

    private WizardManager() {
        mPreferences = PreferencesManager.getInstance().getPreferences();
    }

    public static WizardManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new WizardManager();
        }
        return sSharedInstance;
    }

    public boolean hasFinishWizard() {
        return mPreferences.getBoolean(HAS_FINISH_WIZARD, false);
    }

    public void setHasFinishWizard(boolean hasFinish) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // hasFinishWizard sees the new value immediately.
        mPreferences.edit().putBoolean(HAS_FINISH_WIZARD, hasFinish).apply();
    }
}
