/*
 * Binds WizardPagerFragment's ViewPager field from its layout, throwing when the id is missing,
 * and clears that field again on unbind.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WizardPagerFragment_ViewBinding implements Unbinder {
  private WizardPagerFragment target;

  @UiThread
  public WizardPagerFragment_ViewBinding(WizardPagerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mto_activity_help_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy of target lets this.target be nulled before the fragment's view field is
    // cleared; a second unbind throws.
    WizardPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
