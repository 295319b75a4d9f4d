/*
 * Binds the views of the mto_fragment_forecast_languages layout, whose root is a LinearLayout, to
 * typed, final fields. Inflation flows into bind, which first takes the root itself as the
 * container and then looks up six children by id: the Fr text, check image and layout, then the
 * same three for Nl. The first id not found ends binding with a NullPointerException naming it, so
 * a returned binding has no null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentForecastLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(): bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout mtoFragmentForecastLanguagesContainer;

  @NonNull
  public final TextView mtoFragmentForecastLanguagesFr;

  @NonNull
  public final ImageView mtoFragmentForecastLanguagesFrCheck;

  @NonNull
  public final LinearLayout mtoFragmentForecastLanguagesFrLayout;

  @NonNull
  public final TextView mtoFragmentForecastLanguagesNl;

  @NonNull
  public final ImageView mtoFragmentForecastLanguagesNlCheck;

  @NonNull
  public final LinearLayout mtoFragmentForecastLanguagesNlLayout;

  /**
   * Only bind calls this constructor, after all six lookups succeeded; the argument order must
   * match that call, since the Fr and Nl views share types.
   */
  private MtoFragmentForecastLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mtoFragmentForecastLanguagesContainer,
      @NonNull TextView mtoFragmentForecastLanguagesFr,
      @NonNull ImageView mtoFragmentForecastLanguagesFrCheck,
      @NonNull LinearLayout mtoFragmentForecastLanguagesFrLayout,
      @NonNull TextView mtoFragmentForecastLanguagesNl,
      @NonNull ImageView mtoFragmentForecastLanguagesNlCheck,
      @NonNull LinearLayout mtoFragmentForecastLanguagesNlLayout) {
    this.rootView = rootView;
    this.mtoFragmentForecastLanguagesContainer = mtoFragmentForecastLanguagesContainer;
    this.mtoFragmentForecastLanguagesFr = mtoFragmentForecastLanguagesFr;
    this.mtoFragmentForecastLanguagesFrCheck = mtoFragmentForecastLanguagesFrCheck;
    this.mtoFragmentForecastLanguagesFrLayout = mtoFragmentForecastLanguagesFrLayout;
    this.mtoFragmentForecastLanguagesNl = mtoFragmentForecastLanguagesNl;
    this.mtoFragmentForecastLanguagesNlCheck = mtoFragmentForecastLanguagesNlCheck;
    this.mtoFragmentForecastLanguagesNlLayout = mtoFragmentForecastLanguagesNlLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentForecastLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root
    // LinearLayout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentForecastLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; any attaching happens below
    // so bind still receives that root.
    View root = inflater.inflate(R.layout.mto_fragment_forecast_languages, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentForecastLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from rootView before id is first assigned; a root that is not a LinearLayout throws
      // ClassCastException here, before any lookup, rather than reaching the missing-id path.
      LinearLayout mtoFragmentForecastLanguagesContainer = (LinearLayout) rootView;

      // Lookups run Fr first, then Nl, so when views of both are absent the message names the Fr
      // one.
      id = R.id.mto_fragment_forecast_languages_fr;
      TextView mtoFragmentForecastLanguagesFr = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLanguagesFr == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_languages_fr_check;
      ImageView mtoFragmentForecastLanguagesFrCheck = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLanguagesFrCheck == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_languages_fr_layout;
      LinearLayout mtoFragmentForecastLanguagesFrLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLanguagesFrLayout == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_languages_nl;
      TextView mtoFragmentForecastLanguagesNl = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLanguagesNl == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_languages_nl_check;
      ImageView mtoFragmentForecastLanguagesNlCheck = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLanguagesNlCheck == null) {
        break missingId;
      }

      id = R.id.mto_fragment_forecast_languages_nl_layout;
      LinearLayout mtoFragmentForecastLanguagesNlLayout = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentForecastLanguagesNlLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root is cast again for rootView, so it
      // and the container field are one object.
      return new MtoFragmentForecastLanguagesBinding((LinearLayout) rootView,
          mtoFragmentForecastLanguagesContainer, mtoFragmentForecastLanguagesFr,
          mtoFragmentForecastLanguagesFrCheck, mtoFragmentForecastLanguagesFrLayout,
          mtoFragmentForecastLanguagesNl, mtoFragmentForecastLanguagesNlCheck,
          mtoFragmentForecastLanguagesNlLayout);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
