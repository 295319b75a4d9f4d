/*
 * Draws the data sets of a bar chart onto a Canvas. For each data set, and for each entry up to
 * the animated fraction, drawData computes an x position in value units and calls prepareBar.
 * prepareBar fills the shared mBarRect, and mBarShadow when shadows are on, in pixels through the
 * Transformer. drawData then paints those rects. The two rects are reused scratch state, so each
 * one must be drawn before the next prepareBar call overwrites it. getBarBounds applies the same
 * geometry to a new rect, without the animation phase.
 */
package com.github.mikephil.charting.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

public class BarRenderer {

    private float mSkew = 0.3f;
    private float mDepth = 0.3f;
    private boolean m3DEnabled = false;
    private boolean mDrawHighlightArrow = false;
    /**
     * When true, prepareBar also fills mBarShadow, and drawData paints it before the bar.
     */
    protected boolean mDrawBarShadow = false;
    /**
     * Swaps the results of getNegativeYOffset and getPositiveYOffset.
     */
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawValuesForWholeStack = true;

    /**
     * rect for drawing the bars
     */
    protected RectF mBarRect = new RectF();

    /**
     * rect for the shadow of the bars
     */
    protected RectF mBarShadow = new RectF();

    protected void drawData(BarData barData,
                            Transformer transformer,
                            int height,
                            float offsetBottom,
                            float offsetTop,
                            float animationPhaseX,
                            float animationPhaseY,
                            Canvas canvas, boolean isDrawChartInProgress,
                            boolean isDrawRealScrollPositionInProgress,
                            Paint paint) {
        ArrayList<BarDataSet> dataSets = barData.getDataSets();
        final int dataSetCount = barData.getDataSetCount();
        final float groupSpace = barData.getGroupSpace();

        for (int i = 0; i < dataSetCount; i++) {

            BarDataSet dataSet = dataSets.get(i);

            // A stack size of 1 means each entry is drawn as one plain bar.
            boolean isSingleValue = dataSet.getStackSize() == 1;

            ArrayList<BarEntry> yVals = dataSet.getYVals();

            // The animation phase limits how many entries are drawn. With 10 entries and a phase
            // of 0.45, j runs from 0 to 4, so 5 bars are drawn.
            for (int j = 0; j < dataSet.getEntryCount() * animationPhaseX; j++) {

                BarEntry entry = yVals.get(j);
                // Spreads the sets within a group. For xIndex 3, two sets, j 3, i 1 and groupSpace
                // 0.8, the result is 3 + 3 + 1 + 2.4 + 0.4 = 9.8.
                final float xPos = entry.getXIndex() + (((dataSetCount) - 1) * j) + i + (j * groupSpace) + groupSpace / 2f;
                final float val = entry.getVal();

                if (isSingleValue) {

                    prepareBar(transformer, animationPhaseY, height, offsetBottom, offsetTop, xPos, val, dataSet.getBarSpace());

                    // In scroll-position mode only the first entry of this set is prepared, and
                    // nothing is drawn. mBarRect keeps its pixel bounds, and the outer loop moves
                    // on to the next set.
                    if (isDrawRealScrollPositionInProgress) {
                        break;
                    } else {
                        // While the chart is still being drawn in progress, the bar geometry is
                        // computed but not painted.
                        if (!isDrawChartInProgress) {
                            if (mDrawBarShadow) {
                                paint.setColor(dataSet.getBarShadowColor());
                                canvas.drawRect(mBarShadow, paint);
                            }

                            paint.setColor(dataSet.getColor(j));
                            canvas.drawRect(mBarRect, paint);
                        }
                    }
                } else {

                    float[] vals = entry.getVals();

                    // An entry without stack values falls back to one bar in the set's first
                    // color.
                    if (vals == null) {

                        prepareBar(transformer, animationPhaseY, height, offsetBottom, offsetTop, xPos, val, dataSet.getBarSpace());

                        if (mDrawBarShadow) {
                            paint.setColor(dataSet.getBarShadowColor());
                            canvas.drawRect(mBarShadow, paint);
                        }

                        paint.setColor(dataSet.getColor(0));
                        canvas.drawRect(mBarRect, paint);
                    } else {

                        // Starts at the entry total so that each subtraction leaves the sum of the
                        // segments still to be drawn.
                        float remaining = entry.getVal();

                        if (mDrawBarShadow) {

                            prepareBar(transformer, animationPhaseY, height, offsetBottom, offsetTop, xPos, val, dataSet.getBarSpace());

                            paint.setColor(dataSet.getBarShadowColor());
                            canvas.drawRect(mBarShadow, paint);
                        }

                        // each stack segment reaches from the sum of the values after it to that sum plus its own value
                        for (int k = 0; k < vals.length; k++) {

                            float value = vals[k];
                            remaining -= value;

                            // Every rect starts at zero, so later segments paint over the lower
                            // part of earlier ones. With vals {2, 3} and a total of 5, the first
                            // bar spans 0 to 5 in color 0 and the second spans 0 to 3 in color 1.
                            prepareBar(transformer, animationPhaseY, height, offsetBottom, offsetTop, xPos, value + remaining, dataSet.getBarSpace());

                            paint.setColor(dataSet.getColor(k));
                            canvas.drawRect(mBarRect, paint);
                        }
                    }

                    // In the stacked path the break comes only after the first entry has been
                    // drawn.
                    if (isDrawRealScrollPositionInProgress) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the Bounding box of the specified Entry in the specified DataSet.
     * Returns null if the Entry could not be found in the charts data.
     */
    public RectF getBarBounds(Transformer transformer, BarData barData, BarEntry e) {

        RectF bounds = new RectF();

        BarDataSet set = barData.getDataSetForEntry(e);

        if (set == null)
            return null;

        float barspace = set.getBarSpace();
        final float y = e.getVal();
        final float x = e.getXIndex();

        // With x 4 and a bar space of 0.2, the bar spans from 4.1 to 4.9 in value units.
        final float left = x + barspace / 2f;
        final float right = x + 1f - barspace / 2f;
        // A negative value reaches from y up to zero, and a positive value reaches from zero up to
        // y.
        final float top = y >= 0 ? y : 0;
        final float bottom = y <= 0 ? y : 0;

        bounds.set(left, top, right, bottom);

        transformer.rectValueToPixel(bounds);

        return bounds;
    }

    protected float getNegativeYOffset(Paint mValuePaint, boolean isStackValue) {

        // Returns 1.5 times the text height of "8" when values are drawn above the bar, and -5dp
        // otherwise. getPositiveYOffset returns the same two values in reverse.
        return mDrawValueAboveBar ? Utils.calcTextHeight(mValuePaint, "8") * 1.5f : -Utils.convertDpToPixel(5f);
    }

    protected float getPositiveYOffset(Paint mValuePaint, boolean isStackValue) {

        return mDrawValueAboveBar ? -Utils.convertDpToPixel(5f) : Utils.calcTextHeight(mValuePaint, "8") * 1.5f;
    }

    protected void prepareBar(Transformer transformer, float animationPhaseY, int height, float offsetBottom, float offsetTop, float xPos, float yPos, float barSpace) {

        // The bar takes its slot of width 1, minus half the bar space on each side.
        float barSpaceHalf = barSpace / 2f;

        final float left = xPos + barSpaceHalf;
        final float right = xPos + 1f - barSpaceHalf;
        final float top = yPos >= 0 ? yPos : 0;
        final float bottom = yPos <= 0 ? yPos : 0;
        mBarRect.set(
                left,
                top,
                right,
                bottom
        );
        // The conversion uses the Y animation phase, unlike the plain conversion in getBarBounds.
        transformer.rectValueToPixel(mBarRect, animationPhaseY);
        if (mDrawBarShadow) {
            // The shadow keeps the bar's pixel left and right but fills the whole content height.
            // With a height of 500, offsetTop 20 and offsetBottom 30, it spans from 20 to 470.
            mBarShadow.set(mBarRect.left,
                    offsetTop,
                    mBarRect.right,
                    height - offsetBottom);
        }
    }
}
