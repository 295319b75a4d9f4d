/*
 * Shows a bottom sheet with four widget-size buttons and, when one is tapped, asks the widget
 * manager to pin a home-screen widget of that size for the city passed in at creation. The city id
 * travels through the fragment arguments: newInstance stores it, onViewCreated reads it into
 * mCityId and binds the click handlers. Each handler forwards its AppWidget.Type to
 * tryPinningWidget, so a tap can only happen after the id has been read.
 */
package be.galsavo.kmi.meteo.widget.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.ExpandedBottomSheetDialogFragment;
import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class WidgetBottomSheetFragment extends ExpandedBottomSheetDialogFragment {

    private static String ARG_CITY_ID = "ARG_CITY_ID";

    private String mCityId;

    /**
     * Creates the sheet with the city id stored in its arguments, so the id survives fragment
     * recreation and is read back in onViewCreated.
     */
    public static WidgetBottomSheetFragment newInstance(String cityId) {
        Bundle args = new Bundle();
        args.putString(ARG_CITY_ID, cityId);
        WidgetBottomSheetFragment fragment = new WidgetBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pinning is skipped on devices below Android O (API 26) or when the city id is null or empty;
     * the sheet is dismissed in every case, so a tap always closes it. The widget is built without
     * a host id, so it gets -1 from AppWidget.create.
     */
    private void tryPinningWidget(AppWidget.Type type) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(mCityId)) {
                AppWidget appWidget = AppWidget.create(type, mCityId);
                WidgetManager.getInstance().pin(appWidget);
            }
        }
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mto_fragment_widget_bottom_sheet, container, false);
    }

    @OnClick(R.id.mto_fragment_widget_bottom_sheet_large_size_1_image_button)
    public void onLargeSize1WidgetClicked() {
        tryPinningWidget(AppWidget.Type.LARGE_SIZE_1);
    }

    @OnClick(R.id.mto_fragment_widget_bottom_sheet_large_size_2_image_button)
    public void onLargeSize2WidgetClicked() {
        tryPinningWidget(AppWidget.Type.LARGE_SIZE_2);
    }

    @OnClick(R.id.mto_fragment_widget_bottom_sheet_medium_image_button)
    public void onMediumWidgetClicked() {
        tryPinningWidget(AppWidget.Type.MEDIUM);
    }

    @OnClick(R.id.mto_fragment_widget_bottom_sheet_small_image_button)
    public void onSmallWidgetClicked() {
        tryPinningWidget(AppWidget.Type.SMALL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any click can reach the handlers; reading mCityId in the same
        // method keeps it set before the first tap.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            mCityId = (String) getArguments().get(ARG_CITY_ID);
        }
    }
}
