/*
 * Shows a three-column grid of observation report types and opens a details activity for the
 * tapped type. onCreate posts an ObservationMetadataRequest carrying the device id on the bus.
 * When an ObservationMetadataSent event arrives, the handler stores the expert flag, the day
 * status and the optical-phenomenon flag, rebuilds the grid and switches the ViewAnimator to child
 * 1. A server error event switches to that same child, leaving the grid unchanged. The grid is
 * filled once in onViewCreated from the stored optical-phenomenon flag and again after each
 * metadata event.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventServerError;
import be.galsavo.kmi.meteo.common.managers.DayStatusManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadata;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataRequest;
import be.galsavo.kmi.meteo.common.models.forecast.ObservationMetadataSent;
import be.galsavo.kmi.meteo.gui.activities.ReportDetailsActivity;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;
import com.sellevex.toolkit.helpers.UiHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class ReportObservationsFragment extends MenuFragment {

    @BindView(R.id.mto_fragment_report_recycle_view)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.observation_container)
    protected View mContainer;

    @BindView(R.id.observation_switcher)
    protected ViewAnimator mSwitcher;

    /**
     * Assigned in onViewCreated, so it is null until the view exists; the metadata handler later
     * replaces its data.
     */
    private ReportsAdapter mReportsAdapter;

    /**
     * The Bundle is empty and no arguments are read back; it only gives the fragment a non-null
     * arguments object.
     */
    public static ReportObservationsFragment newInstance() {
        Bundle args = new Bundle();
        ReportObservationsFragment fragment = new ReportObservationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes to the same EXPERT preference file and keys that ReportingFragment reads. Clearing
     * expert status also resets EXPERT_POPUP_SHOWN, so a user who later becomes expert again sees
     * the expert dialog once more.
     */
    private void updateExpertStatus(boolean expertStatus){
        SharedPreferences sharedPreferences = PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT);
        sharedPreferences.edit().putBoolean("EXPERT_KEY", expertStatus).apply();
        if (!expertStatus){
            PreferencesManager.getInstance().getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT).edit().putBoolean("EXPERT_POPUP_SHOWN", false).apply();
        }
    }

    @Override
    protected void setupViews(View v) {
        super.setupViews(v);
        mToolbar.inflateMenu(R.menu.mto_menu_reporting_infos);
        // The info item opens a themed dialog. The theme is resolved first, so the choice below
        // compares against a concrete theme value.
        mToolbar.getMenu().findItem(R.id.mto_menu_reporting_info).setOnMenuItemClickListener(item -> {
            ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
            int accentColor = theme.getAccentColor();

            // NIGHT uses white text on the entry background; every other theme uses black text on
            // white.
            int textColor = (theme == ThemeManager.Theme.NIGHT) ? R.color.mto_white : R.color.mto_black;
            int backgroundColor = (theme == ThemeManager.Theme.NIGHT) ? R.color.mto_entry_background : R.color.mto_white;
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.mto_report_info_main_screen)
                    .positiveText(R.string.mto_report_close_button)
                    .contentColorRes(textColor)
                    .backgroundColorRes(backgroundColor)
                    .positiveColor(getResources().getColor(accentColor))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .build()
                    .show();
            // Returning true marks the click as handled.
            return true;
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_report_observations;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getObservationBackgroundColor());
        mSwitcher.setBackgroundResource(theme.getObservationBackgroundColor());
        mToolbar.setBackgroundResource(theme.getObservationStatusBarColor());
        mToolbar.setTitleTextColor(getResources().getColor(theme.getObservationTextColor()));

        // mutate() gives this drawable its own state, so the tint does not spread to other views
        // that load the same resource.
        Drawable navigationIcon = mToolbar.getNavigationIcon();
        if (navigationIcon != null) {
            final int accentColor = getResources().getColor(theme.getAccentColor());
            navigationIcon.mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        }

        // Both the item and its icon can be absent, for example if the menu has not been inflated
        // yet; the tint is then skipped.
        final MenuItem menuItem = mToolbar.getMenu().findItem(R.id.mto_menu_reporting_info);
        final Drawable icon = menuItem != null ? menuItem.getIcon() : null;
        if (icon != null) {
            final int accentColor = getResources().getColor(theme.getAccentColor());
            icon.mutate().setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_report_observation);
    }

    @Subscribe
    public void handleError(EventServerError error) {
        // Errors end the loading state by showing the same child (index 1) as a successful
        // metadata event.
        mSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is posted before any view exists; the reply handler checks getActivity()
        // because the fragment may be detached by the time it arrives.
        BusProvider.getBus().post(new ObservationMetadataRequest(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId()));
    }

    @Override
    public void onPause() {
        super.onPause();
        final Activity activity = getActivity();
        // Hides any soft keyboard tied to this fragment's view when it leaves the foreground.
        UiHelper.requestHideKeyboard(activity, getView());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReportsAdapter = new ReportsAdapter();

        // The position indexes into the adapter's current list, so it maps to whichever type list
        // was set last.
        mReportsAdapter.setOnListItemClickListener((view1, position) -> {
            ReportDetailsFragment.Type item = mReportsAdapter.getItem(position);
            Intent intent = ReportDetailsActivity.createIntent(getContext(), item);
            startActivity(intent);
        });

        mRecyclerView.setAdapter(mReportsAdapter);
        // Three columns fill row by row: 13 types give four full rows and one row holding FOG;
        // with OPTICAL_PHENOMENON, 14 types leave two items in the last row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The item count can change between 13 and 14 when the list is rebuilt, so the size is not
        // declared fixed.
        mRecyclerView.setHasFixedSize(false);

        // This first fill uses whatever optical flag was stored by an earlier metadata event.
        mReportsAdapter.setData(createReportTypes());
    }

    // The flag is read each time the list is built, so a later metadata event rebuilds the list
    // with the stored flag.
    private ArrayList<ReportDetailsFragment.Type> createReportTypes() {
        boolean canShowOpticalPhenomenon = DayStatusManager.canShowOpticalPhenomenonMenu();

        // The order here is the grid order; OPTICAL_PHENOMENON is only ever appended after FOG.
        ArrayList<ReportDetailsFragment.Type> reportTypes = new ArrayList<>();
        reportTypes.add(ReportDetailsFragment.Type.FAIR);
        reportTypes.add(ReportDetailsFragment.Type.CLOUDY);
        reportTypes.add(ReportDetailsFragment.Type.OVERCAST);
        reportTypes.add(ReportDetailsFragment.Type.RAIN);
        reportTypes.add(ReportDetailsFragment.Type.THUNDER);
        reportTypes.add(ReportDetailsFragment.Type.HAIL);
        reportTypes.add(ReportDetailsFragment.Type.WIND);
        reportTypes.add(ReportDetailsFragment.Type.WHIRLWIND);
        reportTypes.add(ReportDetailsFragment.Type.FLOOD);
        reportTypes.add(ReportDetailsFragment.Type.SNOW);
        reportTypes.add(ReportDetailsFragment.Type.SNOW_COVER);
        reportTypes.add(ReportDetailsFragment.Type.ROAD_BAD_CONDITIONS);
        reportTypes.add(ReportDetailsFragment.Type.FOG);
        if (canShowOpticalPhenomenon) {
            reportTypes.add(ReportDetailsFragment.Type.OPTICAL_PHENOMENON);
        }

        return reportTypes;
    }

    @Subscribe
    public void updateIconsAndTextsWithDayStatus(ObservationMetadataSent event) {
        // A detached fragment drops the event before any step runs, so none of the preferences or
        // DayStatusManager values are updated.
        if (getActivity() == null) {
            return;
        }

        ObservationMetadata observationMetadata = event.getMetadata();

        // All three values are stored before createReportTypes runs, so the rebuilt list reflects
        // the new optical flag.
        updateExpertStatus(observationMetadata.IsExpertUser());
        DayStatusManager.setDayStatus(observationMetadata.getDayNightStatus());
        DayStatusManager.setCanShowOpticalPhenomenonMenu(observationMetadata.canShowOpticalPhenomenonMenu());

        mReportsAdapter.setData(createReportTypes());
        mSwitcher.setDisplayedChild(1);
    }

    /**
     * Binds each Type to a grid cell, using its short title as the label and its drawable as the
     * image.
     */
    private static class ReportsAdapter extends BaseRecyclerListAdapter<ReportViewHolder, ReportDetailsFragment.Type> {

        @Override
        public void bindViewHolder(ReportViewHolder holder, Context context, int position) {
            ReportDetailsFragment.Type type = getItem(position);
            ReportViewHolder.getNameTextView(holder).setText(type.getShortTitle());
            // AppCompatResources loads the drawable, including vector drawables, for the holder's
            // context.
            ReportViewHolder.getImageView(holder).setImageDrawable(AppCompatResources.getDrawable(context, type.getDrawableRes()));
        }

        @Override
        public ReportViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
            return new ReportViewHolder(LayoutInflater.from(context).inflate(R.layout.mto_item_report, parent, false));
        }
    }

    /**
     * Looks up the label and image views once per inflated cell; the adapter reaches them through
     * the static accessors.
     */
    private static class ReportViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        private TextView nameTextView;
        private ImageView imageView;
        private View mRootView;

        public ReportViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            nameTextView = itemView.findViewById(R.id.mto_item_report_text_view);
            imageView = itemView.findViewById(R.id.mto_item_report_image_view);
        }

        static ImageView getImageView(ReportViewHolder holder) {
            return holder.imageView;
        }

        static TextView getNameTextView(ReportViewHolder holder) {
            return holder.nameTextView;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }

}
