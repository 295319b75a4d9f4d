/*
 * Wraps the mto_view_separator_vert layout, whose root is a plain View with no child views bound,
 * so an instance holds only that root. Both inflate overloads end in bind, which fails only when
 * given a null root.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.galsavo.kmi.meteo.R;

public final class MtoViewSeparatorVertBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MtoViewSeparatorVertBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewSeparatorVertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewSeparatorVertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root the parent's layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mto_view_separator_vert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewSeparatorVertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MtoViewSeparatorVertBinding(rootView);
  }
}
