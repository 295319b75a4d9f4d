/*
 * Binds the views of the mto_fragment_info layout, whose root is a ScrollView, to typed, final
 * fields. Inflation flows into bind, which looks up eight children by id in a fixed order and only
 * then casts the root into mtoFragmentInfoMainContainer. The first id not found ends binding with
 * a NullPointerException naming it, so a returned binding has no null field.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree returned by getRoot; bind passes the same cast root to
   * mtoFragmentInfoMainContainer, so the two fields hold one object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button mtoFragmentInfoAboutKnmiButton;

  @NonNull
  public final Button mtoFragmentInfoAboutMeteoluxButton;

  @NonNull
  public final Button mtoFragmentInfoAboutRmiButton;

  @NonNull
  public final Button mtoFragmentInfoContactButton;

  @NonNull
  public final LinearLayout mtoFragmentInfoContainer;

  @NonNull
  public final TextView mtoFragmentInfoCopyrightTextView;

  @NonNull
  public final Button mtoFragmentInfoEnterCodeButton;

  @NonNull
  public final Button mtoFragmentInfoHelpButton;

  /**
   * Not looked up by id: bind casts the root into this field, making it the same object as
   * getRoot().
   */
  @NonNull
  public final ScrollView mtoFragmentInfoMainContainer;

  /**
   * Only bind calls this constructor, once every lookup has succeeded; the argument order must
   * match that call, since six of the arguments are Buttons and a swap would still compile.
   */
  private MtoFragmentInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button mtoFragmentInfoAboutKnmiButton,
      @NonNull Button mtoFragmentInfoAboutMeteoluxButton,
      @NonNull Button mtoFragmentInfoAboutRmiButton, @NonNull Button mtoFragmentInfoContactButton,
      @NonNull LinearLayout mtoFragmentInfoContainer,
      @NonNull TextView mtoFragmentInfoCopyrightTextView,
      @NonNull Button mtoFragmentInfoEnterCodeButton, @NonNull Button mtoFragmentInfoHelpButton,
      @NonNull ScrollView mtoFragmentInfoMainContainer) {
    this.rootView = rootView;
    this.mtoFragmentInfoAboutKnmiButton = mtoFragmentInfoAboutKnmiButton;
    this.mtoFragmentInfoAboutMeteoluxButton = mtoFragmentInfoAboutMeteoluxButton;
    this.mtoFragmentInfoAboutRmiButton = mtoFragmentInfoAboutRmiButton;
    this.mtoFragmentInfoContactButton = mtoFragmentInfoContactButton;
    this.mtoFragmentInfoContainer = mtoFragmentInfoContainer;
    this.mtoFragmentInfoCopyrightTextView = mtoFragmentInfoCopyrightTextView;
    this.mtoFragmentInfoEnterCodeButton = mtoFragmentInfoEnterCodeButton;
    this.mtoFragmentInfoHelpButton = mtoFragmentInfoHelpButton;
    this.mtoFragmentInfoMainContainer = mtoFragmentInfoMainContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Typed as ScrollView so callers can scroll the root without a cast.
    return rootView;
  }

  @NonNull
  public static MtoFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params for the root
    // ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the ScrollView root; attaching, when asked, is done
    // below so bind still receives that root.
    View root = inflater.inflate(R.layout.mto_fragment_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id naming the view that was not found;
    // only a full run reaches the return inside it.
    missingId: {
      // Lookups follow a fixed order, so if several buttons are absent, only the first in this
      // order is named in the exception.
      id = R.id.mto_fragment_info_about_knmi_button;
      Button mtoFragmentInfoAboutKnmiButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoAboutKnmiButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_about_meteolux_button;
      Button mtoFragmentInfoAboutMeteoluxButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoAboutMeteoluxButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_about_rmi_button;
      Button mtoFragmentInfoAboutRmiButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoAboutRmiButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_contact_button;
      Button mtoFragmentInfoContactButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoContactButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_container;
      LinearLayout mtoFragmentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoContainer == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_copyright_text_view;
      TextView mtoFragmentInfoCopyrightTextView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoCopyrightTextView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_enter_code_button;
      Button mtoFragmentInfoEnterCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoEnterCodeButton == null) {
        break missingId;
      }

      id = R.id.mto_fragment_info_help_button;
      Button mtoFragmentInfoHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentInfoHelpButton == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups, so a missing child is reported before a
      // root of the wrong class; a root that is not a ScrollView then fails with
      // ClassCastException.
      ScrollView mtoFragmentInfoMainContainer = (ScrollView) rootView;

      // Reached only when all eight lookups found a view; the root is cast again for rootView,
      // matching mtoFragmentInfoMainContainer.
      return new MtoFragmentInfoBinding((ScrollView) rootView, mtoFragmentInfoAboutKnmiButton,
          mtoFragmentInfoAboutMeteoluxButton, mtoFragmentInfoAboutRmiButton,
          mtoFragmentInfoContactButton, mtoFragmentInfoContainer, mtoFragmentInfoCopyrightTextView,
          mtoFragmentInfoEnterCodeButton, mtoFragmentInfoHelpButton, mtoFragmentInfoMainContainer);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only that first missing view; views later in the order are never looked up
    // once one lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
