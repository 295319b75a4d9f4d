/*
 * Binds ThemeFragment's container, three option layouts and three label views to views found in
 * source. Clicks on each layout go to that layout's own handler through a
 * DebouncingOnClickListener. The layouts are also kept in local fields so unbind can remove their
 * listeners. unbind nulls every bound field on the fragment, clears the listeners, lets
 * MenuFragment_ViewBinding unbind, and throws if called twice.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ThemeFragment_ViewBinding extends MenuFragment_ViewBinding {
  private ThemeFragment target;

  private View autoLayoutView;

  private View dayLayoutView;

  private View nightLayoutView;

  @UiThread
  public ThemeFragment_ViewBinding(final ThemeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_theme_container, "field 'mContainer'");
    // One lookup feeds both the mAutoLayout field and the click handler; castView throws if the
    // view is not a ViewGroup.
    view = Utils.findRequiredView(source, R.id.mto_fragment_theme_auto_layout, "field 'mAutoLayout' and method 'onAutoClick'");
    target.mAutoLayout = Utils.castView(view, R.id.mto_fragment_theme_auto_layout, "field 'mAutoLayout'", ViewGroup.class);
    autoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped layout is passed through, but onAutoClick ignores it and selects the auto
        // label view instead.
        target.onAutoClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_theme_day_layout, "field 'mDayLayout' and method 'onDayClick'");
    target.mDayLayout = Utils.castView(view, R.id.mto_fragment_theme_day_layout, "field 'mDayLayout'", ViewGroup.class);
    dayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_theme_night_layout, "field 'mNightLayout' and method 'onNightClick'");
    target.mNightLayout = Utils.castView(view, R.id.mto_fragment_theme_night_layout, "field 'mNightLayout'", ViewGroup.class);
    nightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNightClick(clickedView);
      }
    });
    // The label views are bound as plain View fields with no click handling; selectView reads them
    // only when a tap arrives.
    target.mAutoTextView = Utils.findRequiredView(source, R.id.mto_fragment_theme_automatic_text_view, "field 'mAutoTextView'");
    target.mNightTextView = Utils.findRequiredView(source, R.id.mto_fragment_theme_night_text_view, "field 'mNightTextView'");
    target.mDayTextView = Utils.findRequiredView(source, R.id.mto_fragment_theme_day_text_view, "field 'mDayTextView'");
  }

  /**
   * The target reference is cleared first, so a second call throws. Fragment fields are nulled
   * before the listeners are removed.
   */
  @Override
  public void unbind() {
    ThemeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mAutoLayout = null;
    target.mDayLayout = null;
    target.mNightLayout = null;
    target.mAutoTextView = null;
    target.mNightTextView = null;
    target.mDayTextView = null;

    autoLayoutView.setOnClickListener(null);
    autoLayoutView = null;
    dayLayoutView.setOnClickListener(null);
    dayLayoutView = null;
    nightLayoutView.setOnClickListener(null);
    nightLayoutView = null;

    super.unbind();
  }
}
