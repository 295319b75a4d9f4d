/*
 * Connects the enable and skip buttons of the notification wizard view to
 * WizardNotificationFragment.onEnableClicked and onNextClicked with debouncing listeners. Both
 * views are kept so unbind can remove the listeners later. The bindings mirror the @OnClick
 * annotations on those fragment methods.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WizardNotificationFragment_ViewBinding implements Unbinder {
  private WizardNotificationFragment target;

  private View viewEnable;

  private View viewSkip;

  @UiThread
  public WizardNotificationFragment_ViewBinding(final WizardNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the bound method in the message.
    view = Utils.findRequiredView(source, R.id.mto_wizard_notification_enable, "method 'onEnableClicked'");
    viewEnable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_wizard_notification_skip, "method 'onNextClicked'");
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
    // Only one unbind is allowed: target is nulled first and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewEnable.setOnClickListener(null);
    viewEnable = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
