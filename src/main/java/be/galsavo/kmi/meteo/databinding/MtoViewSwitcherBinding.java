/*
 * Holds typed references to the switch and its text label inside the R.layout.mto_view_switcher
 * layout, whose root is a RelativeLayout. Both inflate overloads end in bind, which looks up each
 * child by ID and throws if either one is absent. Callers keep the returned instance and reach the
 * inflated tree through getRoot.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch mtoViewSwitcherSwitch;

  @NonNull
  public final TextView mtoViewSwitcherTextView;

  private MtoViewSwitcherBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch mtoViewSwitcherSwitch, @NonNull TextView mtoViewSwitcherTextView) {
    this.rootView = rootView;
    this.mtoViewSwitcherSwitch = mtoViewSwitcherSwitch;
    this.mtoViewSwitcherTextView = mtoViewSwitcherTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and the view
    // is added by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mto_view_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewSwitcherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable always holds the ID currently being looked up, so a break out of this block
    // names exactly the view that was not found.
    missingId: {
      id = R.id.mto_view_switcher_switch;
      Switch mtoViewSwitcherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewSwitcherSwitch == null) {
        break missingId;
      }

      id = R.id.mto_view_switcher_text_view;
      TextView mtoViewSwitcherTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewSwitcherTextView == null) {
        break missingId;
      }

      return new MtoViewSwitcherBinding((RelativeLayout) rootView, mtoViewSwitcherSwitch,
          mtoViewSwitcherTextView);
    }
    // Turns the numeric ID into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
