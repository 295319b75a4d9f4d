/*
 * Holds typed references to the mto_fragment_notification_daily layout: a LinearLayout root with
 * eight required descendants, namely one CheckBox, four LinearLayouts and three TextViews. inflate
 * creates the tree and hands its root to bind. bind checks all eight in a fixed order and builds
 * the holder only after every lookup has succeeded, so a caller holding an instance can use each
 * public field without a null check. No public field aliases the root, which is reachable only
 * through getRoot.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentNotificationDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mtoFragmentNotificationDailyConfigurationEnabledCheckBox;

  @NonNull
  public final LinearLayout mtoFragmentNotificationDailyConfigurationEnabledLayout;

  @NonNull
  public final LinearLayout mtoFragmentNotificationDailyConfigurationEveningLayout;

  @NonNull
  public final TextView mtoFragmentNotificationDailyConfigurationEveningResultTextView;

  @NonNull
  public final LinearLayout mtoFragmentNotificationDailyConfigurationLocationLayout;

  @NonNull
  public final TextView mtoFragmentNotificationDailyConfigurationLocationResultTextView;

  @NonNull
  public final LinearLayout mtoFragmentNotificationDailyConfigurationMorningLayout;

  @NonNull
  public final TextView mtoFragmentNotificationDailyConfigurationMorningResultTextView;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded. The
   * argument order here must match the call at the end of bind: several parameters share a type,
   * so a swap would still compile and quietly cross the fields.
   */
  private MtoFragmentNotificationDailyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mtoFragmentNotificationDailyConfigurationEnabledCheckBox,
      @NonNull LinearLayout mtoFragmentNotificationDailyConfigurationEnabledLayout,
      @NonNull LinearLayout mtoFragmentNotificationDailyConfigurationEveningLayout,
      @NonNull TextView mtoFragmentNotificationDailyConfigurationEveningResultTextView,
      @NonNull LinearLayout mtoFragmentNotificationDailyConfigurationLocationLayout,
      @NonNull TextView mtoFragmentNotificationDailyConfigurationLocationResultTextView,
      @NonNull LinearLayout mtoFragmentNotificationDailyConfigurationMorningLayout,
      @NonNull TextView mtoFragmentNotificationDailyConfigurationMorningResultTextView) {
    this.rootView = rootView;
    this.mtoFragmentNotificationDailyConfigurationEnabledCheckBox = mtoFragmentNotificationDailyConfigurationEnabledCheckBox;
    this.mtoFragmentNotificationDailyConfigurationEnabledLayout = mtoFragmentNotificationDailyConfigurationEnabledLayout;
    this.mtoFragmentNotificationDailyConfigurationEveningLayout = mtoFragmentNotificationDailyConfigurationEveningLayout;
    this.mtoFragmentNotificationDailyConfigurationEveningResultTextView = mtoFragmentNotificationDailyConfigurationEveningResultTextView;
    this.mtoFragmentNotificationDailyConfigurationLocationLayout = mtoFragmentNotificationDailyConfigurationLocationLayout;
    this.mtoFragmentNotificationDailyConfigurationLocationResultTextView = mtoFragmentNotificationDailyConfigurationLocationResultTextView;
    this.mtoFragmentNotificationDailyConfigurationMorningLayout = mtoFragmentNotificationDailyConfigurationMorningLayout;
    this.mtoFragmentNotificationDailyConfigurationMorningResultTextView = mtoFragmentNotificationDailyConfigurationMorningResultTextView;
  }

  /**
   * Covariant override that returns the root typed as LinearLayout instead of the View declared by
   * ViewBinding, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentNotificationDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root comes
    // back without them until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentNotificationDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which bind later casts to
    // LinearLayout. With attachToParent true the root is added here instead, and a null parent
    // then throws at addView.
    View root = inflater.inflate(R.layout.mto_fragment_notification_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentNotificationDailyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups take the checkbox and its layout first, then the evening, location and morning
      // pairs, each layout before its text view. This order decides which id is reported when more
      // than one is missing. For example, a layout lacking both the morning layout and the morning
      // text view reports the morning layout.
      id = R.id.mto_fragment_notification_daily_configuration_enabled_check_box;
      CheckBox mtoFragmentNotificationDailyConfigurationEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_enabled_layout;
      LinearLayout mtoFragmentNotificationDailyConfigurationEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationEnabledLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_evening_layout;
      LinearLayout mtoFragmentNotificationDailyConfigurationEveningLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationEveningLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_evening_result_text_view;
      TextView mtoFragmentNotificationDailyConfigurationEveningResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationEveningResultTextView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_location_layout;
      LinearLayout mtoFragmentNotificationDailyConfigurationLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationLocationLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_location_result_text_view;
      TextView mtoFragmentNotificationDailyConfigurationLocationResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationLocationResultTextView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_morning_layout;
      LinearLayout mtoFragmentNotificationDailyConfigurationMorningLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationMorningLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_daily_configuration_morning_result_text_view;
      TextView mtoFragmentNotificationDailyConfigurationMorningResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationDailyConfigurationMorningResultTextView == null) {
        break missingId;
      }

      // The root's type is checked only here, so a root that is not a LinearLayout passes all
      // eight lookups and then fails with a ClassCastException.
      return new MtoFragmentNotificationDailyBinding((LinearLayout) rootView,
          mtoFragmentNotificationDailyConfigurationEnabledCheckBox,
          mtoFragmentNotificationDailyConfigurationEnabledLayout,
          mtoFragmentNotificationDailyConfigurationEveningLayout,
          mtoFragmentNotificationDailyConfigurationEveningResultTextView,
          mtoFragmentNotificationDailyConfigurationLocationLayout,
          mtoFragmentNotificationDailyConfigurationLocationResultTextView,
          mtoFragmentNotificationDailyConfigurationMorningLayout,
          mtoFragmentNotificationDailyConfigurationMorningResultTextView);
    }
    // id holds whichever assignment came before the break. For example, if the evening result
    // lookup fails, id is that text view's id, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
