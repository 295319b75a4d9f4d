/*
 * Binding object that ButterKnife.bind creates for a PickerView: it looks up the text view and
 * arrow by id in the source view and writes them into the target's protected fields, and unbind
 * clears them again.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickerView_ViewBinding implements Unbinder {
  private PickerView target;

  @UiThread
  public PickerView_ViewBinding(PickerView target) {
    // With no separate source, the views are searched among the widget's own inflated children.
    this(target, target);
  }

  @UiThread
  public PickerView_ViewBinding(PickerView target, View source) {
    this.target = target;

    // Required lookup: an absent id or a view of another class makes construction fail with an
    // error that names the field.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_picker_text_view, "field 'mTextView'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.mto_view_picker_arrow, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerView target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mArrow = null;
  }
}
