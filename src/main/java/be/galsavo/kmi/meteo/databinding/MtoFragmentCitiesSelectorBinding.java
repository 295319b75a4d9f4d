/*
 * Wraps a layout whose only referenced view is its root LinearLayout: inflate builds
 * R.layout.mto_fragment_cities_selector, and bind exposes that root as mtoCitiesSelectorContainer
 * without any child lookups.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentCitiesSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mtoCitiesSelectorContainer;

  private MtoFragmentCitiesSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mtoCitiesSelectorContainer) {
    this.rootView = rootView;
    this.mtoCitiesSelectorContainer = mtoCitiesSelectorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentCitiesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentCitiesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation means bind receives the inflated root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mto_fragment_cities_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentCitiesSelectorBinding bind(@NonNull View rootView) {
    // The only check here is for a null root, which throws NullPointerException with the message
    // rootView; a root of another class fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout mtoCitiesSelectorContainer = (LinearLayout) rootView;

    return new MtoFragmentCitiesSelectorBinding((LinearLayout) rootView,
        mtoCitiesSelectorContainer);
  }
}
