/*
 * Binds SvgView's image field to the mto_view_svg_image view and sets it to null on unbind. A
 * missing view, or one that is not an ImageView, fails the lookup, and a second unbind throws
 * IllegalStateException.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SvgView_ViewBinding implements Unbinder {
  private SvgView target;

  @UiThread
  public SvgView_ViewBinding(SvgView target) {
    // Searches the view's own hierarchy, which is how ButterKnife.bind in SvgView.init uses it.
    this(target, target);
  }

  @UiThread
  public SvgView_ViewBinding(SvgView target, View source) {
    this.target = target;

    target.mSvgImageView = Utils.findRequiredViewAsType(source, R.id.mto_view_svg_image, "field 'mSvgImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SvgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSvgImageView = null;
  }
}
