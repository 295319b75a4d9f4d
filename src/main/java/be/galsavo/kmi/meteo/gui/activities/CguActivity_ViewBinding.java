/*
 * Binds and unbinds the CguActivity views for ButterKnife. The constructor assigns webView and
 * acceptButton from the source view and fails if either one is missing or has the wrong type.
 * unbind sets both fields to null and drops the target, so a second call throws
 * IllegalStateException.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CguActivity_ViewBinding implements Unbinder {
  private CguActivity target;

  @UiThread
  public CguActivity_ViewBinding(CguActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CguActivity_ViewBinding(CguActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.cgu_webview, "field 'webView'", WebView.class);
    target.acceptButton = Utils.findRequiredViewAsType(source, R.id.cgu_button_accept, "field 'acceptButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CguActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.acceptButton = null;
  }
}
