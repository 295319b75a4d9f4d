/*
 * Draws one region's warnings as a collapsible block: a header with the region name, then an hour
 * scale and one row per district holding its name and a bar of coloured warning intervals.
 * setRegion only stores data. The rows are built by updateView, which runs once, posted from the
 * first layout change, because the bar widths depend on this view's measured width. setDisplayDate
 * later redraws the existing bars for a new day without rebuilding the rows, and a tap on the
 * header shows or hides everything below it.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.Region;
import be.galsavo.kmi.meteo.gui.views.widgets.IntervalBarLabelView;
import be.galsavo.kmi.meteo.gui.views.widgets.IntervalBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.toolkit.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public class WarningRegionView extends LinearLayout implements View.OnLayoutChangeListener {

    @BindView(R.id.mto_view_region_warnings_region_text_view) protected TextView mRegionNameTextView;
    @BindView(R.id.mto_view_region_warnings_warning_linear_layout)
    protected LinearLayout mRegionLinearLayout;

    private Region mRegion;
    private DateTime mDisplayDate;
    /**
     * Width in px of the widest district name across all regions, supplied by the list so every
     * block uses the same label column.
     */
    private int mLongestDistrictNameWidth;
    /**
     * Follows the visibility of mRegionLinearLayout and starts true to match the rows being
     * visible at first.
     */
    private boolean mIsExpanded = true;

    public WarningRegionView(Context context) {
        this(context, null);
    }

    public WarningRegionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WarningRegionView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_region_warnings, this, true);
        ButterKnife.bind(this);
        // Row building waits for a layout, because getWidth() is zero until then; see
        // onLayoutChange.
        addOnLayoutChangeListener(this);
        mRegionNameTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntervalVisible(!mIsExpanded);
            }
        });
    }

    /**
     * Turns each interval into whole-hour offsets from midnight of the display day; toHours
     * truncates toward zero. Example: an interval from 06:00 to 14:30 that day gives 6 to 14; a
     * start at 22:00 the day before gives -2, and an end at 03:00 the next day gives 27. Intervals
     * that are null or lack either end are skipped.
     */
    private void setBarIntervalFrom(IntervalBarView intervalBarView, Region.District district) {
        if (!ListUtils.isEmpty(district.getIntervals())) {
            List<IntervalBarView.HoursInterval> hoursIntervalList = new ArrayList<>();
            for (Region.District.Interval interval : district.getIntervals()) {
                if (interval != null && interval.getFromDateTime() != null && interval.getToDateTime() != null) {
                    BaseDateTime fromDate = interval.getFromDateTime();
                    BaseDateTime toDate = interval.getToDateTime();
                    // mDisplayDate must be set before any bar is filled. Its time of day is
                    // dropped, so any moment on the wanted day gives the same offsets.
                    DateTime dateToDisplay = mDisplayDate.withTimeAtStartOfDay();
                    long fromMillis = fromDate.getMillis() - dateToDisplay.getMillis();
                    long toMillis = toDate.getMillis() - dateToDisplay.getMillis();
                    int hourMin = (int) TimeUnit.MILLISECONDS.toHours(fromMillis);
                    int hourMax = (int) TimeUnit.MILLISECONDS.toHours(toMillis);
                    IntervalBarView.HoursInterval hourInterval = new IntervalBarView.HoursInterval(interval.getLevel().getWarningColorResId(),
                            hourMin, hourMax);
                    hoursIntervalList.add(hourInterval);
                }
            }
            intervalBarView.setHoursIntervals(hoursIntervalList);
        }
    }

    private void updateView() {
        mRegionLinearLayout.removeAllViews();
        if (mRegionLinearLayout == null) {
            return;
        }
        final int barStrokeWidth =
                getContext().getResources().getDimensionPixelSize(R.dimen.mto_bar_stroke_width);
        final int paddingM = getResources().getDimensionPixelSize(R.dimen.mto_padding_m);
        // Bars get the width left after the shared label column and one padding. Example: a width
        // of 1080 px, a longest name of 240 px and a padding of 32 px give 808 px bars, and the
        // hour scale is shifted by 272 px so its hours sit over the bars.
        final int barIntervalWidth =
                getWidth() - mLongestDistrictNameWidth - paddingM;
        mRegionNameTextView.setText(mRegion.getName().getForecastLocalisedText());
        IntervalBarLabelView intervalBarLabelView = new IntervalBarLabelView(getContext());
        LinearLayout.LayoutParams layoutParams =
                new LayoutParams(barIntervalWidth, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = mLongestDistrictNameWidth + paddingM;
        mRegionLinearLayout.addView(intervalBarLabelView, layoutParams);
        for (int i = 0; i < mRegion.getDistrictList().size(); ++i) {
            final Region.District district = mRegion.getDistrictList().get(i);
            // Inflating against this view with attachToRoot false gives the row LinearLayout
            // parameters from its XML without attaching it here; it is added to
            // mRegionLinearLayout below.
            View districtItemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.mto_layout_label_hour_item, this, false);
            TextView labelTextView = (TextView) districtItemView.findViewById(R.id.mto_layout_label_hour_item_label_text_view);
            IntervalBarView intervalBarView = (IntervalBarView) districtItemView.findViewById(
                    R.id.mto_layout_label_hour_item_interval_bar_view);
            intervalBarView.setStrokeWidth(barStrokeWidth);
            labelTextView.setText(district.getDistrictIdentifier().getName().getForecastLocalisedText());
            setBarIntervalFrom(intervalBarView, district);
            ViewGroup.LayoutParams intervalBarViewLayoutParams = intervalBarView.getLayoutParams();
            intervalBarViewLayoutParams.width = barIntervalWidth;
            intervalBarView.setLayoutParams(intervalBarViewLayoutParams);
            mRegionLinearLayout.addView(districtItemView);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first makes this run only once, so later layouts, including those
        // caused by adding the rows, do not rebuild them. Posting lets the current layout pass
        // finish before any views are added.
        removeOnLayoutChangeListener(this);
        post(new Runnable() {
            @Override
            public void run() {
                updateView();
            }
        });
    }

    public void setDisplayDate(DateTime date) {
        mDisplayDate = date;
        // j counts only the rows that hold a bar, skipping the hour-scale view at index 0, so it
        // follows the district order used in updateView.
        int j = 0;
        for (int i = 0; i < mRegionLinearLayout.getChildCount(); ++i) {
            final View child = mRegionLinearLayout.getChildAt(i);
            final IntervalBarView intervalBarView =
                    child.findViewById(R.id.mto_layout_label_hour_item_interval_bar_view);
            if (intervalBarView != null) {
                final Region.District district = mRegion.getDistrictList().get(j);
                setBarIntervalFrom(intervalBarView, district);
                ++j;
            }
        }
    }

    /**
     * Returns early when the block is already in the requested state, so mIsExpanded changes only
     * when the visibility actually changes.
     */
    public void setIntervalVisible(boolean isVisible) {
        if (mRegionLinearLayout == null) {
            return;
        }
        if (mRegionLinearLayout.getVisibility() == (isVisible ? VISIBLE : GONE)) {
            return;
        }
        mRegionLinearLayout.setVisibility(isVisible ? VISIBLE : GONE);
        mIsExpanded = isVisible;
    }

    /**
     * Only stores the values; nothing is drawn until updateView runs after the first layout.
     */
    public void setRegion(Region region, DateTime displayDate, int longestDistrictNameWidth) {
        mRegion = region;
        mDisplayDate = displayDate;
        mLongestDistrictNameWidth = longestDistrictNameWidth;
    }
}
