/*
 * Binds MenuFragment's four toolbar views by id and clears them on unbind. Subclass bindings such
 * as InfoFragment_ViewBinding call this constructor first and this unbind last.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, so every layout used by a
    // MenuFragment must contain all four toolbar views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mto_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarCenterTitle = Utils.findRequiredViewAsType(source, R.id.mto_toolbar_center_title, "field 'mToolbarCenterTitle'", TextView.class);
    target.mToolbarCenterSubTitle = Utils.findRequiredViewAsType(source, R.id.mto_toolbar_center_subtitle, "field 'mToolbarCenterSubTitle'", TextView.class);
    target.mToolbarSeparator = Utils.findRequiredView(source, R.id.mto_toolbar_separator, "field 'mToolbarSeparator'");
  }

  /**
   * CallSuper requires overriding bindings to call this method. A second call throws because
   * target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mToolbar = null;
    target.mToolbarCenterTitle = null;
    target.mToolbarCenterSubTitle = null;
    target.mToolbarSeparator = null;
  }
}
