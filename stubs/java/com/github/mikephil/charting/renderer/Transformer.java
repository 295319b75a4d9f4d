// Stand-in for the chart library fork (com.github.mikephil.charting.renderer.Transformer): maps
// values (x index, y value) to pixels of the chart's content area, scrolled horizontally by
// translate().
package com.github.mikephil.charting.renderer;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class Transformer {

    private final Matrix mValueToPixel = new Matrix();
    private final Matrix mPixelToValue = new Matrix();
    private float mScrollX;
    private float mMaxScrollX = Float.MAX_VALUE;

    /**
     * The x range is deltaX values wide, shown scaleX times as wide as the content area.
     */
    public void prepare(RectF content, float deltaX, float yMin, float deltaY, float scaleX) {
        mMaxScrollX = content.width() * (scaleX - 1f);
        mScrollX = Math.max(0f, Math.min(mScrollX, mMaxScrollX));
        mValueToPixel.reset();
        mValueToPixel.postTranslate(0f, -yMin);
        mValueToPixel.postScale(content.width() * scaleX / deltaX, -content.height() / deltaY);
        mValueToPixel.postTranslate(content.left - mScrollX, content.bottom);
        mValueToPixel.invert(mPixelToValue);
    }

    /**
     * Scrolls the content by dx pixels (positive: towards higher x) and redraws the chart.
     */
    public void translate(View chart, float dx) {
        mScrollX = Math.max(0f, Math.min(mScrollX + dx, mMaxScrollX));
        chart.invalidate();
    }

    public void pointValuesToPixel(float[] points) {
        mValueToPixel.mapPoints(points);
    }

    public void pixelsToValue(float[] points) {
        mPixelToValue.mapPoints(points);
    }

    public void rectValueToPixel(RectF rect) {
        mValueToPixel.mapRect(rect);
    }

    public void rectValueToPixel(RectF rect, float phaseY) {
        rect.top *= phaseY;
        rect.bottom *= phaseY;
        mValueToPixel.mapRect(rect);
    }
}
