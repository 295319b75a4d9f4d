/*
 * Wraps the mto_fragment_pictures layout. inflate builds the tree and passes the root to bind.
 * bind requires a ThemeAwareTextView and an EmptyRecyclerView below that root and returns a holder
 * with both. The root LinearLayout is also published as mtoFragmentPicturesContainer, so that
 * field and getRoot return the same object.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.views.widgets.ThemeAwareTextView;

import com.sellevex.toolkit.ui.EmptyRecyclerView;

public final class MtoFragmentPicturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mtoFragmentPicturesContainer;

  @NonNull
  public final ThemeAwareTextView mtoFragmentPicturesEmptyView;

  @NonNull
  public final EmptyRecyclerView mtoFragmentPicturesList;

  private MtoFragmentPicturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mtoFragmentPicturesContainer,
      @NonNull ThemeAwareTextView mtoFragmentPicturesEmptyView,
      @NonNull EmptyRecyclerView mtoFragmentPicturesList) {
    this.rootView = rootView;
    this.mtoFragmentPicturesContainer = mtoFragmentPicturesContainer;
    this.mtoFragmentPicturesEmptyView = mtoFragmentPicturesEmptyView;
    this.mtoFragmentPicturesList = mtoFragmentPicturesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind. Attaching happens only when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.mto_fragment_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentPicturesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails at once
      // with a ClassCastException and the missing-id path is never taken.
      LinearLayout mtoFragmentPicturesContainer = (LinearLayout) rootView;

      // The text view is checked before the list, so it is the one named when both are absent.
      id = R.id.mto_fragment_pictures_empty_view;
      ThemeAwareTextView mtoFragmentPicturesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentPicturesEmptyView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_pictures_list;
      EmptyRecyclerView mtoFragmentPicturesList = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentPicturesList == null) {
        break missingId;
      }

      return new MtoFragmentPicturesBinding((LinearLayout) rootView, mtoFragmentPicturesContainer,
          mtoFragmentPicturesEmptyView, mtoFragmentPicturesList);
    }
    // Only a break reaches this point, which leaves id at the failed lookup. getResourceName then
    // supplies the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
