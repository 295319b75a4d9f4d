/*
 * Binds a RelativeLayout-rooted layout and exposes two required ImageViews plus the root as a
 * container field. inflate produces the root and hands it to bind, which searches the two images
 * by id and throws, naming the id, when either is absent.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFullScreenImageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fullscreenImage;

  @NonNull
  public final ImageView fullscreenImageClose;

  /**
   * Holds the root view itself, assigned in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout fullscreenImageContainer;

  private MtoFullScreenImageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fullscreenImage, @NonNull ImageView fullscreenImageClose,
      @NonNull RelativeLayout fullscreenImageContainer) {
    this.rootView = rootView;
    this.fullscreenImage = fullscreenImage;
    this.fullscreenImageClose = fullscreenImageClose;
    this.fullscreenImageContainer = fullscreenImageContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFullScreenImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only lends layout parameters, and addView attaches
    // it if requested.
    View root = inflater.inflate(R.layout.mto_full_screen_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFullScreenImageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }

      id = R.id.fullscreen_image_close;
      ImageView fullscreenImageClose = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageClose == null) {
        break missingId;
      }

      // Taken from the root instead of searched, so it adds no missing-id failure.
      RelativeLayout fullscreenImageContainer = (RelativeLayout) rootView;

      return new MtoFullScreenImageActivityBinding((RelativeLayout) rootView, fullscreenImage,
          fullscreenImageClose, fullscreenImageContainer);
    }
    // If the image is missing, id is fullscreen_image and the close view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
