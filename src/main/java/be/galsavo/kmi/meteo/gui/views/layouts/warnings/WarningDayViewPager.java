/*
 * Shows a three-tab day picker (today, tomorrow, the day after) above a WarningRegionListView and
 * keeps the two in step. A tap on a tab reaches onClick through the binding and is mapped to a
 * SelectedDay. selectDay then clears the old tab's highlight, highlights the new tab, sends that
 * day's midnight date to the list and tells the listener. Region data arrives separately through
 * setRegionAlertList and goes straight to the list, which draws it for the last date it received.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.Region;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import org.joda.time.DateTime;

public class WarningDayViewPager extends LinearLayout {

    public interface OnDaySelectedListener {
        void onDaySelected(SelectedDay selectedDay);
    }

    public enum SelectedDay {
        TODAY, TOMORROW, AFTER_TOMORROW
    }

    @BindView(R.id.mto_view_day_pager_view_pager) protected WarningRegionListView mWarningRegionListView;

    /**
     * The three dates are fixed once, when the view is built, as midnight of today and the next
     * two days in the device's default zone; they do not change later.
     */
    private DateTime mToday = DateTime.now().withTimeAtStartOfDay();
    private DateTime mTomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(1);
    private DateTime mAfterTomorrow = DateTime.now().withTimeAtStartOfDay().plusDays(2);

    /**
     * Null until the first selectDay call, and setSelectedDay does nothing while it is null.
     */
    private SelectedDay mSelectedDay;
    private OnDaySelectedListener mListener;

    public WarningDayViewPager(Context context) {
        this(context, null);
    }

    public WarningDayViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * ButterKnife.bind must come after the inflate, because the bound list view lives inside the
     * inflated layout; binding first would leave mWarningRegionListView null.
     */
    private void init(@Nullable AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.mto_view_day_pager, this, true);
        ButterKnife.bind(this);
        // mSelectedDay is still null here, so this call returns at once: no tab is highlighted and
        // no listener is told until a day is selected.
        setSelectedDay(true);
        // The list is pointed at today directly, since the call above did not do it.
        mWarningRegionListView.setDateToDisplay(mToday);
    }

    private void setDateToDisplay(DateTime date) {
        if (mWarningRegionListView == null) {
            return;
        }
        mWarningRegionListView.setDateToDisplay(date);
    }

    /**
     * Sets the highlight on the tab named by mSelectedDay. When selecting, it also shows that
     * tab's date and notifies the listener; deselecting does neither.
     */
    private void setSelectedDay(boolean selected) {
        if (mSelectedDay == null) {
            return;
        }
        switch (mSelectedDay) {
            case TODAY:
                findViewById(R.id.mto_view_day_pager_today_text_view).setSelected(selected);
                if (selected) {
                    setDateToDisplay(mToday);
                }
                break;
            case TOMORROW:
                findViewById(R.id.mto_view_day_pager_tomorrow_text_view).setSelected(selected);
                if (selected) {
                    setDateToDisplay(mTomorrow);
                }
                break;
            case AFTER_TOMORROW:
                findViewById(R.id.mto_view_day_pager_after_tomorrow_text_view).setSelected(selected);
                if (selected) {
                    setDateToDisplay(mAfterTomorrow);
                }
                break;
        }
        if (selected && mListener != null) {
            mListener.onDaySelected(mSelectedDay);
        }
    }

    @OnClick({R.id.mto_view_day_pager_today_text_view, R.id.mto_view_day_pager_tomorrow_text_view,
            R.id.mto_view_day_pager_after_tomorrow_text_view})
    public void onClick(View v) {
        // Only the three bound tab ids reach here, and each maps to one SelectedDay.
        switch (v.getId()) {
            case R.id.mto_view_day_pager_today_text_view:
                selectDay(SelectedDay.TODAY);
                break;
            case R.id.mto_view_day_pager_tomorrow_text_view:
                selectDay(SelectedDay.TOMORROW);
                break;
            case R.id.mto_view_day_pager_after_tomorrow_text_view:
                selectDay(SelectedDay.AFTER_TOMORROW);
                break;
        }
    }

    /**
     * Order matters: the old tab is cleared while mSelectedDay still names it, then the new day is
     * stored and highlighted. Example: with TODAY selected, selectDay(TOMORROW) clears the today
     * tab, highlights tomorrow, shows mTomorrow and fires onDaySelected(TOMORROW). Selecting the
     * day already selected repeats the date push and the listener call.
     */
    public void selectDay(SelectedDay day) {
        setSelectedDay(false);
        mSelectedDay = day;
        setSelectedDay(true);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener listener) {
        mListener = listener;
    }

    /**
     * Rows are rebuilt for the date the list already holds, so the selected day carries over to
     * new data.
     */
    public void setRegionAlertList(List<Region> regionList) {
        mWarningRegionListView.setRegionAlertList(regionList);
    }
}
