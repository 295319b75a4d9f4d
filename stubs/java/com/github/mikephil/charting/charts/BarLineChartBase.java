// Stand-in for the chart library fork (com.github.mikephil.charting.charts.BarLineChartBase): a
// plain chart View. It keeps its data and settings, draws the grid, y labels on the left, x
// labels, border, description and the marker of a tapped entry, and leaves the data to
// drawData(). The content is getScaleMinima x as wide as the view and scrolls horizontally when
// dragged; every drag step is posted as EventChartScrollEvent(dx, chartId) on the charting
// BusProvider bus. No zoom gestures and no legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.bus.BusProvider;
import com.github.mikephil.charting.bus.EventChartScrollEvent;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.Transformer;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    public enum BorderPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    protected T mData;
    protected Transformer mTrans = new Transformer();
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean mDrawYValues = true;

    private final String mChartId = UUID.randomUUID().toString();
    private final XLabels mXLabels = new XLabels();
    private final YLabels mYLabels = new YLabels();
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mHighlightEnabled = true;
    private boolean mHighlightIndicatorEnabled = true;
    private int mHighlightColor = Color.rgb(255, 187, 115);
    private boolean mDrawMarkerViews = true;
    private MarkerView mMarkerView;
    private Entry mHighlighted;
    private int mHighlightedSet;
    private float mDownX;
    private float mLastX;

    private boolean mStartAtZero = true;
    private float mScaleX = 1f;
    private String mUnit = "";
    private boolean mDrawUnitsInChart;
    private String mDescription = "";
    private boolean mDrawVerticalGrid = true;
    private boolean mDrawGridBackground = true;
    private int mGridColor = Color.rgb(214, 214, 214);
    private float mGridWidth = 1f;
    private boolean mDrawBorder;
    private BorderPosition[] mBorderPositions = {BorderPosition.BOTTOM};
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;

    // Accepted for the gestures and legend the stand-in does not have.
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mScaleEnabled = true;
    private boolean mDrawLegend = true;

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Draws the data inside the content area; mTrans maps values to pixels.
     */
    protected abstract void drawData(Canvas canvas);

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        invalidate();
    }


    public String getChartId() {
        return mChartId;
    }

    public XLabels getXLabels() {
        return mXLabels;
    }

    public YLabels getYLabels() {
        return mYLabels;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setHighlightIndicatorEnabled(boolean enabled) {
        mHighlightIndicatorEnabled = enabled;
    }

    public void setHighLightColor(int color) {
        mHighlightColor = color;
    }

    public void setDrawMarkerViews(boolean enabled) {
        mDrawMarkerViews = enabled;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawLegend(boolean enabled) {
        mDrawLegend = enabled;
    }

    /**
     * Only the x scale is used: the content is scaleXmin times as wide as the view.
     */
    public void setScaleMinima(float scaleXmin, float scaleYmin) {
        mScaleX = Math.max(1f, scaleXmin);
        invalidate();
    }

    public void setStartAtZero(boolean startAtZero) {
        mStartAtZero = startAtZero;
    }

    public void setUnit(String unit) {
        mUnit = unit == null ? "" : unit;
    }

    public void setDrawUnitsInChart(boolean enabled) {
        mDrawUnitsInChart = enabled;
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
    }

    public void setDrawYValues(boolean enabled) {
        mDrawYValues = enabled;
    }

    public void setValueTextColor(int color) {
        mValuePaint.setColor(color);
    }

    public void setDrawVerticalGrid(boolean enabled) {
        mDrawVerticalGrid = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setGridWidth(float width) {
        mGridWidth = width;
    }

    public void setDrawBorder(boolean enabled) {
        mDrawBorder = enabled;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        mBorderPositions = positions;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = mLastX - event.getX();
                mLastX = event.getX();
                if (mDragEnabled && dx != 0f) {
                    mTrans.translate(this, dx);
                    BusProvider.getBus().post(new EventChartScrollEvent(dx, getChartId()));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mHighlightEnabled && Math.abs(event.getX() - mDownX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    highlightAt(event.getX());
                }
                break;
        }
        return true;
    }

    /**
     * Highlights the first entry at the x index nearest to the pixel, or none.
     */
    private void highlightAt(float x) {
        float[] value = {x, 0f};
        mTrans.pixelsToValue(value);
        int xIndex = Math.round(value[0]);
        mHighlighted = null;
        List<? extends DataSet<?>> sets = mData.getDataSets();
        // Only the line data sets are searched, not the bars or the area. The first set with an
        // entry at the tapped index wins, whatever its y value. MPAndroidChart instead picks,
        // among the sets at that index, the one whose value lies nearest the touched y.
        for (int i = 0; i < sets.size() && mHighlighted == null; i++) {
            for (Entry entry : sets.get(i).getYVals()) {
                if (entry.getXIndex() == xIndex) {
                    mHighlighted = entry;
                    mHighlightedSet = i;
                    break;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            return;
        }
        float pad = Utils.convertDpToPixel(6f);
        float textSize = mLabelPaint.getTextSize();
        boolean labelsOnTop = mXLabels.getPosition() == XLabels.XLabelPosition.TOP;

        float[] range = getYRange();
        int count = mYLabels.getLabelCount();
        float step = (range[1] - range[0]) / (count - 1);
        String format = step < 1f ? "%.1f" : "%.0f";
        float labelWidth = 0f;
        for (int i = 0; i < count; i++) {
            labelWidth = Math.max(labelWidth, mLabelPaint.measureText(formatY(format, range[0] + step * i)));
        }
        mContent.set(pad * 2 + labelWidth, pad + (labelsOnTop ? textSize + pad : 0f),
                getWidth() - pad, getHeight() - pad - (labelsOnTop ? 0f : textSize + pad));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mTrans.prepare(mContent, Math.max(1, mData.getXValCount() - 1), range[0], range[1] - range[0], mScaleX);

        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mGridPaint);
        }
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(mGridColor);
        mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mGridWidth));
        mLabelPaint.setColor(mYLabels.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        mLabelPaint.setFakeBoldText(false);
        for (int i = 0; i < count; i++) {
            float[] point = {0f, range[0] + step * i};
            mTrans.pointValuesToPixel(point);
            canvas.drawLine(mContent.left, point[1], mContent.right, point[1], mGridPaint);
            canvas.drawText(formatY(format, range[0] + step * i), mContent.left - pad, point[1] + textSize / 3f, mLabelPaint);
        }

        canvas.save();
        canvas.clipRect(mContent);
        if (mDrawVerticalGrid) {
            for (int i = 0; i < mData.getXValCount(); i++) {
                float[] point = {i, 0f};
                mTrans.pointValuesToPixel(point);
                canvas.drawLine(point[0], mContent.top, point[0], mContent.bottom, mGridPaint);
            }
        }
        drawData(canvas);
        float[] highlight = null;
        if (mHighlighted != null) {
            highlight = new float[]{mHighlighted.getXIndex(), mHighlighted.getVal()};
            mTrans.pointValuesToPixel(highlight);
            if (mHighlightIndicatorEnabled) {
                mRenderPaint.setColor(mHighlightColor);
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                canvas.drawLine(highlight[0], mContent.top, highlight[0], mContent.bottom, mRenderPaint);
            }
        }
        canvas.restore();

        drawXLabels(canvas, pad, labelsOnTop ? mContent.top - pad : mContent.bottom + pad + textSize);
        if (mDrawBorder && mBorderPositions != null) {
            mGridPaint.setColor(mBorderColor);
            mGridPaint.setStrokeWidth(Utils.convertDpToPixel(mBorderWidth));
            for (BorderPosition position : mBorderPositions) {
                float x = position == BorderPosition.RIGHT ? mContent.right : mContent.left;
                float y = position == BorderPosition.BOTTOM ? mContent.bottom : mContent.top;
                boolean vertical = position == BorderPosition.LEFT || position == BorderPosition.RIGHT;
                canvas.drawLine(x, y, vertical ? x : mContent.right, vertical ? mContent.bottom : y, mGridPaint);
            }
        }
        if (highlight != null && mDrawMarkerViews && mMarkerView != null) {
            mMarkerView.refreshContent(mHighlighted, mHighlightedSet);
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mMarkerView.measure(unspecified, unspecified);
            mMarkerView.layout(0, 0, mMarkerView.getMeasuredWidth(), mMarkerView.getMeasuredHeight());
            canvas.save();
            canvas.translate(highlight[0] - mMarkerView.getWidth() / 2f, highlight[1] - mMarkerView.getHeight());
            mMarkerView.draw(canvas);
            canvas.restore();
        }
        if (!mDescription.isEmpty()) {
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - pad, getHeight() - pad, mLabelPaint);
        }
    }

    private String formatY(String format, float value) {
        return String.format(Locale.US, format, value) + (mDrawUnitsInChart ? mUnit : "");
    }

    /**
     * The y range of all lines, bars and the area, with 10 % room above and below (none below
     * a zero start).
     */
    private float[] getYRange() {
        List<DataSet<?>> sets = new ArrayList<>(mData.getDataSets());
        if (mData.getBarData() != null) {
            sets.addAll(mData.getBarData().getDataSets());
        }
        if (mData.getArea() != null) {
            sets.add(mData.getArea().getArea());
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : sets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        if (mStartAtZero) {
            min = Math.min(0f, min);
        }
        float space = max > min ? (max - min) * 0.1f : 1f;
        return new float[]{mStartAtZero && min == 0f ? 0f : min - space, max + space};
    }

    private void drawXLabels(Canvas canvas, float pad, float y) {
        ArrayList<String> labels = mData.getXVals();
        float offset = mXLabels.isCenterXLabelTextEnabled() ? 0.5f : 0f;
        int step = 1;
        if (mXLabels.isAdjustXLabelsEnabled()) {
            float[] unit = {0f, 0f, 1f, 0f};
            mTrans.pointValuesToPixel(unit);
            float widest = 0f;
            for (String label : labels) {
                widest = Math.max(widest, mLabelPaint.measureText(label));
            }
            step = Math.max(1, (int) Math.ceil((widest + pad) / Math.max(1f, unit[2] - unit[0])));
        }
        mLabelPaint.setColor(mXLabels.getTextColor());
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.clipRect(mContent.left - pad, 0f, mContent.right + pad, getHeight());
        for (int i = 0; i < labels.size(); i += step) {
            float[] point = {i + offset, 0f};
            mTrans.pointValuesToPixel(point);
            mLabelPaint.setFakeBoldText(mData.isXValHighlighted(i));
            canvas.drawText(labels.get(i), point[0], y, mLabelPaint);
        }
        mLabelPaint.setFakeBoldText(false);
        canvas.restore();
    }
}
