/*
 * Binds the mto_view_radar_pictures layout, whose root is a FrameLayout. It exposes the
 * background, foreground and overlay images, a progress bar with its text view, and the root again
 * as the container field. The inflate overloads load the layout and pass its root to bind. bind
 * finds each child by id in order and throws a NullPointerException naming the first one it cannot
 * find, so only a fully bound instance is returned.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.RatioImageView;

public final class MtoViewRadarPicturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView mtoViewRadarPicturesBackground;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than by an
   * id lookup.
   */
  @NonNull
  public final FrameLayout mtoViewRadarPicturesContainer;

  @NonNull
  public final RatioImageView mtoViewRadarPicturesForeground;

  @NonNull
  public final RatioImageView mtoViewRadarPicturesOverlay;

  @NonNull
  public final ProgressBar mtoViewRadarPicturesProgress;

  @NonNull
  public final TextView mtoViewRadarPicturesProgressTextView;

  /**
   * Called only from bind once every lookup has succeeded; the container argument is the root cast
   * to FrameLayout.
   */
  private MtoViewRadarPicturesBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView mtoViewRadarPicturesBackground,
      @NonNull FrameLayout mtoViewRadarPicturesContainer,
      @NonNull RatioImageView mtoViewRadarPicturesForeground,
      @NonNull RatioImageView mtoViewRadarPicturesOverlay,
      @NonNull ProgressBar mtoViewRadarPicturesProgress,
      @NonNull TextView mtoViewRadarPicturesProgressTextView) {
    this.rootView = rootView;
    this.mtoViewRadarPicturesBackground = mtoViewRadarPicturesBackground;
    this.mtoViewRadarPicturesContainer = mtoViewRadarPicturesContainer;
    this.mtoViewRadarPicturesForeground = mtoViewRadarPicturesForeground;
    this.mtoViewRadarPicturesOverlay = mtoViewRadarPicturesOverlay;
    this.mtoViewRadarPicturesProgress = mtoViewRadarPicturesProgress;
    this.mtoViewRadarPicturesProgressTextView = mtoViewRadarPicturesProgressTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoViewRadarPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewRadarPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives the parent's layout params
    // but inflate still returns the root. A true attachToParent needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.mto_view_radar_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewRadarPicturesBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mto_view_radar_pictures_background;
      // Example: a layout lacking the background view breaks here with id set to
      // R.id.mto_view_radar_pictures_background, so the later lookups are skipped.
      RatioImageView mtoViewRadarPicturesBackground = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarPicturesBackground == null) {
        break missingId;
      }

      // The container is the root itself, so it takes no lookup and can never be the missing view.
      // The cast throws ClassCastException here if the root is not a FrameLayout.
      FrameLayout mtoViewRadarPicturesContainer = (FrameLayout) rootView;

      id = R.id.mto_view_radar_pictures_foreground;
      RatioImageView mtoViewRadarPicturesForeground = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarPicturesForeground == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_pictures_overlay;
      RatioImageView mtoViewRadarPicturesOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarPicturesOverlay == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_pictures_progress;
      ProgressBar mtoViewRadarPicturesProgress = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarPicturesProgress == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_pictures_progress_text_view;
      TextView mtoViewRadarPicturesProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarPicturesProgressTextView == null) {
        break missingId;
      }

      return new MtoViewRadarPicturesBinding((FrameLayout) rootView,
          mtoViewRadarPicturesBackground, mtoViewRadarPicturesContainer,
          mtoViewRadarPicturesForeground, mtoViewRadarPicturesOverlay,
          mtoViewRadarPicturesProgress, mtoViewRadarPicturesProgressTextView);
    }
    // Reached only by a break, with id holding the missing view's id, which getResourceName
    // converts to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
