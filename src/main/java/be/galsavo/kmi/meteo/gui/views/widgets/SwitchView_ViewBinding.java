/*
 * Binding for SwitchView that writes the label text view and the Switch, found by id in the source
 * view, into the target's fields and clears them on unbind.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SwitchView_ViewBinding implements Unbinder {
  private SwitchView target;

  @UiThread
  public SwitchView_ViewBinding(SwitchView target) {
    this(target, target);
  }

  @UiThread
  public SwitchView_ViewBinding(SwitchView target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_switcher_text_view, "field 'mTextView'", TextView.class);
    // The lookup is typed, so the layout's view with this id has to be a Switch.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.mto_view_switcher_switch, "field 'mSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchView target = this.target;
    // Throws when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mSwitch = null;
  }
}
