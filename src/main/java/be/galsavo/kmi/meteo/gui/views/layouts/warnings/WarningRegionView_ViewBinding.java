/*
 * Assigns WarningRegionView's region name header and its rows container from the inflated layout,
 * and clears both on unbind.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.warnings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WarningRegionView_ViewBinding implements Unbinder {
  private WarningRegionView target;

  @UiThread
  public WarningRegionView_ViewBinding(WarningRegionView target) {
    // The view searches itself for ids, because it inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public WarningRegionView_ViewBinding(WarningRegionView target, View source) {
    this.target = target;

    // If either id is missing from the layout, binding throws an exception that names the field.
    target.mRegionNameTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_region_warnings_region_text_view, "field 'mRegionNameTextView'", TextView.class);
    target.mRegionLinearLayout = Utils.findRequiredViewAsType(source, R.id.mto_view_region_warnings_warning_linear_layout, "field 'mRegionLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is set to null by the first.
    WarningRegionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRegionNameTextView = null;
    target.mRegionLinearLayout = null;
  }
}
