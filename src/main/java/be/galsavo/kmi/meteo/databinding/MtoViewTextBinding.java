/*
 * Holds typed references to the label TextView and the value TextView inside the
 * R.layout.mto_view_text layout, whose root is a RelativeLayout. Each inflate overload inflates
 * the layout and hands it to bind. bind resolves both children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoViewTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mtoViewTextView;

  @NonNull
  public final TextView mtoViewValueTextView;

  private MtoViewTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView mtoViewTextView,
      @NonNull TextView mtoViewValueTextView) {
    this.rootView = rootView;
    this.mtoViewTextView = mtoViewTextView;
    this.mtoViewValueTextView = mtoViewValueTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the attach step below is the only place the view joins
    // the parent. A null parent with attachToParent true would fail there.
    View root = inflater.inflate(R.layout.mto_view_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order listed, so if both views are missing, only the label's ID is
    // reported.
    missingId: {
      id = R.id.mto_view_text_view;
      TextView mtoViewTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewTextView == null) {
        break missingId;
      }

      id = R.id.mto_view_value_text_view;
      TextView mtoViewValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewValueTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout, and getRoot returns it as that
      // type.
      return new MtoViewTextBinding((RelativeLayout) rootView, mtoViewTextView, mtoViewValueTextView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
