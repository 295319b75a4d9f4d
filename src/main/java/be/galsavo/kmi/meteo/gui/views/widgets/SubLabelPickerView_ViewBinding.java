/*
 * Binding for SubLabelPickerView: at construction it looks up the label and sub-label text views
 * by id in the source view and assigns them to the target's protected fields; unbind sets both
 * back to null, once.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubLabelPickerView_ViewBinding implements Unbinder {
  private SubLabelPickerView target;

  @UiThread
  public SubLabelPickerView_ViewBinding(SubLabelPickerView target) {
    // The widget acts as its own source, matching ButterKnife.bind(this) in the view's init.
    this(target, target);
  }

  @UiThread
  public SubLabelPickerView_ViewBinding(SubLabelPickerView target, View source) {
    this.target = target;

    target.mLabelTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_picker_view_sub_label_label_text_view, "field 'mLabelTextView'", TextView.class);
    // Must succeed before init hides the sub-label; a missing id fails here with the field name in
    // the message.
    target.mSubLabelTextView = Utils.findRequiredViewAsType(source, R.id.mto_view_picker_view_sub_label_sub_label_text_view, "field 'mSubLabelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubLabelPickerView target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelTextView = null;
    target.mSubLabelTextView = null;
  }
}
