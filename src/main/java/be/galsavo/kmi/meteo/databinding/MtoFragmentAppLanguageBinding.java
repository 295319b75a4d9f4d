/*
 * Wraps an inflated language-choice layout in an object of typed view references: four rows for
 * Dutch, English, French and German, each with a container, a check icon and a label, plus an
 * included toolbar. Either inflate overload builds the tree from
 * R.layout.mto_fragment_app_language and hands its root to bind. bind resolves each required child
 * by id once, so callers reach views through fields rather than repeated lookups. The object holds
 * nothing beyond final references fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

/**
 * Instances come only from bind because the constructor is private, so every field was resolved
 * from, or cast from, the tree passed to bind.
 */
public final class MtoFragmentAppLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerDutch;

  @NonNull
  public final LinearLayout containerEnglish;

  @NonNull
  public final LinearLayout containerFrench;

  @NonNull
  public final LinearLayout containerGerman;

  @NonNull
  public final ImageView iconCheckDutch;

  @NonNull
  public final ImageView iconCheckEnglish;

  @NonNull
  public final ImageView iconCheckFrench;

  @NonNull
  public final ImageView iconCheckGerman;

  @NonNull
  public final TextView labelDutch;

  @NonNull
  public final TextView labelEnglish;

  @NonNull
  public final TextView labelFrench;

  @NonNull
  public final TextView labelGerman;

  @NonNull
  public final MtoViewToolbarBinding mtoInclude;

  /**
   * Same object as rootView, the layout's top element, exposed as a named field next to getRoot.
   */
  @NonNull
  public final ConstraintLayout rootFragmentAppLanguage;

  private MtoFragmentAppLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerDutch, @NonNull LinearLayout containerEnglish,
      @NonNull LinearLayout containerFrench, @NonNull LinearLayout containerGerman,
      @NonNull ImageView iconCheckDutch, @NonNull ImageView iconCheckEnglish,
      @NonNull ImageView iconCheckFrench, @NonNull ImageView iconCheckGerman,
      @NonNull TextView labelDutch, @NonNull TextView labelEnglish, @NonNull TextView labelFrench,
      @NonNull TextView labelGerman, @NonNull MtoViewToolbarBinding mtoInclude,
      @NonNull ConstraintLayout rootFragmentAppLanguage) {
    this.rootView = rootView;
    this.containerDutch = containerDutch;
    this.containerEnglish = containerEnglish;
    this.containerFrench = containerFrench;
    this.containerGerman = containerGerman;
    this.iconCheckDutch = iconCheckDutch;
    this.iconCheckEnglish = iconCheckEnglish;
    this.iconCheckFrench = iconCheckFrench;
    this.iconCheckGerman = iconCheckGerman;
    this.labelDutch = labelDutch;
    this.labelEnglish = labelEnglish;
    this.labelFrench = labelFrench;
    this.labelGerman = labelGerman;
    this.mtoInclude = mtoInclude;
    this.rootFragmentAppLanguage = rootFragmentAppLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. Attaching
    // separately means bind receives the inflated root rather than the parent. When attachToParent
    // is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.mto_fragment_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentAppLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error below.
    int id;
    // Lookups run in a fixed order and the first absent view ends the block, so later ids are
    // never checked; if containerDutch is found but containerEnglish is not, id holds
    // R.id.containerEnglish at the break.
    missingId: {
      id = R.id.containerDutch;
      // findChildViewById searches the root's descendants, not the root itself, and its result is
      // cast to the declared type on assignment, so a view with this id but another class throws
      // ClassCastException instead.
      LinearLayout containerDutch = ViewBindings.findChildViewById(rootView, id);
      if (containerDutch == null) {
        break missingId;
      }

      id = R.id.containerEnglish;
      LinearLayout containerEnglish = ViewBindings.findChildViewById(rootView, id);
      if (containerEnglish == null) {
        break missingId;
      }

      id = R.id.containerFrench;
      LinearLayout containerFrench = ViewBindings.findChildViewById(rootView, id);
      if (containerFrench == null) {
        break missingId;
      }

      id = R.id.containerGerman;
      LinearLayout containerGerman = ViewBindings.findChildViewById(rootView, id);
      if (containerGerman == null) {
        break missingId;
      }

      id = R.id.iconCheckDutch;
      ImageView iconCheckDutch = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckDutch == null) {
        break missingId;
      }

      id = R.id.iconCheckEnglish;
      ImageView iconCheckEnglish = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckEnglish == null) {
        break missingId;
      }

      id = R.id.iconCheckFrench;
      ImageView iconCheckFrench = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckFrench == null) {
        break missingId;
      }

      id = R.id.iconCheckGerman;
      ImageView iconCheckGerman = ViewBindings.findChildViewById(rootView, id);
      if (iconCheckGerman == null) {
        break missingId;
      }

      id = R.id.labelDutch;
      TextView labelDutch = ViewBindings.findChildViewById(rootView, id);
      if (labelDutch == null) {
        break missingId;
      }

      id = R.id.labelEnglish;
      TextView labelEnglish = ViewBindings.findChildViewById(rootView, id);
      if (labelEnglish == null) {
        break missingId;
      }

      id = R.id.labelFrench;
      TextView labelFrench = ViewBindings.findChildViewById(rootView, id);
      if (labelFrench == null) {
        break missingId;
      }

      id = R.id.labelGerman;
      TextView labelGerman = ViewBindings.findChildViewById(rootView, id);
      if (labelGerman == null) {
        break missingId;
      }

      id = R.id.mto_include;
      View mtoInclude = ViewBindings.findChildViewById(rootView, id);
      if (mtoInclude == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and wrapped through
      // MtoViewToolbarBinding.bind, whose result becomes mtoInclude.
      MtoViewToolbarBinding binding_mtoInclude = MtoViewToolbarBinding.bind(mtoInclude);

      // The root doubles as this field; the cast throws ClassCastException if the top element is
      // not a ConstraintLayout, and it runs only after every child lookup has succeeded.
      ConstraintLayout rootFragmentAppLanguage = (ConstraintLayout) rootView;

      return new MtoFragmentAppLanguageBinding((ConstraintLayout) rootView, containerDutch,
          containerEnglish, containerFrench, containerGerman, iconCheckDutch, iconCheckEnglish,
          iconCheckFrench, iconCheckGerman, labelDutch, labelEnglish, labelFrench, labelGerman,
          binding_mtoInclude, rootFragmentAppLanguage);
    }
    // Reached only through a break; the package:type/entry resource name makes the message
    // identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
