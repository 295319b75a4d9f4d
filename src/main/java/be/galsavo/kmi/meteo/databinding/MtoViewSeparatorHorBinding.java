/*
 * Wraps the mto_view_separator_hor layout, whose root is a plain View with no bound children, so
 * binding only stores that root. The inflate overloads load the layout and pass the root to bind,
 * which rejects only a null root.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import be.galsavo.kmi.meteo.R;

public final class MtoViewSeparatorHorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MtoViewSeparatorHorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewSeparatorHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewSeparatorHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the parent's layout params on the root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_view_separator_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewSeparatorHorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MtoViewSeparatorHorBinding(rootView);
  }
}
