/*
 * Binds the enter-code fragment's container, title, code field, validate button and switcher on
 * top of the inherited MenuFragment bindings, which the super call sets up first. Unbind nulls
 * these fields and then hands off to the parent unbind, so the whole binding chain is cleared.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.Utils;

public class EnterCodeFragment_ViewBinding extends MenuFragment_ViewBinding {
  private EnterCodeFragment target;

  @UiThread
  public EnterCodeFragment_ViewBinding(EnterCodeFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.enter_code_container, "field 'mContainer'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.enter_code_title, "field 'mTitle'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.enter_code_edit, "field 'mEditText'", EditText.class);
    target.mValidateButton = Utils.findRequiredViewAsType(source, R.id.mto_enter_code_validate, "field 'mValidateButton'", Button.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.enter_code_switcher, "field 'mSwitcher'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    EnterCodeFragment target = this.target;
    // A second unbind throws here, before the parent bindings are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTitle = null;
    target.mEditText = null;
    target.mValidateButton = null;
    target.mSwitcher = null;

    // The parent bindings are cleared last, after this level's fields.
    super.unbind();
  }
}
