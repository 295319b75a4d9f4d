/*
 * Looks up the container, empty view and alert list of CountryWarningsFragment's layout and stores
 * them in its fields, then nulls them on unbind. The constructor fails if a view is missing or of
 * the wrong type.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellevex.toolkit.ui.EmptyRecyclerView;

public class CountryWarningsFragment_ViewBinding implements Unbinder {
  private CountryWarningsFragment target;

  @UiThread
  public CountryWarningsFragment_ViewBinding(CountryWarningsFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_alert_container, "field 'mContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.mto_fragment_alert_empty_view, "field 'mEmptyView'");
    target.mWarningRecycleView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_alert_warning_list, "field 'mWarningRecycleView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryWarningsFragment target = this.target;
    // Clearing the target means a second unbind throws, not a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmptyView = null;
    target.mWarningRecycleView = null;
  }
}
