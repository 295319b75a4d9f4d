/*
 * Checks whether Google Play services is usable on the device, logs the outcome through Twig, and
 * can show Play services' own error dialog when it is not. The public check takes an optional
 * activity: with one, a failure also goes through showErrorDialog. The no-argument overload checks
 * without showing any UI.
 */
package be.galsavo.kmi.meteo.common.utils;

import android.app.Dialog;
import android.app.FragmentManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.ErrorDialogFragment;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.sellevex.toolkit.twig.Twig;
import com.sellevex.toolkit.ui.AppContext;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class GmsUtils {

    /**
     * @return A bool indicating whether Google Play services is available.
     */
    public static boolean checkGoogleServicesAvailability(@Nullable final FragmentActivity fragmentActivity) {
        // Check that Google Play services is available
        final int result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppContext.get());
        // Any result other than SUCCESS counts as a failure; the switch only picks the log
        // message, and unknown codes fall to the generic one before false is returned.
        if (result != ConnectionResult.SUCCESS) {
            switch (result) {
                case (ConnectionResult.SERVICE_MISSING):
                    Twig.e("MerchantsMapActivity", "checkGoogleServicesAvailability(): Google Play services missing");
                    break;
                case (ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED):
                    Twig.e("MerchantsMapActivity", "checkGoogleServicesAvailability(): Google Play services update required");
                    break;
                case (ConnectionResult.SERVICE_DISABLED):
                    Twig.e("MerchantsMapActivity", "checkGoogleServicesAvailability(): Google Play services disabled");
                    break;
                default:
                    Twig.e("MerchantsMapActivity", "checkGoogleServicesAvailability(): Google Play services error");
                    break;
            }

            // An error occurred! We need to show the appropriate error dialog.
            if (fragmentActivity != null)
                showErrorDialog(fragmentActivity, result);

            return false;
        } else {
            // Google Play services was found!
            final String text = "checkGoogleServicesAvailability(): Google Play services is available.";
            Twig.e("MerchantsMapActivity", text);
            return true;
        }
    }

    // Show the Play services error dialog inside a DialogFragment
    private static void showErrorDialog(final FragmentActivity fragmentActivity, final int errorCode) {
        // The error code is also passed as the request code for the dialog's resolution activity.
        final Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(errorCode, fragmentActivity, errorCode);
        // When no dialog is returned, nothing is shown and the caller still gets false.
        if (errorDialog != null) {
            final ErrorDialogFragment errorFragment = ErrorDialogFragment.newInstance(errorDialog);
            // The framework FragmentManager is used rather than the AndroidX one, because this
            // ErrorDialogFragment is a framework DialogFragment.
            final FragmentManager fragmentManager = fragmentActivity.getFragmentManager();
            errorFragment.show(fragmentManager, "Location Updates");
        }
    }

    public static boolean checkGoogleServicesAvailability() {
        return checkGoogleServicesAvailability(null);
    }

}
