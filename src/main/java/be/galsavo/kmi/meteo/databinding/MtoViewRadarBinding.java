/*
 * Holds direct references to the views of the mto_view_radar layout, whose root is a CardView, so
 * callers can reach its sixteen child views without searching by id themselves. Either inflate
 * overload loads the layout and hands the resulting root to bind. bind looks up each child by its
 * R.id in a fixed order and builds the instance only when every one is found. The first id that
 * finds no view stops the lookup and is reported by resource name in a NullPointerException, so a
 * partly bound object is never returned. All fields are final and set once in the private
 * constructor.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.layouts.radar.RadarRainFallGraphView;
import be.galsavo.kmi.meteo.gui.views.widgets.RatioImageView;

public final class MtoViewRadarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView rather than
   * as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View mtoViewRadarAnimationToggle;

  @NonNull
  public final ImageView mtoViewRadarAppLogo;

  @NonNull
  public final TextView mtoViewRadarAppRainText;

  @NonNull
  public final LinearLayout mtoViewRadarCollapse;

  @NonNull
  public final ConstraintLayout mtoViewRadarContainer;

  @NonNull
  public final ImageView mtoViewRadarExpandableImageView;

  @NonNull
  public final TextView mtoViewRadarIrmRain;

  @NonNull
  public final View mtoViewRadarMapBackground;

  /**
   * The foreground, main and overlay map images share the RatioImageView type but are separate
   * views, each bound from its own id.
   */
  @NonNull
  public final RatioImageView mtoViewRadarMapForegroundImage;

  @NonNull
  public final RatioImageView mtoViewRadarMapImage;

  @NonNull
  public final RatioImageView mtoViewRadarMapOverlayImage;

  @NonNull
  public final ImageView mtoViewRadarPauseImageView;

  /**
   * Because the lookup's result is assigned to this specific type, bind raises ClassCastException
   * if the layout puts a view of another class at this id.
   */
  @NonNull
  public final RadarRainFallGraphView mtoViewRadarRainGraphView;

  @NonNull
  public final LinearLayout mtoViewRadarStyle;

  @NonNull
  public final ImageView mtoViewRadarStyleImage;

  @NonNull
  public final TextView mtoViewRadarTime;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * lets each field be declared NonNull.
   */
  private MtoViewRadarBinding(@NonNull CardView rootView,
      @NonNull View mtoViewRadarAnimationToggle, @NonNull ImageView mtoViewRadarAppLogo,
      @NonNull TextView mtoViewRadarAppRainText, @NonNull LinearLayout mtoViewRadarCollapse,
      @NonNull ConstraintLayout mtoViewRadarContainer,
      @NonNull ImageView mtoViewRadarExpandableImageView, @NonNull TextView mtoViewRadarIrmRain,
      @NonNull View mtoViewRadarMapBackground,
      @NonNull RatioImageView mtoViewRadarMapForegroundImage,
      @NonNull RatioImageView mtoViewRadarMapImage,
      @NonNull RatioImageView mtoViewRadarMapOverlayImage,
      @NonNull ImageView mtoViewRadarPauseImageView,
      @NonNull RadarRainFallGraphView mtoViewRadarRainGraphView,
      @NonNull LinearLayout mtoViewRadarStyle, @NonNull ImageView mtoViewRadarStyleImage,
      @NonNull TextView mtoViewRadarTime) {
    this.rootView = rootView;
    this.mtoViewRadarAnimationToggle = mtoViewRadarAnimationToggle;
    this.mtoViewRadarAppLogo = mtoViewRadarAppLogo;
    this.mtoViewRadarAppRainText = mtoViewRadarAppRainText;
    this.mtoViewRadarCollapse = mtoViewRadarCollapse;
    this.mtoViewRadarContainer = mtoViewRadarContainer;
    this.mtoViewRadarExpandableImageView = mtoViewRadarExpandableImageView;
    this.mtoViewRadarIrmRain = mtoViewRadarIrmRain;
    this.mtoViewRadarMapBackground = mtoViewRadarMapBackground;
    this.mtoViewRadarMapForegroundImage = mtoViewRadarMapForegroundImage;
    this.mtoViewRadarMapImage = mtoViewRadarMapImage;
    this.mtoViewRadarMapOverlayImage = mtoViewRadarMapOverlayImage;
    this.mtoViewRadarPauseImageView = mtoViewRadarPauseImageView;
    this.mtoViewRadarRainGraphView = mtoViewRadarRainGraphView;
    this.mtoViewRadarStyle = mtoViewRadarStyle;
    this.mtoViewRadarStyleImage = mtoViewRadarStyleImage;
    this.mtoViewRadarTime = mtoViewRadarTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView on every call, the object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static MtoViewRadarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoViewRadarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params
    // while inflate still returns the layout's own root. With attach set to true it would return
    // the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.mto_view_radar, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced on the next
    // line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoViewRadarBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mto_view_radar_animation_toggle;
      // findChildViewById searches the views below rootView; a null result means no view with this
      // id exists there, and the labelled break skips every later lookup.
      View mtoViewRadarAnimationToggle = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarAnimationToggle == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_app_logo;
      // Example: if the toggle is found but the app logo is not, id holds
      // R.id.mto_view_radar_app_logo when control leaves the block, and the remaining fourteen
      // lookups never run.
      ImageView mtoViewRadarAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarAppLogo == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_app_rain_text;
      TextView mtoViewRadarAppRainText = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarAppRainText == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_collapse;
      LinearLayout mtoViewRadarCollapse = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarCollapse == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_container;
      ConstraintLayout mtoViewRadarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarContainer == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_expandable_image_view;
      ImageView mtoViewRadarExpandableImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarExpandableImageView == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_irm_rain;
      TextView mtoViewRadarIrmRain = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarIrmRain == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_map_background;
      View mtoViewRadarMapBackground = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarMapBackground == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_map_foreground_image;
      RatioImageView mtoViewRadarMapForegroundImage = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarMapForegroundImage == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_map_image;
      RatioImageView mtoViewRadarMapImage = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarMapImage == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_map_overlay_image;
      RatioImageView mtoViewRadarMapOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarMapOverlayImage == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_pause_image_view;
      ImageView mtoViewRadarPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarPauseImageView == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_rain_graph_view;
      RadarRainFallGraphView mtoViewRadarRainGraphView = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarRainGraphView == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_style;
      LinearLayout mtoViewRadarStyle = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarStyle == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_style_image;
      ImageView mtoViewRadarStyleImage = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarStyleImage == null) {
        break missingId;
      }

      id = R.id.mto_view_radar_time;
      TextView mtoViewRadarTime = ViewBindings.findChildViewById(rootView, id);
      if (mtoViewRadarTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type raises
      // ClassCastException here, after all children were found.
      return new MtoViewRadarBinding((CardView) rootView, mtoViewRadarAnimationToggle,
          mtoViewRadarAppLogo, mtoViewRadarAppRainText, mtoViewRadarCollapse, mtoViewRadarContainer,
          mtoViewRadarExpandableImageView, mtoViewRadarIrmRain, mtoViewRadarMapBackground,
          mtoViewRadarMapForegroundImage, mtoViewRadarMapImage, mtoViewRadarMapOverlayImage,
          mtoViewRadarPauseImageView, mtoViewRadarRainGraphView, mtoViewRadarStyle,
          mtoViewRadarStyleImage, mtoViewRadarTime);
    }
    // Reached only through a break, so id still holds the id of the view that was missing.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
