/*
 * Robolectric tests of account handling, built on AppTest, which supplies sServer and waitFor. The
 * main test drives MainActivity and AccountActivity and hands activity results back through
 * runForResult. After each sign-in, sign-out and deletion it checks both the on-screen label and
 * the device link recorded by sServer. The second test checks only FirebaseUtil's mapping from
 * sign-in provider to account type.
 */
package be.galsavo.kmi.meteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.activities.settings.AccountActivity;
import be.galsavo.kmi.meteo.utils.FirebaseUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    @Test
    public void signInShowsTheNameThenSignOutAndDeleteUnlinkTheDevice() throws Exception {
        // Marks the wizard done so MainActivity opens straight into the app instead of starting
        // WizardActivity, as it does in the first-run test.
        WizardManager.getInstance().setHasFinishWizard(true);
        // Waits for a device id, since every link check below is keyed on it.
        MainActivity main = settings(() -> NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId() != null);
        String device = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();
        main.findViewById(R.id.mto_fragment_settings_logout_picker_view).performClick();
        // The click only records the intent; building the activity from that intent is what runs
        // AccountActivity.
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TextView name = account.get().findViewById(R.id.mto_fragment_account_username);

        signIn(account.get(), "ann@example.org", "Ann");
        waitFor(() -> name.getText().toString().equals("Sign out Ann"));
        // The link holds display name, email and account type. A sign-in with email and name gives
        // the type own.
        assertEquals("{\"dn\":\"Ann\",\"em\":\"ann@example.org\",\"at\":\"own\"}", sServer.linkOf(device).toString());

        account.get().findViewById(R.id.mto_fragment_account_logout).performClick();
        confirm();
        waitFor(() -> name.getText().toString().equals("Sign in"));
        assertNull(sServer.linkOf(device));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        signIn(account.get(), "bob@example.org", "Bob");
        waitFor(() -> name.getText().toString().equals("Sign out Bob"));
        // The account screen is closed so that the deletion runs from the settings row of main.
        account.pause().stop().destroy();
        main.findViewById(R.id.mto_fragment_settings_delete_account_picker_view).performClick();
        confirm();
        waitFor(() -> sServer.linkOf(device) == null);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        SharedPreferences user = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.USER);
        // A fresh MainActivity is built only once USER_LOGGED_IN reads false; the default of true
        // keeps a missing key from passing early.
        TextView row = settings(() -> !user.getBoolean("USER_LOGGED_IN", true))
                .findViewById(R.id.mto_fragment_settings_logout_picker_view).findViewById(R.id.mto_view_picker_text_view);
        assertEquals("Sign in", row.getText().toString());
    }

    /**
     * A plain Application replaces the app class, so none of its startup runs; only the static
     * mapping is tested.
     */
    @Test
    @Config(application = Application.class)
    public void accountTypeComesFromTheSignInProvider() {
        // The fourth constructor argument is the provider id that selects the type.
        assertEquals("google", FirebaseUtil.getUserAccountType(new FirebaseUser("u", "e", "n", "google.com")).getName());
        assertEquals("own", FirebaseUtil.getUserAccountType(new FirebaseUser("u", "e", "n", "password")).getName());
        assertEquals("firebase", FirebaseUtil.getUserAccountType(new FirebaseUser("u", "e", "n", "phone")).getName());
    }

    /** Opens the app, waits until it is ready, then goes to the settings tab. */
    private static MainActivity settings(BooleanSupplier ready) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(ready);
        ((BottomNavigationView) main.findViewById(R.id.mto_activity_main_navigation)).setSelectedItemId(R.id.navigation_settings);
        // Idling the main looper after selecting the tab runs the pending fragment work, so the
        // caller can find the settings views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Accepts the terms, then signs in on the sign-in stand-in, handing each result back. */
    private static void signIn(Activity account, String email, String name) throws Exception {
        // The same button starts sign-in when signed out, and two activities follow in order: the
        // terms screen, then the sign-in form.
        account.findViewById(R.id.mto_fragment_account_logout).performClick();
        runForResult(account, cgu -> cgu.findViewById(R.id.cgu_button_accept).performClick());
        runForResult(account, signIn -> {
            // The form is the first child of the content root. Its children 1 and 2 take the email
            // and the name, child 3 submits, and child 0 is not touched.
            ViewGroup form = (ViewGroup) ((ViewGroup) signIn.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) form.getChildAt(1)).setText(email);
            ((EditText) form.getChildAt(2)).setText(name);
            form.getChildAt(3).performClick();
        });
    }

    private static void runForResult(Activity account, Consumer<Activity> user) throws Exception {
        Intent intent = shadowOf(account).getNextStartedActivityForResult().intent;
        // The activity class is loaded by the name in the intent and started with that intent.
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        user.accept(next);
        ShadowActivity shadow = shadowOf(next);
        // The result is read only after user has acted, then delivered to account as the system
        // would deliver it.
        shadowOf(account).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /**
     * Presses the positive button of the most recent dialog, which must be a MaterialDialog.
     */
    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }
}
