/*
 * Connects RadarStyleBottomSheetFragment's annotated fields to the views found under a given root
 * view, and routes clicks on five of those views to the fragment's handler methods. The
 * constructor does all lookups and listener wiring in one pass and must run on the UI thread after
 * the layout exists. unbind reverses it: it nulls the fragment's fields, removes the five
 * listeners and marks the binding as cleared. A second unbind throws.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadarStyleBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private RadarStyleBottomSheetFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener it was given.
   */
  private View view2131231589;

  private View view2131231600;

  private View view2131231593;

  private View view2131231603;

  private View view2131231597;

  @UiThread
  public RadarStyleBottomSheetFragment_ViewBinding(final RadarStyleBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the quoted text names the field and method in
    // that error message.
    target.mContainer = Utils.findRequiredView(source, R.id.radar_style_container, "field 'mContainer'");
    target.mMapIcon = Utils.findRequiredViewAsType(source, R.id.radar_style_map_icon, "field 'mMapIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.radar_style_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.radar_style_description, "field 'mDescription'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks that the view
    // is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.radar_style_close, "field 'mClose' and method 'onCloseClicked'");
    target.mClose = Utils.castView(view, R.id.radar_style_close, "field 'mClose'", ImageView.class);
    view2131231589 = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    target.mSeparator = Utils.findRequiredView(source, R.id.radar_style_separator, "field 'mSeparator'");
    target.mMap = Utils.findRequiredViewAsType(source, R.id.radar_style_container_map_image, "field 'mMap'", ImageView.class);
    target.mMapBorder = Utils.findRequiredView(source, R.id.radar_style_container_map_image_border, "field 'mMapBorder'");
    view = Utils.findRequiredView(source, R.id.radar_style_standard, "field 'mRadarStandard' and method 'onStandardClicked'");
    // Option rows are stored as plain View, so no type cast is needed.
    target.mRadarStandard = view;
    view2131231600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandardClicked();
      }
    });
    target.mRadarStandardTitle = Utils.findRequiredViewAsType(source, R.id.radar_style_standard_title, "field 'mRadarStandardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radar_style_contrast, "field 'mRadarContrast' and method 'onContrastClicked'");
    target.mRadarContrast = view;
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContrastClicked();
      }
    });
    target.mRadarContrastTitle = Utils.findRequiredViewAsType(source, R.id.radar_style_contrast_title, "field 'mRadarContrastTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radar_style_yellow_red, "field 'mRadarYellowRed' and method 'onYellowRedClicked'");
    target.mRadarYellowRed = view;
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYellowRedClicked();
      }
    });
    target.mRadarYellowRedTitle = Utils.findRequiredViewAsType(source, R.id.radar_style_yellow_red_title, "field 'mRadarYellowRedTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radar_style_satellite, "field 'mRadarSatellite' and method 'onSatelliteClicked'");
    target.mRadarSatellite = view;
    view2131231597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatelliteClicked();
      }
    });
    target.mRadarSatelliteTitle = Utils.findRequiredViewAsType(source, R.id.radar_style_satellite_title, "field 'mRadarSatelliteTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RadarStyleBottomSheetFragment target = this.target;
    // Guards against unbinding twice or unbinding an instance whose target was never set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a repeated call hits the guard above.
    this.target = null;

    // Dropping the fragment's references lets the old view tree be collected after the fragment's
    // view is gone.
    target.mContainer = null;
    target.mMapIcon = null;
    target.mTitle = null;
    target.mDescription = null;
    target.mClose = null;
    target.mSeparator = null;
    target.mMap = null;
    target.mMapBorder = null;
    target.mRadarStandard = null;
    target.mRadarStandardTitle = null;
    target.mRadarContrast = null;
    target.mRadarContrastTitle = null;
    target.mRadarYellowRed = null;
    target.mRadarYellowRedTitle = null;
    target.mRadarSatellite = null;
    target.mRadarSatelliteTitle = null;

    // Removing the listeners breaks the link from each view to an anonymous listener that holds
    // the fragment.
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231597.setOnClickListener(null);
    view2131231597 = null;
  }
}
