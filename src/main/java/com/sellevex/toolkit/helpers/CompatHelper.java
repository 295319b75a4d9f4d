/*
 * Two static wrappers that call the View and ViewTreeObserver methods directly, giving callers one
 * place for these calls; the private constructor blocks instances.
 */
package com.sellevex.toolkit.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;

public final class CompatHelper {

    private CompatHelper() {
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
