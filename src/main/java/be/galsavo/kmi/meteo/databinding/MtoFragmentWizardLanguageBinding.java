/*
 * Binds a layout whose root is a LinearLayout and exposes seven required TextViews as final
 * fields. Callers inflate through either inflate overload or pass an existing view to bind. bind
 * searches the ids in a fixed order and builds the binding only after every search has succeeded.
 * If any id has no matching view, bind throws rather than returning a partial object.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentWizardLanguageBinding implements ViewBinding {
  /**
   * Held for getRoot; it is the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mtoFragmentWizardLanguageLangDeTextView;

  @NonNull
  public final TextView mtoFragmentWizardLanguageLangEnTextView;

  @NonNull
  public final TextView mtoFragmentWizardLanguageLangFrTextView;

  @NonNull
  public final TextView mtoFragmentWizardLanguageLangNlTextView;

  @NonNull
  public final TextView mtoWizardLanguageDescriptionBottom;

  @NonNull
  public final TextView mtoWizardLanguageNext;

  @NonNull
  public final TextView mtoWizardLanguageTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only once all seven
   * views have been found.
   */
  private MtoFragmentWizardLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mtoFragmentWizardLanguageLangDeTextView,
      @NonNull TextView mtoFragmentWizardLanguageLangEnTextView,
      @NonNull TextView mtoFragmentWizardLanguageLangFrTextView,
      @NonNull TextView mtoFragmentWizardLanguageLangNlTextView,
      @NonNull TextView mtoWizardLanguageDescriptionBottom, @NonNull TextView mtoWizardLanguageNext,
      @NonNull TextView mtoWizardLanguageTitle) {
    this.rootView = rootView;
    this.mtoFragmentWizardLanguageLangDeTextView = mtoFragmentWizardLanguageLangDeTextView;
    this.mtoFragmentWizardLanguageLangEnTextView = mtoFragmentWizardLanguageLangEnTextView;
    this.mtoFragmentWizardLanguageLangFrTextView = mtoFragmentWizardLanguageLangFrTextView;
    this.mtoFragmentWizardLanguageLangNlTextView = mtoFragmentWizardLanguageLangNlTextView;
    this.mtoWizardLanguageDescriptionBottom = mtoWizardLanguageDescriptionBottom;
    this.mtoWizardLanguageNext = mtoWizardLanguageNext;
    this.mtoWizardLanguageTitle = mtoWizardLanguageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentWizardLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes get no parameters from a container, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentWizardLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout parameters; false keeps the inflater from attaching, so
    // attaching happens once, through addView.
    View root = inflater.inflate(R.layout.mto_fragment_wizard_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentWizardLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.mto_fragment_wizard_language_lang_de_text_view;
      // findChildViewById searches below rootView, so a match on the root view itself is not
      // returned for this id.
      TextView mtoFragmentWizardLanguageLangDeTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardLanguageLangDeTextView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_wizard_language_lang_en_text_view;
      TextView mtoFragmentWizardLanguageLangEnTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardLanguageLangEnTextView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_wizard_language_lang_fr_text_view;
      TextView mtoFragmentWizardLanguageLangFrTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardLanguageLangFrTextView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_wizard_language_lang_nl_text_view;
      TextView mtoFragmentWizardLanguageLangNlTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentWizardLanguageLangNlTextView == null) {
        break missingId;
      }

      id = R.id.mto_wizard_language_description_bottom;
      TextView mtoWizardLanguageDescriptionBottom = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLanguageDescriptionBottom == null) {
        break missingId;
      }

      id = R.id.mto_wizard_language_next;
      TextView mtoWizardLanguageNext = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLanguageNext == null) {
        break missingId;
      }

      id = R.id.mto_wizard_language_title;
      TextView mtoWizardLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoWizardLanguageTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the search order
      // only in naming; a swap between two TextViews would still compile, so order matters when
      // editing.
      return new MtoFragmentWizardLanguageBinding((LinearLayout) rootView,
          mtoFragmentWizardLanguageLangDeTextView, mtoFragmentWizardLanguageLangEnTextView,
          mtoFragmentWizardLanguageLangFrTextView, mtoFragmentWizardLanguageLangNlTextView,
          mtoWizardLanguageDescriptionBottom, mtoWizardLanguageNext, mtoWizardLanguageTitle);
    }
    // Searches run de, en, fr, nl, description bottom, next, title; if both en and title are
    // missing, only en is reported because the break comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
