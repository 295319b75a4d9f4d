/*
 * Stacks one WarningRegionView per region vertically, or shows a single centred placeholder text
 * when there are no regions. Before building the rows it measures the widest district name across
 * all regions and gives that width to every row, so the label columns and bars line up from block
 * to block. The current date is stored here and pushed to every row when it changes, and rows
 * built later start from the stored date.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.gui.views.widgets.paints.TextPaint;
import be.galsavo.kmi.meteo.common.models.Region;

import com.sellevex.toolkit.utils.ListUtils;

import java.util.List;

import org.joda.time.DateTime;

public class WarningRegionListView extends LinearLayout {

    /**
     * Kept so that rows built later by setRegionAlertList start on the same day as the rows
     * already shown.
     */
    private DateTime mDateToDisplay;

    public WarningRegionListView(Context context) {
        this(context, null);
    }

    public WarningRegionListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarningRegionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WarningRegionListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        setOrientation(VERTICAL);
    }

    /**
     * Measures each district's localised name with TextPaint and keeps the widest value. Example:
     * names measuring 80, 120 and 95 px give 120. Returns -1 for a null or empty list, and also
     * when no region has any districts.
     */
    private int longestDistrictNameWidth(List<Region> regionList) {
        if (!ListUtils.isEmpty(regionList)) {
            int textWidth = -1;
            final TextPaint textPaint = new TextPaint(getContext());
            for (final Region region : regionList) {
                if (!ListUtils.isEmpty(region.getDistrictList())) {
                    for (Region.District district : region.getDistrictList()) {
                        final int width = textPaint.getTextWidth(
                                district.getDistrictIdentifier().getName().getForecastLocalisedText());
                        if (width > textWidth) {
                            textWidth = width;
                        }
                    }
                }
            }
            return textWidth;
        }
        return -1;
    }

    /**
     * Only WarningRegionView children are updated; the type check skips the placeholder TextView
     * shown for an empty list.
     */
    public void setDateToDisplay(DateTime dateToDisplay) {
        mDateToDisplay = dateToDisplay;
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child instanceof WarningRegionView) {
                ((WarningRegionView) child).setDisplayDate(mDateToDisplay);
            }
        }
    }

    public void setRegionAlertList(List<Region> regionList) {
        removeAllViews();
        // A null list and an empty list both show one centred placeholder message in place of
        // region rows.
        if (regionList == null || regionList.size() == 0) {
            TextView textView = new TextView(getContext());
            textView.setText(getContext().getString(R.string.mto_warnings_placeholder));
            LinearLayout.LayoutParams params =
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(textView, params);
            return;
        }
        // Computed once across all regions, not per region, so every block reserves the same label
        // column.
        final int longestDistrictNameWidth = longestDistrictNameWidth(regionList);
        for (int i = 0; i < regionList.size(); i++) {
            final Region region = regionList.get(i);
            // Each row gets a context wrapped in the app theme, so its inflated layout resolves
            // that theme's attributes whatever theme this view's own context carries.
            final ContextThemeWrapper contextThemeWrapper =
                    new ContextThemeWrapper(getContext(), R.style.mto_AppTheme);
            WarningRegionView warningRegionView = new WarningRegionView(contextThemeWrapper);
            // On a new row this reaches no bars yet. setRegion then stores the region, date and
            // label width that the row draws with after its first layout.
            warningRegionView.setDisplayDate(mDateToDisplay);
            warningRegionView.setRegion(region, mDateToDisplay, longestDistrictNameWidth);
            addView(warningRegionView);
        }
    }
}
