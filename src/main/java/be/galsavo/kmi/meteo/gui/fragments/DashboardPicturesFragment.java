/*
 * Shows a vertical list of observation pictures for one dashboard type, which is passed in through
 * the fragment arguments. Each time the fragment resumes, it posts an observation dashboard
 * request on the event bus carrying the device id and that type. Answers come back through the
 * onDashboardFetched subscriber, which checks the type and hands the observations to the adapter
 * that onViewCreated attached to the list. A second subscriber shows a themed confirmation dialog
 * when a picture report was sent successfully. The type must be read in onCreate before the
 * adapter is built and before onResume posts any request.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerObservationDashboard;
import be.galsavo.kmi.meteo.common.bus.events.EventOnReportPictureSent;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.dashboard.DashboardType;
import be.galsavo.kmi.meteo.common.models.dashboard.ObservationDashboardRequest;
import be.galsavo.kmi.meteo.gui.adapters.PictureAdapter;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.toolkit.ui.EmptyRecyclerView;
import com.squareup.otto.Subscribe;

public class DashboardPicturesFragment extends BaseFragment {

    private static final String ARG_TYPE = "ARG_TYPE";

    @BindView(R.id.mto_fragment_pictures_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_pictures_empty_view)
    protected View mEmptyView;

    @BindView(R.id.mto_fragment_pictures_list)
    protected EmptyRecyclerView mPicturesRecyclerView;

    private PictureAdapter mPictureAdapter;

    private DashboardType mDashboardType;

    /**
     * The type is stored as a Serializable argument so the framework keeps it when it recreates
     * the fragment; onCreate reads it back under the same key.
     */
    public static DashboardPicturesFragment newInstance(DashboardType type) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_TYPE, type);
        DashboardPicturesFragment fragment = new DashboardPicturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        // The theme is resolved again from the ThemeManager singleton instead of using the
        // parameter. A night theme gets the night background colour, and every other resolved
        // theme gets the fixed day cream colour.
        boolean isNight = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;
        mContainer.setBackgroundResource(isNight ? ThemeManager.Theme.NIGHT.getBackgroundColor() : R.color.mto_day_cream_bg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because a fragment without arguments
        // gets null from getArguments here.
        mDashboardType = (DashboardType) getArguments().getSerializable(ARG_TYPE);
        // The adapter is built before any view exists, so onViewCreated attaches this same
        // instance each time the view is created.
        mPictureAdapter = new PictureAdapter(mDashboardType);
    }

    @Subscribe
    public void onDashboardFetched(AnswerObservationDashboard dashboard) {
        // Answers for any dashboard type travel over the same bus, so only an answer whose type
        // equals this fragment's type replaces the adapter data; all others are ignored.
        if (dashboard.getType().equals(mDashboardType)) {
            mPictureAdapter.setData(dashboard.getObservations());
        }
    }

    @Subscribe
    public void onReportFeedback(EventOnReportPictureSent ev) {
        // A failed send shows nothing here.
        if (ev.isSuccess()) {
            ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();

            int accentColor = theme.getAccentColor();
            // Content and background colours are chosen as resources for night versus any other
            // theme. The button gets the accent resource turned into an actual colour through
            // getResources, because positiveColor takes a colour value and not a resource id.
            int contentColor = theme == ThemeManager.Theme.NIGHT ? R.color.mto_white : R.color.mto_black;
            int backgroundColor = theme == ThemeManager.Theme.NIGHT ? R.color.mto_entry_background : R.color.mto_white;
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.mto_report_sending_observation_success)
                    .content(R.string.mto_dashboard_report_sent)
                    .positiveText(R.string.mto_report_close_button)
                    .contentColorRes(contentColor)
                    .backgroundColorRes(backgroundColor)
                    .positiveColor(getResources().getColor(accentColor))
                    .onPositive((materialDialog, dialogAction) -> materialDialog.dismiss())
                    .build()
                    .show();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mto_fragment_pictures;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request is posted in onResume, the data is fetched again every time the
        // fragment comes back to the foreground; the answer arrives later through
        // onDashboardFetched.
        BusProvider.getBus().post(new ObservationDashboardRequest(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId(), mDashboardType));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list runs top to bottom and is not reversed.
        mPicturesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mPicturesRecyclerView.setAdapter(mPictureAdapter);
        mPicturesRecyclerView.setEmptyView(mEmptyView);
    }
}
