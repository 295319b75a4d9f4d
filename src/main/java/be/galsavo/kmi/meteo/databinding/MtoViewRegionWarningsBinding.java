/*
 * Binds the mto_view_region_warnings layout, a LinearLayout root holding a region text view and a
 * nested LinearLayout for warnings. The inflate overloads load the layout and pass its root to
 * bind. bind looks up both children by id and builds the instance only if both exist; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoViewRegionWarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtoViewRegionWarningsRegionTextView;

  @NonNull
  public final LinearLayout mtoViewRegionWarningsWarningLinearLayout;

  private MtoViewRegionWarningsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtoViewRegionWarningsRegionTextView,
      @NonNull LinearLayout mtoViewRegionWarningsWarningLinearLayout) {
    this.rootView = rootView;
    this.mtoViewRegionWarningsRegionTextView = mtoViewRegionWarningsRegionTextView;
    this.mtoViewRegionWarningsWarningLinearLayout = mtoViewRegionWarningsWarningLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewRegionWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewRegionWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params while
    // still returning the root itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.mto_view_region_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewRegionWarningsBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mto_view_region_warnings_region_text_view;
      TextView mtoViewRegionWarningsRegionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRegionWarningsRegionTextView == null) {
        // If the region text view is missing, id still holds its id, so that id is reported and
        // the warning layout is never looked up.
        break missingId;
      }

      id = R.id.mto_view_region_warnings_warning_linear_layout;
      LinearLayout mtoViewRegionWarningsWarningLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRegionWarningsWarningLinearLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException here.
      return new MtoViewRegionWarningsBinding((LinearLayout) rootView,
          mtoViewRegionWarningsRegionTextView, mtoViewRegionWarningsWarningLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
