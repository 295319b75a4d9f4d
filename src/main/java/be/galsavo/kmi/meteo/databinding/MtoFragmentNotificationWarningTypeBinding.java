/*
 * Provides typed access to the mto_fragment_notification_warning_type layout: a LinearLayout root
 * holding an enabled CheckBox and two SubLabelPickerView instances. inflate builds the tree and
 * passes the root to bind. bind resolves the three descendants in turn and builds the immutable
 * holder only when all of them are found, so each public field refers to a view that was actually
 * present.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.SubLabelPickerView;

public final class MtoFragmentNotificationWarningTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mtoFragmentNotificationWarningTypeEnabledCheckBox;

  @NonNull
  public final SubLabelPickerView mtoFragmentNotificationWarningTypeLevelPickerView;

  @NonNull
  public final SubLabelPickerView mtoFragmentNotificationWarningTypeRegionsPickerView;

  /**
   * Both picker parameters have the type SubLabelPickerView, so the order, level then regions,
   * must match the call in bind. Swapping them would compile and silently cross the two fields.
   */
  private MtoFragmentNotificationWarningTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mtoFragmentNotificationWarningTypeEnabledCheckBox,
      @NonNull SubLabelPickerView mtoFragmentNotificationWarningTypeLevelPickerView,
      @NonNull SubLabelPickerView mtoFragmentNotificationWarningTypeRegionsPickerView) {
    this.rootView = rootView;
    this.mtoFragmentNotificationWarningTypeEnabledCheckBox = mtoFragmentNotificationWarningTypeEnabledCheckBox;
    this.mtoFragmentNotificationWarningTypeLevelPickerView = mtoFragmentNotificationWarningTypeLevelPickerView;
    this.mtoFragmentNotificationWarningTypeRegionsPickerView = mtoFragmentNotificationWarningTypeRegionsPickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentNotificationWarningTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentNotificationWarningTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching by hand means bind works on the layout root rather than on
    // the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mto_fragment_notification_warning_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentNotificationWarningTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The checkbox is checked first, then the level picker, then the regions picker. Whatever id
      // sits in id at a break is what the error reports, so with both pickers missing the level
      // picker is named.
      id = R.id.mto_fragment_notification_warning_type_enabled_check_box;
      CheckBox mtoFragmentNotificationWarningTypeEnabledCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationWarningTypeEnabledCheckBox == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_warning_type_level_picker_view;
      SubLabelPickerView mtoFragmentNotificationWarningTypeLevelPickerView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationWarningTypeLevelPickerView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_notification_warning_type_regions_picker_view;
      SubLabelPickerView mtoFragmentNotificationWarningTypeRegionsPickerView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentNotificationWarningTypeRegionsPickerView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups. A root that is not a LinearLayout
      // therefore yields a ClassCastException instead of the missing-view message.
      return new MtoFragmentNotificationWarningTypeBinding((LinearLayout) rootView,
          mtoFragmentNotificationWarningTypeEnabledCheckBox,
          mtoFragmentNotificationWarningTypeLevelPickerView,
          mtoFragmentNotificationWarningTypeRegionsPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
