/*
 * Hosts either the app-language or the forecast-language fragment, chosen by the Mode name that
 * createIntent stores as an extra. The activity rebuilds itself when an EventLocaleChanged reaches
 * its Otto subscriber method.
 */
package be.galsavo.kmi.meteo.gui.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.events.EventLocaleChanged;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.gui.fragments.settings.ForecastLanguagesFragment;
import be.galsavo.kmi.meteo.gui.fragments.settings.appLanguage.AppLanguageFragment;

import com.squareup.otto.Subscribe;

public class LanguagesActivity extends SingleFragmentActivity {

    private static String EXTRA_MODE = "MODE";

    public static Intent createIntent(Activity activity, Mode mode) {
        Intent intent = new Intent(activity, LanguagesActivity.class);
        // The enum is sent by name, so createFragment turns it back with Mode.valueOf; renaming a
        // constant breaks intents built with the old name.
        intent.putExtra(EXTRA_MODE, mode.name());
        return intent;
    }

    public enum Mode {
        APP_LANGUAGE, FORECAST_LANGUAGE
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        BaseBundle extras = getIntent().getExtras();
        if (extras == null) {
            return ForecastLanguagesFragment.newInstance();
        }
        // With no extras at all the forecast fragment is shown, but extras lacking MODE default to
        // APP_LANGUAGE; an unknown name makes valueOf throw IllegalArgumentException.
        Mode mode = Mode.valueOf(extras.getString(EXTRA_MODE, Mode.APP_LANGUAGE.name()));
        return mode == Mode.APP_LANGUAGE ? AppLanguageFragment.Companion.newInstance() : ForecastLanguagesFragment.newInstance();
    }


    @Subscribe
    public void onLocaleChange(EventLocaleChanged eventLocaleChanged) {
        // recreate rebuilds the activity and its fragment so that their text reloads for the new
        // locale.
        recreate();
    }
}
