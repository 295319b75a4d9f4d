/*
 * Connects the warnings screen's views to its fields. After the parent binding runs, it looks up
 * the container, pager and toolbar subtitle by ID in the source view, failing when one is missing
 * or of the wrong type. unbind clears the three fields and the target, throws if called a second
 * time, and then has the parent clear its own bindings.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.Utils;

public class WarningsFragment_ViewBinding extends MenuFragment_ViewBinding {
  private WarningsFragment target;

  @UiThread
  public WarningsFragment_ViewBinding(WarningsFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_warnings_container, "field 'mContainer'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mto_fragment_warnings_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.mto_toolbar_center_subtitle, "field 'mSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WarningsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mViewPager = null;
    target.mSubtitle = null;

    super.unbind();
  }
}
