/*
 * Helpers that tint drawables, plus a check for window attachment. Both tint methods mutate the
 * drawable first, so the color filter does not reach other drawables that share its state.
 */
package com.sellevex.toolkit.helpers;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class ViewUtils {
    public static Drawable getTintedDrawable(
            Context context, @DrawableRes int drawableRes,
            @ColorRes int colorRes) {
        Drawable drawable = context.getResources().getDrawable(drawableRes).mutate();
        // SRC_IN paints the color through the drawable's alpha, replacing its original colors.
        drawable.setColorFilter(
                context.getResources().getColor(colorRes), PorterDuff.Mode.SRC_IN);

        return drawable;
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static Drawable tintImageViewDrawable(
            ImageView imageView, @ColorRes int colorRes) {
        Drawable drawable = imageView.getDrawable().mutate();
        // MULTIPLY blends the color with the existing pixels. The returned drawable is the
        // ImageView's own, so the tint shows there as well.
        drawable.setColorFilter(
                imageView.getResources().getColor(colorRes),
                PorterDuff.Mode.MULTIPLY);

        return drawable;
    }

}
