/*
 * Binds the mto_fragment_languages layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind requires one DragSortListView below that root and wraps it in an
 * immutable holder. The root LinearLayout also serves as the container field, so both refer to the
 * same object.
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

import com.mobeta.android.dslv.DragSortListView;

public final class MtoFragmentLanguagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mtoFragmentLanguagesContainer;

  @NonNull
  public final DragSortListView mtoFragmentLanguagesDragList;

  /**
   * Private, so an instance comes only from bind, after the drag list lookup has succeeded.
   */
  private MtoFragmentLanguagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mtoFragmentLanguagesContainer,
      @NonNull DragSortListView mtoFragmentLanguagesDragList) {
    this.rootView = rootView;
    this.mtoFragmentLanguagesContainer = mtoFragmentLanguagesContainer;
    this.mtoFragmentLanguagesDragList = mtoFragmentLanguagesDragList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects rather
    // than the parent. Attaching is then done by hand, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.mto_fragment_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentLanguagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The container is the root itself, taken by cast with no lookup and no id. A root that is
      // not a LinearLayout fails here with a ClassCastException, not with the missing-view
      // message.
      LinearLayout mtoFragmentLanguagesContainer = (LinearLayout) rootView;

      id = R.id.mto_fragment_languages_drag_list;
      DragSortListView mtoFragmentLanguagesDragList = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentLanguagesDragList == null) {
        break missingId;
      }

      return new MtoFragmentLanguagesBinding((LinearLayout) rootView,
          mtoFragmentLanguagesContainer, mtoFragmentLanguagesDragList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
