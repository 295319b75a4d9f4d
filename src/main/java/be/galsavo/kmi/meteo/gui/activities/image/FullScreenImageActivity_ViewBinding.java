/*
 * Looks up the three views of FullScreenImageActivity by id, stores them in its fields, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and unbind
 * may run only once.
 */
package be.galsavo.kmi.meteo.gui.activities.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FullScreenImageActivity_ViewBinding implements Unbinder {
  private FullScreenImageActivity target;

  @UiThread
  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullScreenImageActivity_ViewBinding(FullScreenImageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the requested type,
    // naming the field in the message.
    target.mImageContainer = Utils.findRequiredViewAsType(source, R.id.fullscreen_image_container, "field 'mImageContainer'", ViewGroup.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.fullscreen_image_close, "field 'mClose'", ImageView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.fullscreen_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullScreenImageActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageContainer = null;
    target.mClose = null;
    target.mImage = null;
  }
}
