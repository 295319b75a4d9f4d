/*
 * Binds the fragment's container, RecyclerView and ViewAnimator by id when constructed; each
 * lookup fails if its view is missing from the source layout. unbind clears those fields and then
 * the parent's bindings. A second unbind call throws IllegalStateException.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.Utils;

public class ReportObservationsFragment_ViewBinding extends MenuFragment_ViewBinding {
  private ReportObservationsFragment target;

  @UiThread
  public ReportObservationsFragment_ViewBinding(ReportObservationsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.observation_container, "field 'mContainer'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_report_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.observation_switcher, "field 'mSwitcher'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    ReportObservationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.mContainer = null;
    target.mRecyclerView = null;
    target.mSwitcher = null;

    // The parent unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
