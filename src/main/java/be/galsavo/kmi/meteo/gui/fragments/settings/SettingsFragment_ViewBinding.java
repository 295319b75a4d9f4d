/*
 * Connects SettingsFragment's annotated fields and click handler to views found in the given root.
 * The constructor looks up the container and each of the seven rows by id. It keeps each row in a
 * field so its listener can be cleared later, and gives each a DebouncingOnClickListener that
 * forwards the tap to onItemClick as a PickerView. It then fills mPickerViews with the same seven
 * rows. unbind reverses this work: it nulls the fragment's fields, removes every listener and
 * drops the held views, and it may run only once per instance.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;
import be.galsavo.kmi.meteo.gui.views.widgets.PickerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsFragment_ViewBinding extends MenuFragment_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private SettingsFragment target;

  /**
   * The row views are held only so unbind can remove the listeners set on them.
   */
  private View notificationsView;

  private View languagesView;

  private View forecastLanguagesView;

  private View themeView;

  private View infoView;

  private View logoutView;

  private View deleteAccountView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each row in turn; the per-row fields keep the lasting references.
    View view;
    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_settings_container, "field 'mContainer'");
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_notifications_picker_view, "method 'onItemClick'");
    notificationsView = view;
    // The debouncing listener drops a second click delivered before the first one is handled, so a
    // double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam throws if the clicked view is not a PickerView; the string and index arguments
        // only feed its error message.
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_languages_picker_view, "method 'onItemClick'");
    languagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_languages_forecast_picker_view, "method 'onItemClick'");
    forecastLanguagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_theme_picker_view, "method 'onItemClick'");
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_info_picker_view, "method 'onItemClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_logout_picker_view, "method 'onItemClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.mto_fragment_settings_delete_account_picker_view, "method 'onItemClick'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick(Utils.castParam(clickedView, "doClick", 0, "onItemClick", 0, PickerView.class));
      }
    });
    // Each row is looked up again, this time with a type check. listFilteringNull builds the list
    // without null entries, in the same order as the @BindViews annotation.
    target.mPickerViews = Utils.listFilteringNull(
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_notifications_picker_view, "field 'mPickerViews'", PickerView.class), 
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_languages_picker_view, "field 'mPickerViews'", PickerView.class), 
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_languages_forecast_picker_view, "field 'mPickerViews'", PickerView.class), 
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_theme_picker_view, "field 'mPickerViews'", PickerView.class), 
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_logout_picker_view, "field 'mPickerViews'", PickerView.class), 
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_info_picker_view, "field 'mPickerViews'", PickerView.class), 
        Utils.<PickerView>findRequiredViewAsType(source, R.id.mto_fragment_settings_delete_account_picker_view, "field 'mPickerViews'", PickerView.class));
  }

  /**
   * Clears the target reference first, so a repeat call fails with IllegalStateException. It then
   * nulls the fragment fields and releases the rows before the parent binding unbinds.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mPickerViews = null;

    // Each listener captures target, so removing them stops the rows from keeping the fragment
    // reachable.
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    languagesView.setOnClickListener(null);
    languagesView = null;
    forecastLanguagesView.setOnClickListener(null);
    forecastLanguagesView = null;
    themeView.setOnClickListener(null);
    themeView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;

    super.unbind();
  }
}
