/*
 * Binding for TextValueView: finds the label and value text views by id in the source view,
 * assigns them to the target's fields, and on unbind nulls them and drops the target.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TextValueView_ViewBinding implements Unbinder {
  private TextValueView target;

  @UiThread
  public TextValueView_ViewBinding(TextValueView target) {
    this(target, target);
  }

  @UiThread
  public TextValueView_ViewBinding(TextValueView target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_text_view, "field 'mTextView'", TextView.class);
    // Both ids are required; a layout lacking either fails here with the field's name.
    target.mValueTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_value_text_view, "field 'mValueTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextValueView target = this.target;
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mValueTextView = null;
  }
}
