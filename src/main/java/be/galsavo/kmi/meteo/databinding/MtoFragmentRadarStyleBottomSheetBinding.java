/*
 * Gives typed access to the views of a radar-style bottom sheet whose root is a NestedScrollView:
 * a close icon, title and description texts, a map image with its border, a separator, and four
 * selectable style rows, each a LinearLayout with its own title TextView. Callers either inflate
 * R.layout.mto_fragment_radar_style_bottom_sheet, which then hands the new tree to bind, or call
 * bind on a tree they already hold. bind looks up all sixteen children by ID and builds the holder
 * only after every lookup succeeds, so no field is ever left null. The root is cast, so the
 * layout's top element must be a NestedScrollView.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

/**
 * Each instance wraps exactly one view tree; all fields are final and set once by the constructor,
 * so a holder cannot be rebound to another tree.
 */
public final class MtoFragmentRadarStyleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView radarStyleClose;

  @NonNull
  public final LinearLayout radarStyleContainer;

  @NonNull
  public final ImageView radarStyleContainerMapImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View radarStyleContainerMapImageBorder;

  @NonNull
  public final LinearLayout radarStyleContrast;

  @NonNull
  public final TextView radarStyleContrastTitle;

  @NonNull
  public final TextView radarStyleDescription;

  @NonNull
  public final ImageView radarStyleMapIcon;

  @NonNull
  public final LinearLayout radarStyleSatellite;

  @NonNull
  public final TextView radarStyleSatelliteTitle;

  /**
   * Also a plain View, so it has no widget-specific API here.
   */
  @NonNull
  public final View radarStyleSeparator;

  @NonNull
  public final LinearLayout radarStyleStandard;

  @NonNull
  public final TextView radarStyleStandardTitle;

  @NonNull
  public final TextView radarStyleTitle;

  @NonNull
  public final LinearLayout radarStyleYellowRed;

  @NonNull
  public final TextView radarStyleYellowRedTitle;

  /**
   * Private, so the only way to get an instance is through bind, after each argument has been
   * found non-null.
   */
  private MtoFragmentRadarStyleBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView radarStyleClose, @NonNull LinearLayout radarStyleContainer,
      @NonNull ImageView radarStyleContainerMapImage,
      @NonNull View radarStyleContainerMapImageBorder, @NonNull LinearLayout radarStyleContrast,
      @NonNull TextView radarStyleContrastTitle, @NonNull TextView radarStyleDescription,
      @NonNull ImageView radarStyleMapIcon, @NonNull LinearLayout radarStyleSatellite,
      @NonNull TextView radarStyleSatelliteTitle, @NonNull View radarStyleSeparator,
      @NonNull LinearLayout radarStyleStandard, @NonNull TextView radarStyleStandardTitle,
      @NonNull TextView radarStyleTitle, @NonNull LinearLayout radarStyleYellowRed,
      @NonNull TextView radarStyleYellowRedTitle) {
    this.rootView = rootView;
    this.radarStyleClose = radarStyleClose;
    this.radarStyleContainer = radarStyleContainer;
    this.radarStyleContainerMapImage = radarStyleContainerMapImage;
    this.radarStyleContainerMapImageBorder = radarStyleContainerMapImageBorder;
    this.radarStyleContrast = radarStyleContrast;
    this.radarStyleContrastTitle = radarStyleContrastTitle;
    this.radarStyleDescription = radarStyleDescription;
    this.radarStyleMapIcon = radarStyleMapIcon;
    this.radarStyleSatellite = radarStyleSatellite;
    this.radarStyleSatelliteTitle = radarStyleSatelliteTitle;
    this.radarStyleSeparator = radarStyleSeparator;
    this.radarStyleStandard = radarStyleStandard;
    this.radarStyleStandardTitle = radarStyleStandardTitle;
    this.radarStyleTitle = radarStyleTitle;
    this.radarStyleYellowRed = radarStyleYellowRed;
    this.radarStyleYellowRedTitle = radarStyleYellowRedTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentRadarStyleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentRadarStyleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so that layout params come
    // from it; attaching is done by addView below, so bind receives the layout's own root in both
    // cases.
    View root = inflater.inflate(R.layout.mto_fragment_radar_style_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentRadarStyleBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing ID is ever
      // reported even when several are absent.
      id = R.id.radar_style_close;
      ImageView radarStyleClose = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleClose == null) {
        break missingId;
      }

      id = R.id.radar_style_container;
      LinearLayout radarStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleContainer == null) {
        break missingId;
      }

      id = R.id.radar_style_container_map_image;
      ImageView radarStyleContainerMapImage = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleContainerMapImage == null) {
        break missingId;
      }

      id = R.id.radar_style_container_map_image_border;
      View radarStyleContainerMapImageBorder = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleContainerMapImageBorder == null) {
        break missingId;
      }

      id = R.id.radar_style_contrast;
      LinearLayout radarStyleContrast = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleContrast == null) {
        break missingId;
      }

      id = R.id.radar_style_contrast_title;
      TextView radarStyleContrastTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleContrastTitle == null) {
        break missingId;
      }

      id = R.id.radar_style_description;
      TextView radarStyleDescription = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleDescription == null) {
        break missingId;
      }

      id = R.id.radar_style_map_icon;
      ImageView radarStyleMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleMapIcon == null) {
        break missingId;
      }

      id = R.id.radar_style_satellite;
      LinearLayout radarStyleSatellite = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleSatellite == null) {
        break missingId;
      }

      id = R.id.radar_style_satellite_title;
      TextView radarStyleSatelliteTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleSatelliteTitle == null) {
        break missingId;
      }

      id = R.id.radar_style_separator;
      View radarStyleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleSeparator == null) {
        break missingId;
      }

      id = R.id.radar_style_standard;
      LinearLayout radarStyleStandard = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleStandard == null) {
        break missingId;
      }

      id = R.id.radar_style_standard_title;
      TextView radarStyleStandardTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleStandardTitle == null) {
        break missingId;
      }

      id = R.id.radar_style_title;
      TextView radarStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleTitle == null) {
        break missingId;
      }

      id = R.id.radar_style_yellow_red;
      LinearLayout radarStyleYellowRed = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleYellowRed == null) {
        break missingId;
      }

      id = R.id.radar_style_yellow_red_title;
      TextView radarStyleYellowRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (radarStyleYellowRedTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new MtoFragmentRadarStyleBottomSheetBinding((NestedScrollView) rootView,
          radarStyleClose, radarStyleContainer, radarStyleContainerMapImage,
          radarStyleContainerMapImageBorder, radarStyleContrast, radarStyleContrastTitle,
          radarStyleDescription, radarStyleMapIcon, radarStyleSatellite, radarStyleSatelliteTitle,
          radarStyleSeparator, radarStyleStandard, radarStyleStandardTitle, radarStyleTitle,
          radarStyleYellowRed, radarStyleYellowRedTitle);
    }
    // getResourceName turns the int ID into its full package:type/name form; it throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
