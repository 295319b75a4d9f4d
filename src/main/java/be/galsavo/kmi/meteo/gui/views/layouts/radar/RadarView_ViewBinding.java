/*
 * Binds RadarView's view fields to the views found by id in a layout and routes taps on the logo
 * to onAppLogoClick. The constructor fills every field through ButterKnife's required-view
 * lookups, which fail when an id is missing or the view has the wrong type. unbind reverses this
 * by nulling each field and removing the logo's listener. It works once; a second call throws.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.radar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.RatioImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadarView_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which marks the bindings as already cleared.
     */
    private RadarView target;

    /**
     * Logo view, kept only so unbind can detach its click listener.
     */
    private View appLogoView;

    @UiThread
    public RadarView_ViewBinding(RadarView target) {
        // Searches the target's own view hierarchy for every bound id.
        this(target, target);
    }

    @UiThread
    public RadarView_ViewBinding(final RadarView target, View source) {
        this.target = target;

        View view;
        target.mBackground = Utils.findRequiredView(source, R.id.mto_view_radar_map_background, "field 'mBackground'");
        target.mCollapse = Utils.findRequiredView(source, R.id.mto_view_radar_collapse, "field 'mCollapse'");
        target.mCollapseArrowImage = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_expandable_image_view, "field 'mCollapseArrowImage'", ImageView.class);
        target.mRadarContainer = Utils.findRequiredView(source, R.id.mto_view_radar_container, "field 'mRadarContainer'");
        target.mMapImage = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_map_image, "field 'mMapImage'", RatioImageView.class);
        target.mMapForegroundImage = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_map_foreground_image, "field 'mMapForegroundImage'", RatioImageView.class);
        target.mMapOverlayImage = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_map_overlay_image, "field 'mMapOverlayImage'", RatioImageView.class);
        target.mAnimationToggle = Utils.findRequiredView(source, R.id.mto_view_radar_animation_toggle, "field 'mAnimationToggle'");
        target.mPauseImage = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_pause_image_view, "field 'mPauseImage'", ImageView.class);
        target.mRadarStyle = Utils.findRequiredView(source, R.id.mto_view_radar_style, "field 'mRadarStyle'");
        target.mRadarStyleImage = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_style_image, "field 'mRadarStyleImage'", ImageView.class);
        target.mTimeText = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_time, "field 'mTimeText'", TextView.class);
        target.mRainHintText = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_irm_rain, "field 'mRainHintText'", TextView.class);
        // The logo view is looked up once and serves as both the mAppImage field and the click
        // source. The message names both uses, so a missing view reports each of them.
        view = Utils.findRequiredView(source, R.id.mto_view_radar_app_logo, "field 'mAppImage' and method 'onAppLogoClick'");
        target.mAppImage = Utils.castView(view, R.id.mto_view_radar_app_logo, "field 'mAppImage'", ImageView.class);
        appLogoView = view;
        // ButterKnife's debouncing listener ignores further clicks until the next frame, so a
        // quick double tap opens the website only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAppLogoClick();
            }
        });
        target.mRainGraph = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_rain_graph_view, "field 'mRainGraph'", RadarRainFallGraphView.class);
        target.mRainText = Utils.findRequiredViewAsType(source, R.id.mto_view_radar_app_rain_text, "field 'mRainText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RadarView target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackground = null;
        target.mCollapse = null;
        target.mCollapseArrowImage = null;
        target.mRadarContainer = null;
        target.mMapImage = null;
        target.mMapForegroundImage = null;
        target.mMapOverlayImage = null;
        target.mAnimationToggle = null;
        target.mPauseImage = null;
        target.mRadarStyle = null;
        target.mRadarStyleImage = null;
        target.mTimeText = null;
        target.mRainHintText = null;
        target.mAppImage = null;
        target.mRainGraph = null;
        target.mRainText = null;

        // Removing the listener drops its reference to the target view.
        appLogoView.setOnClickListener(null);
        appLogoView = null;
    }
}
