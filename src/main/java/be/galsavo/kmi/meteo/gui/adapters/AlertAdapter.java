/*
 * Lists weather alerts in a RecyclerView. Each row shows the warning type's title and icon, a
 * description, a caption linking to the alert's legend, and an expandable area holding a
 * WarningDayViewPager with the alert's regional alerts. The adapter keeps one selected day per
 * position in mSelectedDays, which initSelectedDays must fill before rows are bound; each bind
 * builds a fresh pager, restores that position's day into it and writes later selections back.
 * Caption taps go, with the legend URI, to the OnCaptionClick given to setOnCaptionClick.
 */
package be.galsavo.kmi.meteo.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.Alert;
import be.galsavo.kmi.meteo.common.models.LocalisedText;
import be.galsavo.kmi.meteo.gui.views.layouts.warnings.WarningDayViewPager;
import be.galsavo.kmi.meteo.providers.WarningResourceProvider;

import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;
import com.sellevex.toolkit.ui.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class AlertAdapter extends BaseRecyclerListAdapter<AlertAdapter.WarningViewHolder, Alert> {

    /**
     * Indexed by adapter position; it must hold at least as many entries as there are alerts, or
     * get and set below throw IndexOutOfBoundsException.
     */
    private List<WarningDayViewPager.SelectedDay> mSelectedDays;
    /**
     * Must be set before a caption is tapped, because the click lambda calls it with no null
     * check.
     */
    private OnCaptionClick mOnCaptionClick;

    /**
     * Holds the views of one mto_item_warning row; the adapter reaches the private views through
     * the static accessors.
     */
    public static class WarningViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        private View bar;
        public ImageView icon;
        private ImageView arrow;

        public TextView title;
        public View descriptionContainer;
        public View descriptionSeparator;
        public TextView description;
        public TextView date;

        private ViewGroup expandableFrameLayout;
        private TextView captionTextView;

        /**
         * Starts true; during binding it sets the arrow rotation and decides whether the
         * expandable area is visible.
         */
        private boolean mIsViewExpanded = true;

        static View getBar(WarningViewHolder viewHolder) {
            return viewHolder.bar;
        }

        static ImageView getArrow(WarningViewHolder viewHolder) {
            return viewHolder.arrow;
        }

        static ViewGroup getExpandableFrameLayout(WarningViewHolder viewHolder) {
            return viewHolder.expandableFrameLayout;
        }

        static boolean isViewExpanded(WarningViewHolder viewHolder) {
            return viewHolder.mIsViewExpanded;
        }
        static TextView getCaptionTextView(WarningViewHolder viewHolder) {
            return viewHolder.captionTextView;
        }

        public WarningViewHolder(View itemView) {
            super(itemView);
            bar = itemView.findViewById(R.id.mto_item_warning_warning_level_view);
            icon = itemView.findViewById(R.id.mto_item_warning_type_icon_image_view);
            arrow = itemView.findViewById(R.id.mto_item_warning_expandable_image_view);

            title = itemView.findViewById(R.id.mto_item_warning_title_text_view);
            descriptionContainer = itemView.findViewById(R.id.mto_item_warning_description_container);
            descriptionSeparator = itemView.findViewById(R.id.mto_item_warning_description_container_separator);
            description = itemView.findViewById(R.id.mto_item_warning_description_text_view);
            date = itemView.findViewById(R.id.mto_item_warning_date_period_text_view);

            expandableFrameLayout = itemView.findViewById(R.id.mto_item_warning_expandable_content_view);
            captionTextView = itemView.findViewById(R.id.mto_item_warning_caption);
        }
    }

    /**
     * Removes the current first child, if any, before inserting the new view at index 0. A
     * recycled row then shows only the pager of the alert it is now bound to, instead of stacking
     * one pager per bind.
     */
    protected void replaceExpandableContent(WarningViewHolder viewHolder, View additionalView) {
        ViewGroup exp = WarningViewHolder.getExpandableFrameLayout(viewHolder);
        if (exp.getChildAt(0) != null) {
            exp.removeViewAt(0);
        }
        exp.addView(additionalView, 0);
    }


    @Override
    public void bindViewHolder(WarningViewHolder viewHolder, Context context, int position) {
        Alert alert = getData().get(position);
        // A null entry leaves the recycled row with whatever the previous bind set.
        if (alert == null) {
            return;
        }

        // Title and icon come from the warning type, and are cleared when the alert has none.
        if (alert.getWarningType() != null) {
            String title = alert.getWarningType().getLocalisedText().getForecastLocalisedText();
            int icon = WarningResourceProvider.getInstance().getFirstLevelImageResource(alert.getWarningType().getId(), alert.getIconCountry());
            viewHolder.title.setText(title);
            ((RelativeLayout.LayoutParams) viewHolder.title.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
            viewHolder.icon.setImageResource(icon);
        } else {
            viewHolder.title.setText("");
            viewHolder.icon.setImageDrawable(null);
        }

        // The level bar, date and separator are hidden and the background made transparent on
        // every bind, so recycled rows do not keep state from another layout.
        WarningViewHolder.getBar(viewHolder).setVisibility(View.GONE);
        viewHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.mto_transparent));

        viewHolder.descriptionContainer.setVisibility(View.VISIBLE);
        viewHolder.descriptionSeparator.setVisibility(View.GONE);
        // A missing description shows empty text rather than the previous row's text.
        viewHolder.description.setText(alert.getDescription() == null ? "" : alert.getDescription().getForecastLocalisedText());
        viewHolder.date.setVisibility(View.GONE);

        WarningViewHolder.getArrow(viewHolder).setVisibility(View.GONE);
        // With mIsViewExpanded true, the arrow turns 180 degrees and the expandable area is shown,
        // although the arrow itself stays hidden.
        WarningViewHolder.getArrow(viewHolder).setRotation(WarningViewHolder.isViewExpanded(viewHolder) ? 180 : 0);
        WarningViewHolder.getExpandableFrameLayout(viewHolder).setVisibility(WarningViewHolder.isViewExpanded(viewHolder) ? View.VISIBLE : View.GONE);


        WarningViewHolder.getCaptionTextView(viewHolder).setVisibility(View.VISIBLE);
        // The legend URI is read when the caption is tapped, from the alert captured at bind time.
        WarningViewHolder.getCaptionTextView(viewHolder).setOnClickListener(view -> mOnCaptionClick.OnCaptionClick(alert.getLegendUri()));
        // A new pager is built with the application context on each bind.
        WarningDayViewPager warningDayViewPager = new WarningDayViewPager(BaseApplication.getContext());
        warningDayViewPager.setRegionAlertList(alert.getRegionList());
        // Stores the day chosen for this position so that a later rebind, for example after
        // scrolling, restores it; the lambda captures position as it was at bind time.
        warningDayViewPager.setOnDaySelectedListener((day) -> mSelectedDays.set(position, day));

        warningDayViewPager.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // An empty list skips restoring the day; initSelectedDays must have run first, because the
        // list starts out null.
        if (!mSelectedDays.isEmpty()) {
            warningDayViewPager.selectDay(mSelectedDays.get(position));
        }
        replaceExpandableContent(viewHolder, warningDayViewPager);
    }

    @Override
    public WarningViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mto_item_warning, parent, false);
        return new WarningViewHolder(view);
    }

    public AlertAdapter() {
    }

    /**
     * Resets every position to TODAY; for example, initSelectedDays(3) yields [TODAY, TODAY,
     * TODAY]. The count must cover every position that will be bound.
     */
    public void initSelectedDays(int nbItems) {
        mSelectedDays = new ArrayList<>();
        for (int i = 0; i < nbItems; i++) {
            mSelectedDays.add(WarningDayViewPager.SelectedDay.TODAY);
        }
    }

    /**
     * Receives the LocalisedText legend of the alert whose caption was tapped.
     */
    public interface OnCaptionClick {
        void OnCaptionClick(LocalisedText imgUrl);
    }

    public void setOnCaptionClick(OnCaptionClick onCaptionClick) {
        mOnCaptionClick = onCaptionClick;
    }
}
