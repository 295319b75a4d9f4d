package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.Environment;
import be.galsavo.kmi.meteo.common.managers.generals.EnvironmentPrefManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.HelpActivity;
import be.galsavo.kmi.meteo.gui.activities.InfoActivity;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jakewharton.processphoenix.ProcessPhoenix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InfoSettingsTest extends AppTest {

    @Test
    public void linksAndFiveTapsOnTheVersionSwitchTheEnvironment() {
        // Set before MainActivity is built, so its setup runs with the wizard already flagged as
        // finished.
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_settings);
        // The settings fragment's rows only exist after the tab selection has taken effect, so the
        // click waits until the info row can be found.
        waitFor(() -> main.findViewById(R.id.mto_fragment_settings_info_picker_view) != null);
        main.findViewById(R.id.mto_fragment_settings_info_picker_view).performClick();
        // In Robolectric the row's click only records an intent; the InfoActivity is built from
        // that recorded intent rather than launched.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView version = info.findViewById(R.id.mto_fragment_info_copyright_text_view);
        assertEquals("Version 4.4.9 (242611337)", version.getText().toString());
        Intent help = tap(info, R.id.mto_fragment_info_help_button);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        // the help screen turned on its last page shows that page again
        ActivityController<HelpActivity> helpScreen = Robolectric.buildActivity(HelpActivity.class, help).setup();
        ((ViewPager) helpScreen.get().findViewById(R.id.mto_activity_help_pager)).setCurrentItem(2);
        // recreate tears the activity down and rebuilds it from saved state; idling the looper
        // lets the pager restore before index 2, the third page, is read back.
        helpScreen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) helpScreen.get().findViewById(R.id.mto_activity_help_pager)).getCurrentItem());
        // getNextStartedActivity consumes the queued intent, so each tap's intent has to be
        // checked before the next tap.
        Intent contact = tap(info, R.id.mto_fragment_info_contact_button);
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals(info.getString(R.string.mto_info_contact_url), contact.getDataString());

        // Four taps leave the counter one short of the trigger, so no dialog may be showing yet;
        // the fifth tap below opens the confirmation dialog.
        for (int i = 0; i < 4; i++) {
            tap(info, R.id.mto_fragment_info_copyright_text_view);
        }
        assertNull(ShadowDialog.getLatestDialog());
        tap(info, R.id.mto_fragment_info_copyright_text_view);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Environment.DEV, EnvironmentPrefManager.get());
        // Confirming restarts the app through ProcessPhoenix, which shows up as the next activity
        // the info screen started.
        assertEquals(ProcessPhoenix.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps as a user does, one at a time (the click handlers ignore taps until the looper runs). */
    private static Intent tap(InfoActivity info, int id) {
        info.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(info).getNextStartedActivity();
    }
}
