/*
 * Connects the enable and skip buttons in a location wizard view to
 * WizardLocationFragment.onEnableClicked and onNextClicked. It uses debouncing listeners, which
 * drop rapid repeat clicks. The constructor finds both views, keeps them and installs the
 * listeners, and unbind detaches the listeners and drops every reference.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WizardLocationFragment_ViewBinding implements Unbinder {
  private WizardLocationFragment target;

  private View viewEnable;

  private View viewSkip;

  @UiThread
  public WizardLocationFragment_ViewBinding(final WizardLocationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted text only names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.mto_wizard_location_enable, "method 'onEnableClicked'");
    viewEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_wizard_location_skip, "method 'onNextClicked'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
