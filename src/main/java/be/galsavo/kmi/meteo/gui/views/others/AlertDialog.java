/*
 * A preconfigured MaterialDialog builder that asks the user to confirm leaving an activity. It
 * sets the given title and content strings, fixed colours and the standard positive and negative
 * labels. Pressing the positive button closes the activity given to the constructor. The caller
 * still has to build and show the dialog.
 */
package be.galsavo.kmi.meteo.gui.views.others;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import be.galsavo.kmi.meteo.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class AlertDialog extends MaterialDialog.Builder {

    public AlertDialog(@NonNull final Activity activity, @StringRes int title, @StringRes int content) {
        super(activity);

        // The positive and negative colours are resolved to colour values here through the
        // activity's resources, while the other colours are passed as resource ids for the builder
        // to resolve.
        super.title(title)
                .content(content)
                .positiveColor(activity.getResources().getColor(R.color.mto_medium_blue))
                .negativeColor(activity.getResources().getColor(R.color.dark_gray))
                .positiveText(R.string.mto_notifications_alert_positive)
                .negativeText(R.string.mto_notifications_alert_negative)
                .titleColorRes(R.color.mto_warning_color_2)
                .contentColorRes(R.color.light_gray)
                .backgroundColorRes(R.color.mto_white)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Runs the default positive handling before finishing the activity that
                        // owns the dialog.
                        super.onPositive(dialog);
                        activity.finish();
                    }
                });
    }

}
