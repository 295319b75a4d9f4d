/*
 * Shows colored Material Snackbars for info, success, warning and error messages. The show*
 * helpers resolve a string resource when given one and pass the message to either show or
 * showInto. show displays a normal snackbar. showInto inserts the snackbar view into a given
 * ViewGroup and empties that group after 2750 ms. getSnackBar derives text and action colors from
 * the background color. setTextColor colors one substring of a TextView.
 */
package be.galsavo.kmi.meteo.utils;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import be.galsavo.kmi.meteo.R;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    /**
     * Only warning colors 0 to 2 get their own pair. Any other color, including
     * mto_warning_color_3 used by showErrorCancel and the showErrorInto helpers, gets white text
     * with a black action.
     */
    private static Snackbar getSnackBar(@NonNull View view, String message, @ColorRes int colorId, int duration) {

        int textColor = 0;
        int buttonTextColor = 0;
        switch (colorId) {
            case R.color.mto_warning_color_0:
                buttonTextColor = R.color.mto_white;
                textColor = R.color.mto_white;
                break;
            case R.color.mto_warning_color_1:
                buttonTextColor = R.color.mto_black;
                textColor = R.color.mto_black;
                break;
            case R.color.mto_warning_color_2:
                buttonTextColor = R.color.mto_white;
                textColor = R.color.mto_black;
                break;

            default:
                buttonTextColor = R.color.mto_black;
                textColor = R.color.mto_white;
                break;
        }

        Snackbar snackBar = Snackbar.make(view, message, duration)
                .setActionTextColor(view.getContext().getResources()
                        .getColor(buttonTextColor));
        View sbView = snackBar.getView();

        sbView.setBackgroundColor(view.getContext().getResources().getColor(colorId));
        // snackbar_text is the Material library's id for the message TextView inside the
        // snackbar's layout.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(view.getContext().getResources().getColor(textColor));

        return snackBar;
    }

    /**
     * Set a part of a {@link TextView} in the desired color
     *
     * @param view      the {@link TextView} to alter
     * @param fullText  the full text to be shown
     * @param textToAlt the text to change color
     * @param color     the color to set
     */
    public static void setTextColor(TextView view, String fullText, String textToAlt, int color) {
        // Setting the text with BufferType.SPANNABLE makes getText return a Spannable, which the
        // cast below relies on.
        view.setText(fullText, TextView.BufferType.SPANNABLE);
        Spannable s = (Spannable) view.getText();
        // Only the first occurrence is colored. Example: fullText "Read more" with textToAlt
        // "more" spans 5 to 9. If textToAlt is absent, indexOf gives -1 and setSpan rejects the
        // negative start.
        int start = fullText.indexOf(textToAlt);
        s.setSpan(new ForegroundColorSpan(color), start, start + textToAlt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Snackbar as an overlay
     *
     * @param view     a view holding the snackbar
     * @param message  the text to show
     * @param colorId  the background color
     */
    public static Snackbar show(View view, String message, @ColorRes int colorId, int duration) {
        // A null view returns null and shows nothing, so callers of show and its String-based
        // wrappers must accept a null result.
        if (view == null) {
            return null;
        }

        Snackbar snackBar = getSnackBar(view, message, colorId, duration);

        snackBar.show();
        return snackBar;
    }

    /**
     * The view is dereferenced for getContext before show's null check, so the resource-based
     * helpers need a non-null view.
     */
    public static Snackbar showError(View view, @StringRes int messageRes) {
        return showError(view, view.getContext().getString(messageRes));
    }

    public static Snackbar showErrorCancel(View view, String message) {
        // Color 3 falls to the default branch: white text with a black action, shown for
        // LENGTH_LONG.
        return show(view, message, R.color.mto_warning_color_3, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showErrorInto(ViewGroup view, @StringRes int messageRes) {
        return showErrorInto(view, view.getContext().getString(messageRes));
    }

    public static Snackbar showErrorWithCode(View view, @StringRes int messageRes, int code) {
        // messageRes must contain a format placeholder for code, which getString(int, Object...)
        // fills in.
        return showError(view, view.getContext().getString(messageRes, code));
    }

    public static Snackbar showInfo(View view, @StringRes int messageRes) {
        return showInfo(view, view.getContext().getString(messageRes));
    }

    public static Snackbar showInfoInto(ViewGroup view, @StringRes int messageRes) {
        return showInfoInto(view, view.getContext().getString(messageRes));
    }

    /**
     * Adds the snackbar view into the given group and clears the group afterwards
     */
    public static Snackbar showInto(final ViewGroup view, String message, @ColorRes int colorId) {
        // snackBar.show() is never called here; the snackbar's view is attached directly as a
        // child of the group, and the view must not be null.
        Snackbar snackBar = getSnackBar(view, message, colorId, Snackbar.LENGTH_LONG);

        view.addView(snackBar.getView());

        // Each call schedules its own clear, so a second message added within 2750 ms of the first
        // is removed by the first call's timer.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // removeAllViews removes every child of the group, not only the snackbar, so the
                // group must hold nothing else.
                view.removeAllViews();
            }
        }, 2750L); // as long as Snackbar.LENGTH_LONG shows

        return snackBar;
    }

    public static Snackbar showSuccess(View view, @StringRes int messageRes) {
        return showSuccess(view, view.getContext().getString(messageRes));
    }

    public static Snackbar showWarning(View view, @StringRes int messageRes) {
        return showWarning(view, view.getContext().getString(messageRes));
    }

    public static Snackbar showError(View view, String message) {
        // Color 2 gives black text with a white action.
        return show(view, message, R.color.mto_warning_color_2, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showErrorInto(ViewGroup view, String message) {
        // Inline errors use color 3, which takes the default colors: white text and a black
        // action.
        return showInto(view, message, R.color.mto_warning_color_3);
    }

    public static Snackbar showInfo(View view, String message) {
        // Info and success look the same: color 0 with white text and action.
        return show(view, message, R.color.mto_warning_color_0, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showInfoInto(ViewGroup view, String message) {
        // Inline info uses color 1 with black text and action.
        return showInto(view, message, R.color.mto_warning_color_1);
    }

    public static Snackbar showSuccess(View view, String message) {
        return show(view, message, R.color.mto_warning_color_0, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showWarning(View view, String message) {
        // Warning uses color 1, black text and action, for LENGTH_LONG.
        return show(view, message, R.color.mto_warning_color_1, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showSuccess(View view, String message, int duration) {
        // Same colors as the two-argument showSuccess, but duration is passed through, for example
        // Snackbar.LENGTH_SHORT or LENGTH_INDEFINITE.
        return show(view, message, R.color.mto_warning_color_0, duration);
    }
}
