/*
 * Every setter stores its value and calls invalidate, so onDraw always paints from the latest
 * count, current index, colours and icons. onDraw places the markers mSpacing apart, centre to
 * centre, with the whole row centred in the view. It reuses the single mPaint for every dot and
 * recolours it per dot.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Page indicator: one dot per page in a centred row, the current page in the fill colour and the
 * others in the page fill colour. The first page can be drawn as an icon instead, with one icon
 * for the inactive and one for the active state.
 */
public class CircleIndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are fixed in density-independent units at construction: a 3 dp radius and 12 dp
     * between centres, for example 9 px and 36 px at density 3.
     */
    private final float mRadius;
    private final float mSpacing;
    private int mTotalCount;
    /**
     * Not range-checked: an index outside 0 to mTotalCount - 1 leaves no marker drawn as current.
     */
    private int mCurrentItem;
    @ColorInt
    private int mFillColor;
    @ColorInt
    private int mPageFillColor;
    private Drawable mFirstIconInactive;
    private Drawable mFirstIconActive;

    public CircleIndicatorView(Context context) {
        this(context, null);
    }

    public CircleIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mSpacing = 12 * density;
    }

    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public void setFillColor(@ColorInt int fillColor) {
        mFillColor = fillColor;
        invalidate();
    }

    public void setPageFillColor(@ColorInt int pageFillColor) {
        mPageFillColor = pageFillColor;
        invalidate();
    }

    public void setFirstIconDrawable(@DrawableRes int inactive, @DrawableRes int active) {
        mFirstIconInactive = AppCompatResources.getDrawable(getContext(), inactive);
        mFirstIconActive = AppCompatResources.getDrawable(getContext(), active);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the row. With width 300 px, five dots and spacing 12 px, startX = 150 - 4 * 12 /
        // 2 = 126, so the dots sit at 126, 138, 150, 162 and 174. A count of zero draws nothing.
        float startX = getWidth() / 2f - (mTotalCount - 1) * mSpacing / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mTotalCount; i++) {
            float cx = startX + i * mSpacing;
            boolean current = i == mCurrentItem;
            // Only index 0 can take an icon; when the icon for its state is null, index 0 falls
            // back to a plain dot.
            Drawable icon = i == 0 ? (current ? mFirstIconActive : mFirstIconInactive) : null;
            if (icon != null) {
                // The icon is a square one spacing wide, centred on the dot position, so its edge
                // reaches halfway to the next dot's centre.
                int half = Math.round(mSpacing / 2f);
                icon.setBounds(Math.round(cx) - half, Math.round(cy) - half, Math.round(cx) + half, Math.round(cy) + half);
                icon.draw(canvas);
            } else {
                mPaint.setColor(current ? mFillColor : mPageFillColor);
                canvas.drawCircle(cx, cy, mRadius, mPaint);
            }
        }
    }
}
