/*
 * A line chart built on the MPAndroidChart classes that shows one forecast graph: a median, either
 * a dashed normal line or median bars, and a shaded area between a higher and a lower line.
 * setGraphObservation turns a GraphObservation's integer lists into data sets, builds the chart
 * data, styles the border, labels and marker, then redraws. While attached, the view listens on
 * the Otto bus, so that drags posted by another chart move this one too. Its touch handling stops
 * enclosing scroll containers from taking over drags on the chart.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.GraphObservation;
import be.galsavo.kmi.meteo.utils.UiUtils;

import com.github.mikephil.charting.bus.BusProvider;
import com.github.mikephil.charting.bus.EventChartScrollEvent;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Area;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class LineGraphView extends LineChart implements GestureDetector.OnGestureListener {
    /**
     * Receives every touch event from onTouchEvent. Only its onScroll callback does any work.
     */
    private GestureDetectorCompat mDetector;

    private void init(@Nullable AttributeSet attrs) {
        mDetector =new GestureDetectorCompat(getContext(), this );
        setDoubleTapToZoomEnabled(false);
        setPinchZoom(false);
        this.setScaleEnabled(true);
        this.setHighlightEnabled(true);
        this.setTouchEnabled(true);
        this.setDragEnabled(true);

        this.setHighLightColor(ContextCompat.getColor(getContext(), R.color.mto_graph_highlight));

        this.setStartAtZero(false);
        this.setDrawUnitsInChart(false);
        this.setDrawLegend(false);
        this.setHighlightIndicatorEnabled(false);
        this.setDrawMarkerViews(true);
        setValueTextColor(UiUtils.fetchTextColorPrimary(getContext()));
        setScaleMinima(2.3f, 1f);
    }

    /**
     * Returns a data set with null entries for a null list. Null values are skipped but keep their
     * index as the x position, so [10, null, 12] gives 10 at x 0 and 12 at x 2, leaving a gap
     * instead of shifting later points.
     */
    private LineDataSet convertToLine(List<Integer> temperatureList, String label) {
        if (temperatureList == null) {
            return new LineDataSet(null, label);
        }
        ArrayList<Entry> list = new ArrayList<>();
        for (int i = 0; i<temperatureList.size(); i++) {
            Integer t = temperatureList.get(i);
            if (t != null) {
                Entry entry = new Entry(t, i);
                list.add(entry);
            }
        }
        return new LineDataSet(list,label);
    }

    /**
     * Follows the same null and gap rules as convertToLine, producing bar entries.
     */
    private BarDataSet convertToBar(List<Integer> values, String label) {
        if (values == null) {
            return new BarDataSet(null, label);
        }
        ArrayList<BarEntry> list = new ArrayList<>();
        for (int i = 0; i<values.size(); i++) {
            Integer t = values.get(i);
            if (t != null) {
                BarEntry entry = new BarEntry(t, i);
                list.add(entry);
            }
        }
        return new BarDataSet(list,label);
    }

    private LineDataSet prepareMedian(List<Integer> median) {
        LineDataSet medianDataSet = convertToLine(median,
                "median");
        medianDataSet.setDrawCubic(true);
        medianDataSet.setHasSelection(true);
        medianDataSet.setDrawCircles(true);
        medianDataSet.setColor(UiUtils.fetchTextColorPrimary(getContext()));
        medianDataSet.setCircleColor(UiUtils.fetchTextColorPrimary(getContext()));
        medianDataSet.setCircleSize(2f);
        medianDataSet.disableDashedLine();
        medianDataSet.setLineWidth(1f);
        return medianDataSet;
    }

    private LineDataSet prepareNormalLine(List<Integer> normalTemperatureList) {
        LineDataSet normalDataSet = convertToLine(normalTemperatureList, "normal");
        normalDataSet.enableDashedLine(5f, 5f, 0);
        normalDataSet.setDrawCubic(true);
        normalDataSet.setDrawCircles(false);
        normalDataSet.setColor(UiUtils.fetchTextColorPrimary(getContext()));
        normalDataSet.setLineWidth(1f);
        return normalDataSet;
    }

    /**
     * labels must be mutable, because centered mode appends to it. highlightList goes to the chart
     * data for x-value highlighting, and areaColor fills the area between the higher and lower
     * lines.
     */
    public void setGraphObservation(GraphObservation graphObservation, String unit,
                                    List<Boolean> highlightList, ArrayList<String> labels,
                                    @ColorInt int areaColor, boolean centered) {
        ArrayList<LineDataSet> list = new ArrayList<>();

        ChartData<LineDataSet> data = new LineData(labels, list);
        data.setXValsHightlight(highlightList);

        // Centered mode draws the median as light-blue bars, with no vertical grid and the y axis
        // starting at zero. The median line stays in the data but is made invisible, transparent
        // and without circles, and no marker view is set.
        if (centered) {
            setDrawVerticalGrid(false);

            BarDataSet normalDataSet = convertToBar(graphObservation.getMedianLine(), "normal");
            normalDataSet.setColor(getResources().getColor(R.color.mto_light_blue));
            // Appends to the caller's list, so each call with the same list adds another empty
            // label.
            labels.add("");
            BarData barData = new BarData(labels, normalDataSet);
            data.setBarData(barData);

            LineDataSet medianDataSet = prepareMedian(graphObservation.getMedianLine());
            medianDataSet.setColor(Color.TRANSPARENT);
            medianDataSet.setDrawCircles(false);
            list.add(medianDataSet);
            setStartAtZero(true);
        } else {
            // Default mode draws the median as a visible line with circles, plus the dashed normal
            // line.
            LineDataSet medianDataSet = prepareMedian(graphObservation.getMedianLine());
            LineDataSet normalDataSet = prepareNormalLine(graphObservation.getNormalLine());

            list.add(medianDataSet);
            list.add(normalDataSet);
        }

        // The area is built from the higher and lower lines in both modes, and centered is passed
        // on to it.
        Area area = new Area();
        LineDataSet maxLine = convertToLine(graphObservation.getHigherLine(), "max");
        LineDataSet minLine = convertToLine(graphObservation.getLowerLine(), "min");
        area.setMaxLine(maxLine);
        area.setMinLine(minLine);
        area.setCentered(centered);


        area.setColor(areaColor);
        data.setArea(area);


        // The unit is set before setData and is also handed to the marker view, which appends it
        // to values.
        setUnit(unit);
        setData(data);

        setGridColor(getResources().getColor(R.color.mto_text_primary_color_semi_alpha));
        setDrawBorder(true);
        setBorderWidth(1);
        // Uses every position the enum defines, so the border is drawn on all of them.
        setBorderPositions(BarLineChartBase.BorderPosition.values());
        setBorderColor(getResources().getColor(R.color.mto_text_primary_color_semi_alpha));
        setGridWidth(1);
        setDrawGridBackground(false);
        if (!centered) {
            setMarkerView(
                    new MyMarkerView(getContext(), R.layout.mto_view_graph_marker, unit));
        }
        setDescription("");
        setDrawYValues(false);
        YLabels yLabels = getYLabels();
        yLabels.setTextColor(getResources().getColor(R.color.mto_light_text));
        // Four y labels. The x labels sit at the bottom and are centred in centered mode.
        yLabels.setLabelCount(4);
        XLabels xLabels = getXLabels();
        xLabels.setTextColor(getResources().getColor(R.color.mto_light_text));
        xLabels.setPosition(XLabels.XLabelPosition.BOTTOM);
        xLabels.setAdjustXLabels(false);
        if (centered) {
            xLabels.setCenterXLabelText(true);
        }

        invalidate();
    }

    /**
     * Popup shown for a highlighted entry. It is created only in non-centered mode.
     */
    public class MyMarkerView extends MarkerView {

        private TextView tvContent;
        private final String mUnits;

        public MyMarkerView(Context context, int layoutResource, String units) {
            super(context, layoutResource);
            mUnits = units;
            tvContent = (TextView) findViewById(R.id.mto_view_graph_marker_text_view);
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the content (user-interface)
        @Override
        public void refreshContent(Entry e, int dataSetIndex) {
            // Shows the text only for entries with a value selection and hides it otherwise.
            // getVal returns a float, so a value of 12 with unit °C reads 12.0°C.
            tvContent.setVisibility(e.isHasValueSelection() ? View.VISIBLE : View.GONE);
            if (e.isHasValueSelection()) {
                tvContent.setText(e.getVal() + mUnits); // set the entry-value as the display text
            }
        }
    }

    public LineGraphView(Context context) {
        this(context, null);
    }

    public LineGraphView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribed only while attached. Unregistering on detach stops the bus from holding a
        // reference to a detached view.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        BusProvider.getBus().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEventChartScrollEvent(EventChartScrollEvent event) {
        // Ignores events where either chart id is null or where the ids match. A drag from any
        // other chart moves this chart by the same x offset through mTrans, so the charts stay in
        // step.
        if (event.getChartId() != null && getChartId() != null && !event.getChartId().equals(getChartId())) {
            mTrans.translate(this, event.getXDragOffset());
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Any horizontal movement asks the direct parent not to intercept, so a vertical scroller
        // does not take over a horizontal drag. onTouchEvent ignores the return value.
        if (Math.abs(distanceX) > 0) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // On touch down, the view three levels up is told not to intercept. This view
                // therefore needs at least three ancestors, or a getParent() call returns null and
                // this throws.
                getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel releases both the direct parent and the view three levels up,
                // undoing the requests made in onScroll and on ACTION_DOWN.
                getParent().requestDisallowInterceptTouchEvent(false);
                getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The detector sees every event before the chart does. Its result is ignored, and the
        // chart's own handling decides the return value.
        mDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
