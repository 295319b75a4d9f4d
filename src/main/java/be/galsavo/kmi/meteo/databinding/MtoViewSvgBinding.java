/*
 * Binds the mto_view_svg layout, a FrameLayout root around a single ImageView. The inflate
 * overloads load the layout and pass its root to bind. bind looks up that one image by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoViewSvgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mtoViewSvgImage;

  private MtoViewSvgBinding(@NonNull FrameLayout rootView, @NonNull ImageView mtoViewSvgImage) {
    this.rootView = rootView;
    this.mtoViewSvgImage = mtoViewSvgImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewSvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root its layout params and still returns
    // the root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_view_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewSvgBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mto_view_svg_image;
      ImageView mtoViewSvgImage = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewSvgImage == null) {
        break missingId;
      }

      // Reached only when the image exists; the cast requires the root to be a FrameLayout.
      return new MtoViewSvgBinding((FrameLayout) rootView, mtoViewSvgImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
