/*
 * Wraps the code-entry layout: a ConstraintLayout root with a text field, a ViewAnimator, a title
 * and a validate button. Either inflate overload builds R.layout.mto_fragment_enter_code, and bind
 * turns the root into this object, resolving the four children by id in order and throwing on the
 * first one absent.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

public final class MtoFragmentEnterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, reached by cast instead of lookup.
   */
  @NonNull
  public final ConstraintLayout enterCodeContainer;

  @NonNull
  public final EditText enterCodeEdit;

  /**
   * Typed as ViewAnimator, so any subclass declared in the layout passes the lookup's cast.
   */
  @NonNull
  public final ViewAnimator enterCodeSwitcher;

  @NonNull
  public final TextView enterCodeTitle;

  @NonNull
  public final Button mtoEnterCodeValidate;

  private MtoFragmentEnterCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout enterCodeContainer, @NonNull EditText enterCodeEdit,
      @NonNull ViewAnimator enterCodeSwitcher, @NonNull TextView enterCodeTitle,
      @NonNull Button mtoEnterCodeValidate) {
    this.rootView = rootView;
    this.enterCodeContainer = enterCodeContainer;
    this.enterCodeEdit = enterCodeEdit;
    this.enterCodeSwitcher = enterCodeSwitcher;
    this.enterCodeTitle = enterCodeTitle;
    this.mtoEnterCodeValidate = mtoEnterCodeValidate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps bind working on the inflated root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mto_fragment_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentEnterCodeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error below.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another class fails with
      // ClassCastException first.
      ConstraintLayout enterCodeContainer = (ConstraintLayout) rootView;

      // If the edit field and switcher exist but the title does not, id ends as
      // R.id.enter_code_title and the button is never looked up.
      id = R.id.enter_code_edit;
      EditText enterCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeEdit == null) {
        break missingId;
      }

      id = R.id.enter_code_switcher;
      ViewAnimator enterCodeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeSwitcher == null) {
        break missingId;
      }

      id = R.id.enter_code_title;
      TextView enterCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTitle == null) {
        break missingId;
      }

      id = R.id.mto_enter_code_validate;
      Button mtoEnterCodeValidate = ViewBindings.findChildViewById(rootView, id);
      if (mtoEnterCodeValidate == null) {
        break missingId;
      }

      return new MtoFragmentEnterCodeBinding((ConstraintLayout) rootView, enterCodeContainer,
          enterCodeEdit, enterCodeSwitcher, enterCodeTitle, mtoEnterCodeValidate);
    }
    // Turns the stored id into its resource name so the exception identifies the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
