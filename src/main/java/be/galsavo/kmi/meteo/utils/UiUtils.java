/*
 * Static view helpers with no shared state: fading views in and out with a 250 ms accelerating
 * alpha animation, reading the theme's primary text colour, focusing a view and showing the
 * keyboard once its window has focus, and formatting a float amount with a unit suffix.
 */
package be.galsavo.kmi.meteo.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.sellevex.toolkit.helpers.UiHelper;

public class UiUtils {

    /**
     * Animates a view, fading it in
     *
     * @param view
     */
    public static void fadeIn(final View view) {
        // Visibility is set first because a view that is not VISIBLE is not drawn, so the fade
        // would play unseen.
        view.setVisibility(View.VISIBLE);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(250);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(fadeIn);
    }

    /**
     * Animates a view, fading it out
     *
     * @param view
     */
    public static void fadeOut(final View view) {
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(250);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        // The view stays visible while the alpha drops and is hidden only at the end; without this
        // it would snap back to full opacity once the animation finishes, and INVISIBLE keeps its
        // layout space.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        view.startAnimation(fadeOut);
    }

    public static int fetchTextColorPrimary(@NonNull Context context) {
        TypedValue typedValue = new TypedValue();
        // textColorPrimary is resolved through the context's theme; the array holds this one
        // attribute, so it is read at index 0.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[]{android.R.attr.textColorPrimary});
        // Falls back to 0, a transparent colour, when the theme does not define the attribute.
        int color = a.getColor(0, 0);
        // Recycling must come after the colour is read, since it hands the array back for reuse.
        a.recycle();
        return color;
    }

    public static void focusAndShowKeyboard(View anchor) {
        // Focus is requested first; the keyboard is shown only for a focused view in a focused
        // window, and if the view cannot take focus while the window has it, nothing happens.
        anchor.requestFocus();
        if (anchor.hasWindowFocus()) {
            if (anchor.isFocused()) {
                // Posting defers the keyboard call until the current UI work has finished.
                anchor.post(() -> UiHelper.showKeyboard(anchor.getContext(), anchor));
            }
        } else {
            // Without window focus, this waits for the first focus gain and then removes itself,
            // so later focus gains do not reopen the keyboard; isFocused is not checked again on
            // this path.
            anchor.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        anchor.post(() -> UiHelper.showKeyboard(anchor.getContext(), anchor));
                        anchor.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                    }
                }
            });
        }
    }

    @NonNull
    public static String formatWithSpacedZero(Float accum, String suffix) {
        String accumulation;
        // The null check comes first so the unboxing in accum == 0 is never reached with null;
        // only this branch puts a space before the suffix, e.g. 0 with "mm" gives "0 mm".
        if (accum == null || accum == 0) {
            accumulation = "0 " + suffix;
        } else if (accum.equals((float) accum.longValue())) {
            accumulation = String.format("%d%s", accum.longValue(), suffix);
        } else {
            // %s uses Float.toString, so 2.5 gives "2.5mm" but very small values such as 0.0001
            // come out in exponent form, "1.0E-4mm".
            accumulation = String.format("%s%s", accum, suffix);
        }
        return accumulation;
    }
}
