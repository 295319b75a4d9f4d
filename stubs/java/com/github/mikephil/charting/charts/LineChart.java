// Stand-in for the chart library fork (com.github.mikephil.charting.charts.LineChart): draws the
// fork's area (filled outline, shifted half a unit when centered), its bars (with the fork's
// BarRenderer) and each line data set as a polyline or cubic curve with optional circles and
// values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Area;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

public class LineChart extends BarLineChartBase<ChartData<LineDataSet>> {

    private final BarRenderer mBarRenderer = new BarRenderer();

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
        Area area = mData.getArea();
        if (area != null) {
            LineDataSet outline = area.getArea();
            if (outline.getEntryCount() > 0) {
                mRenderPaint.setColor(area.getColor());
                mRenderPaint.setAlpha(area.getTransparency());
                canvas.drawPath(path(outline, area.isCentered() ? 0.5f : 0f, false), mRenderPaint);
            }
        }
        if (mData.getBarData() != null) {
            mBarRenderer.drawData(mData.getBarData(), mTrans, getHeight(), 1f, 1f, 1f, 1f, canvas, false, false, mRenderPaint);
        }
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path(set, 0f, set.isDrawCubicEnabled()), mRenderPaint);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getCircleColor());
            float radius = Utils.convertDpToPixel(set.getCircleSize());
            for (Entry entry : set.getYVals()) {
                float[] point = {entry.getXIndex(), entry.getVal()};
                mTrans.pointValuesToPixel(point);
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(point[0], point[1], radius, mRenderPaint);
                }
                if (mDrawYValues) {
                    // Values always print with no decimals, unlike MPAndroidChart, whose default
                    // value formatting can show decimals.
                    canvas.drawText(String.format(Locale.US, "%.0f", entry.getVal()), point[0], point[1] - radius - Utils.convertDpToPixel(3f), mValuePaint);
                }
            }
        }
    }

    private Path path(LineDataSet set, float xOffset, boolean cubic) {
        Path path = new Path();
        float[] previous = null;
        for (Entry entry : set.getYVals()) {
            float[] point = {entry.getXIndex() + xOffset, entry.getVal()};
            mTrans.pointValuesToPixel(point);
            if (previous == null) {
                path.moveTo(point[0], point[1]);
            } else if (cubic) {
                // Both control points sit at the horizontal midpoint, at the heights of the two
                // neighbouring points, so the curve's shape is fixed. MPAndroidChart's cubic lines
                // derive their control points from the surrounding points, scaled by the set's
                // cubic intensity.
                float middleX = (previous[0] + point[0]) / 2f;
                path.cubicTo(middleX, previous[1], middleX, point[1], point[0], point[1]);
            } else {
                path.lineTo(point[0], point[1]);
            }
            previous = point;
        }
        return path;
    }
}
