/*
 * Binds a LinearLayout-rooted layout holding three buttons and an image, and exposes them with the
 * root as final fields. inflate creates the root and delegates to bind, which looks up four
 * children by id and takes the container directly from the root. The binding is built only when
 * all four lookups succeed; otherwise bind throws naming the first absent id.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentWizardThemeBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as the container field, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mtoFragmentWizardThemeAutoButton;

  /**
   * Not searched for: bind assigns the root view itself here, so this field has no missing-id
   * case.
   */
  @NonNull
  public final LinearLayout mtoFragmentWizardThemeContainer;

  @NonNull
  public final Button mtoFragmentWizardThemeDayButton;

  @NonNull
  public final ImageView mtoFragmentWizardThemeImageView;

  @NonNull
  public final Button mtoFragmentWizardThemeNightButton;

  private MtoFragmentWizardThemeBinding(@NonNull LinearLayout rootView,
      @NonNull Button mtoFragmentWizardThemeAutoButton,
      @NonNull LinearLayout mtoFragmentWizardThemeContainer,
      @NonNull Button mtoFragmentWizardThemeDayButton,
      @NonNull ImageView mtoFragmentWizardThemeImageView,
      @NonNull Button mtoFragmentWizardThemeNightButton) {
    this.rootView = rootView;
    this.mtoFragmentWizardThemeAutoButton = mtoFragmentWizardThemeAutoButton;
    this.mtoFragmentWizardThemeContainer = mtoFragmentWizardThemeContainer;
    this.mtoFragmentWizardThemeDayButton = mtoFragmentWizardThemeDayButton;
    this.mtoFragmentWizardThemeImageView = mtoFragmentWizardThemeImageView;
    this.mtoFragmentWizardThemeNightButton = mtoFragmentWizardThemeNightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentWizardThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentWizardThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout parameters; attaching is left to addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mto_fragment_wizard_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentWizardThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.mto_fragment_wizard_theme_auto_button;
      // A view of another class under this id throws ClassCastException on assignment instead of
      // breaking.
      Button mtoFragmentWizardThemeAutoButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardThemeAutoButton == null) {
        break missingId;
      }

      // This step cannot fail, so it leaves id unchanged; if the day button is then missing, the
      // message names the day button id.
      LinearLayout mtoFragmentWizardThemeContainer = (LinearLayout) rootView;

      id = R.id.mto_fragment_wizard_theme_day_button;
      Button mtoFragmentWizardThemeDayButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardThemeDayButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_wizard_theme_image_view;
      ImageView mtoFragmentWizardThemeImageView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardThemeImageView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_wizard_theme_night_button;
      Button mtoFragmentWizardThemeNightButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardThemeNightButton == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once already for the container, giving
      // the same reference in both.
      return new MtoFragmentWizardThemeBinding((LinearLayout) rootView,
          mtoFragmentWizardThemeAutoButton, mtoFragmentWizardThemeContainer,
          mtoFragmentWizardThemeDayButton, mtoFragmentWizardThemeImageView,
          mtoFragmentWizardThemeNightButton);
    }
    // Only a failed child lookup reaches here, and id names that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
