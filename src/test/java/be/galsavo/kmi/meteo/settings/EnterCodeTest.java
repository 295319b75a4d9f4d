/*
 * Walks the code-entry path from the settings tab to the info screen and then to the code screen.
 * Input is filtered and short codes are blocked. A refused code keeps the screen open with a
 * snackbar, and an accepted code finishes it with RESULT_OK. The test hands that result back to
 * the info screen, which must then show its own snackbar. snackbar advances the main looper in 100
 * ms steps until a snackbar text view appears.
 */
package be.galsavo.kmi.meteo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galsavo.kmi.meteo.AppTest;
import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.EnterCodeActivity;
import be.galsavo.kmi.meteo.gui.activities.InfoActivity;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnterCodeTest extends AppTest {

    @Test
    public void shortAndRefusedCodesStayAndAcceptedCodeIsShownByInfo() {
        WizardManager.getInstance().setHasFinishWizard(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_settings);
        waitFor(() -> main.findViewById(R.id.mto_fragment_settings_info_picker_view) != null);
        main.findViewById(R.id.mto_fragment_settings_info_picker_view).performClick();
        // Each screen is built from the intent the previous one started.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.mto_fragment_info_enter_code_button).performClick();
        Intent request = shadowOf(info).getNextStartedActivity();
        EnterCodeActivity code = Robolectric.buildActivity(EnterCodeActivity.class, request).setup().get();
        EditText edit = code.findViewById(R.id.enter_code_edit);
        TextView validate = code.findViewById(R.id.mto_enter_code_validate);

        edit.setText("2a4-2");
        // Non-digits are dropped as they are typed: "2a4-2" keeps "242".
        assertEquals("242", edit.getText().toString());
        // Three digits leave validate disabled.
        assertFalse(validate.isEnabled());
        // The done key on a short code keeps the switcher on its first child.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(0, ((ViewAnimator) code.findViewById(R.id.enter_code_switcher)).getDisplayedChild());

        edit.setText("9999");
        validate.performClick();
        // A refused code shows a snackbar and leaves the screen open.
        assertEquals("Unknown code.", snackbar(code));
        assertFalse(code.isFinishing());

        edit.setText("2424");
        validate.performClick();
        // Each check advances the looper 100 ms, until the accepted code has finished the screen.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return code.isFinishing();
        });
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // The code screen's result is passed to the info screen by hand, with the request intent
        // that started it.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, shadowOf(code).getResultIntent());
        assertEquals("Code accepted: you are now an expert observer.", snackbar(info));
    }

    /**
     * Advances the looper in 100 ms steps until the activity shows a snackbar, then returns its
     * text.
     */
    private static String snackbar(Activity activity) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.findViewById(R.id.snackbar_text) != null;
        });
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }
}
