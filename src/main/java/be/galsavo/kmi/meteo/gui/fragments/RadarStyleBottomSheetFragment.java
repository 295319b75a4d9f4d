/*
 * Shows a bottom sheet where the user picks one of four radar styles for the map. Each tap writes
 * the chosen style straight into the shared ThemeManager singleton and redraws which option looks
 * selected. The style in force when the fragment is created is saved in onCreate. onDismiss
 * compares it with the current style, and only on a difference refreshes the widgets and posts
 * EventRadarStyleChanged. Day or night colours are applied once after the views are bound, before
 * the selection is first drawn.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventRadarStyleChanged;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.widget.WidgetManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class RadarStyleBottomSheetFragment extends ExpandedBottomSheetDialogFragment {

    @BindView(R.id.radar_style_container)
    protected View mContainer;
    @BindView(R.id.radar_style_map_icon)
    protected ImageView mMapIcon;
    @BindView(R.id.radar_style_title)
    protected TextView mTitle;
    @BindView(R.id.radar_style_description)
    protected TextView mDescription;
    @BindView(R.id.radar_style_close)
    protected ImageView mClose;
    @BindView(R.id.radar_style_separator)
    protected View mSeparator;
    @BindView(R.id.radar_style_container_map_image)
    protected ImageView mMap;
    @BindView(R.id.radar_style_container_map_image_border)
    protected View mMapBorder;
    @BindView(R.id.radar_style_standard)
    protected View mRadarStandard;
    @BindView(R.id.radar_style_standard_title)
    protected TextView mRadarStandardTitle;
    @BindView(R.id.radar_style_contrast)
    protected View mRadarContrast;
    @BindView(R.id.radar_style_contrast_title)
    protected TextView mRadarContrastTitle;
    @BindView(R.id.radar_style_yellow_red)
    protected View mRadarYellowRed;
    @BindView(R.id.radar_style_yellow_red_title)
    protected TextView mRadarYellowRedTitle;
    @BindView(R.id.radar_style_satellite)
    protected View mRadarSatellite;
    @BindView(R.id.radar_style_satellite_title)
    protected TextView mRadarSatelliteTitle;

    /**
     * Baseline style compared with the current one in onDismiss to decide whether anything outside
     * this sheet must be told about a change.
     */
    private ThemeManager.RadarStyle mOriginalRadarStyle;

    public RadarStyleBottomSheetFragment() {
    }

    /**
     * Takes no arguments, so the sheet needs no Bundle; everything it shows comes from
     * ThemeManager.
     */
    public static RadarStyleBottomSheetFragment newInstance() {
        return new RadarStyleBottomSheetFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read again whenever onCreate runs, so the baseline is always the style current at that
        // moment, before any tap in this instance.
        mOriginalRadarStyle = ThemeManager.getInstance().getRadarStyle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view to its own window.
        return inflater.inflate(R.layout.mto_fragment_radar_style_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViews and displaySelectedRadarStyle, since both
        // dereference the bound fields and would throw a NullPointerException on unbound ones.
        ButterKnife.bind(this, view);
        setupViews();
        // Runs after setupViews has set the selector backgrounds, so the selected state set here
        // drives the borders that were just installed.
        displaySelectedRadarStyle();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Taps alone notify nobody; only the net result counts. For example, opening on STANDARD,
        // tapping CONTRAST and then STANDARD again and dismissing gives equal values here, so no
        // refresh and no event.
        if (mOriginalRadarStyle != ThemeManager.getInstance().getRadarStyle()) {
            // Widgets are refreshed before the event is posted, so both home-screen widgets and
            // in-app subscribers get the new style.
            WidgetManager.getInstance().refreshWidgetsOnRadarStyleChanged();
            BusProvider.getBus().post(new EventRadarStyleChanged());
        }
    }

    @OnClick(R.id.radar_style_close)
    public void onCloseClicked() {
        // Dismissing leads into onDismiss, which is where a changed style is announced.
        dismiss();
    }

    @OnClick(R.id.radar_style_standard)
    public void onStandardClicked() {
        // The new style is stored at once, but other screens learn of it only when the sheet is
        // dismissed.
        ThemeManager.getInstance().setRadarStyle(ThemeManager.RadarStyle.STANDARD);
        displaySelectedRadarStyle();
    }

    @OnClick(R.id.radar_style_contrast)
    public void onContrastClicked() {
        ThemeManager.getInstance().setRadarStyle(ThemeManager.RadarStyle.CONTRAST);
        displaySelectedRadarStyle();
    }

    @OnClick(R.id.radar_style_yellow_red)
    public void onYellowRedClicked() {
        ThemeManager.getInstance().setRadarStyle(ThemeManager.RadarStyle.YELLOW_RED);
        displaySelectedRadarStyle();
    }

    @OnClick(R.id.radar_style_satellite)
    public void onSatelliteClicked() {
        ThemeManager.getInstance().setRadarStyle(ThemeManager.RadarStyle.SATELLITE);
        displaySelectedRadarStyle();
    }

    private void setupViews() {
        //Container, title and description
        boolean isNightTheme = ThemeManager.getInstance().getTheme().resolve() == ThemeManager.Theme.NIGHT;
        mContainer.setBackgroundColor(getResources().getColor(isNightTheme ? R.color.mto_radar_style_background_night : R.color.mto_radar_style_background));
        mMapIcon.setImageResource(isNightTheme ? R.drawable.mto_ic_radar_style_map_night : R.drawable.mto_ic_radar_style_map);
        mTitle.setTextColor(getResources().getColor(isNightTheme ? R.color.white : R.color.mto_radar_style_text_medium));
        mDescription.setTextColor(getResources().getColor(isNightTheme ? R.color.mto_radar_style_tex_light_night : R.color.mto_radar_style_tex_light));

        //Close and separator
        mClose.setImageResource(isNightTheme ? R.drawable.mto_ic_radar_style_close_night : R.drawable.mto_ic_radar_style_close);
        mSeparator.setBackgroundColor(getResources().getColor(isNightTheme ? R.color.mto_radar_style_separator_night : R.color.mto_radar_style_separator));

        //Radar styles
        mMapBorder.setBackgroundResource(isNightTheme ? R.drawable.mto_border_radar_style_night : R.drawable.mto_border_radar_style);
        // All four options share the same selector drawable, so their borders differ only through
        // the selected state set in displaySelectedRadarStyle.
        mRadarStandard.setBackgroundResource(isNightTheme ? R.drawable.mto_selector_radar_style_border_night : R.drawable.mto_selector_radar_style_border);
        mRadarStandardTitle.setTextColor(getResources().getColor(isNightTheme ? R.color.white : R.color.mto_radar_style_text_dark));
        mRadarContrast.setBackgroundResource(isNightTheme ? R.drawable.mto_selector_radar_style_border_night : R.drawable.mto_selector_radar_style_border);
        mRadarContrastTitle.setTextColor(getResources().getColor(isNightTheme ? R.color.white : R.color.mto_radar_style_text_dark));
        mRadarYellowRed.setBackgroundResource(isNightTheme ? R.drawable.mto_selector_radar_style_border_night : R.drawable.mto_selector_radar_style_border);
        mRadarYellowRedTitle.setTextColor(getResources().getColor(isNightTheme ? R.color.white : R.color.mto_radar_style_text_dark));
        mRadarSatellite.setBackgroundResource(isNightTheme ? R.drawable.mto_selector_radar_style_border_night : R.drawable.mto_selector_radar_style_border);
        mRadarSatelliteTitle.setTextColor(getResources().getColor(isNightTheme ? R.color.white : R.color.mto_radar_style_text_dark));
    }

    private void displaySelectedRadarStyle() {
        // The theme is resolved on every call so the preview image matches day or night, as chosen
        // by the style's getSelectionImageResId.
        ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
        mMap.setImageResource(ThemeManager.getInstance().getRadarStyle().getSelectionImageResId(theme));
        // Each option is marked selected only when the current style equals its own constant, so
        // the previously chosen option is deselected on the same pass.
        mRadarStandard.setSelected(ThemeManager.getInstance().getRadarStyle() == ThemeManager.RadarStyle.STANDARD);
        mRadarContrast.setSelected(ThemeManager.getInstance().getRadarStyle() == ThemeManager.RadarStyle.CONTRAST);
        mRadarYellowRed.setSelected(ThemeManager.getInstance().getRadarStyle() == ThemeManager.RadarStyle.YELLOW_RED);
        mRadarSatellite.setSelected(ThemeManager.getInstance().getRadarStyle() == ThemeManager.RadarStyle.SATELLITE);
    }
}
