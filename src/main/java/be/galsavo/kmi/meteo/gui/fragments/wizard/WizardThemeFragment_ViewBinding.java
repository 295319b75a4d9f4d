/*
 * Binds the container and preview image fields of WizardThemeFragment. It routes the auto, day and
 * night buttons to the fragment's shared onClick through debouncing listeners. Each button view is
 * kept so unbind can remove its listener. Unbind also nulls the fragment's view fields and may run
 * only once.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WizardThemeFragment_ViewBinding implements Unbinder {
  private WizardThemeFragment target;

  private View viewAutoButton;

  private View viewDayButton;

  private View viewNightButton;

  @UiThread
  public WizardThemeFragment_ViewBinding(final WizardThemeFragment target, View source) {
    this.target = target;

    View view;
    // Both fields are required: a missing id throws, and findRequiredViewAsType also checks that
    // the image view is an ImageView.
    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_wizard_theme_container, "field 'mContainer'");
    target.mThemeImageView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_wizard_theme_image_view, "field 'mThemeImageView'", ImageView.class);
    // Each of the three buttons gets its own listener, but all call the same method, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.mto_fragment_wizard_theme_auto_button, "method 'onClick'");
    viewAutoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_wizard_theme_day_button, "method 'onClick'");
    viewDayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_wizard_theme_night_button, "method 'onClick'");
    viewNightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WizardThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to the unbound view hierarchy.
    target.mContainer = null;
    target.mThemeImageView = null;

    viewAutoButton.setOnClickListener(null);
    viewAutoButton = null;
    viewDayButton.setOnClickListener(null);
    viewDayButton = null;
    viewNightButton.setOnClickListener(null);
    viewNightButton = null;
  }
}
