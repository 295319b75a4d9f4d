/*
 * Wraps the mto_view_separator_hor_margin_medium layout, whose root is a plain View with no child
 * views bound, so an instance holds only that root. Both inflate overloads end in bind, which
 * fails only for a null root.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.galsavo.kmi.meteo.R;

public final class MtoViewSeparatorHorMarginMediumBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MtoViewSeparatorHorMarginMediumBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewSeparatorHorMarginMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewSeparatorHorMarginMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mto_view_separator_hor_margin_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewSeparatorHorMarginMediumBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime. This check throws
    // NullPointerException with the parameter name instead of building a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MtoViewSeparatorHorMarginMediumBinding(rootView);
  }
}
