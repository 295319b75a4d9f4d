/*
 * getItemOffsets and onDraw split the work. The first reserves a strip after each child, as tall
 * as the divider's intrinsic height for a vertical list or as wide as its intrinsic width
 * otherwise. The second paints the drawable into that strip for every attached child. Both read
 * mDivider, so a null drawable removes the space and also skips drawing.
 */
package be.galsavo.kmi.meteo.gui.views.others;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider after every item: below it for a VERTICAL list, to its right for a HORIZONTAL
 * one. The drawable is the theme's android:listDivider unless set.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with RecyclerView.VERTICAL; any other value takes the horizontal branch in
     * both callbacks.
     */
    private final int mOrientation;
    private Drawable mDivider;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // The TypedArray is pooled, so it is recycled as soon as the one drawable is read; a theme
        // without the attribute leaves mDivider null.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        mDivider = drawable;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the offsets set in getItemOffsets. For a child whose bottom is
            // 200 with a divider 2 high, bounds.bottom is 202 and the divider fills 200 to 202.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (mOrientation == RecyclerView.VERTICAL) {
                // Adding the translation keeps the divider attached to a child that is being
                // animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - mDivider.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - mDivider.getIntrinsicWidth(), parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            outRect.setEmpty();
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
