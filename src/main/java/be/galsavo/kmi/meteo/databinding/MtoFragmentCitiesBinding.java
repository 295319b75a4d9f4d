/*
 * Wraps the cities layout in an object of typed view references: a drag-sortable city list with
 * its empty view and title, a search field with its icon, clear icon, progress bar, result
 * RecyclerView and own empty view, and a horizontal separator bound through its own binding.
 * inflate builds the tree from R.layout.mto_fragment_cities and passes the root to bind. bind
 * casts the root, resolves each required child by id in the order the fields are declared, and
 * stops at the first absent one with an exception. All fields are final and set once by the
 * private constructor, so the object only gives stable access to views that the caller then
 * drives.
 */
package be.galsavo.kmi.meteo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import be.galsavo.kmi.meteo.R;

import com.mobeta.android.dslv.DragSortListView;

/**
 * Only bind can create an instance, so each field refers to a view taken from the tree bind was
 * given.
 */
public final class MtoFragmentCitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, the layout's top element, taken by cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout mtoFragmentCitiesContainer;

  @NonNull
  public final ConstraintLayout mtoFragmentCitiesContentContainer;

  @NonNull
  public final TextView mtoFragmentCitiesEmptyView;

  /**
   * The layout must declare this class, or a subclass, under mto_fragment_cities_list_view, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DragSortListView mtoFragmentCitiesListView;

  @NonNull
  public final EditText mtoFragmentCitiesSearch;

  @NonNull
  public final ImageView mtoFragmentCitiesSearchClearIcon;

  @NonNull
  public final ConstraintLayout mtoFragmentCitiesSearchContainer;

  @NonNull
  public final TextView mtoFragmentCitiesSearchEmptyView;

  @NonNull
  public final ImageView mtoFragmentCitiesSearchIcon;

  @NonNull
  public final ProgressBar mtoFragmentCitiesSearchProgressBar;

  @NonNull
  public final RecyclerView mtoFragmentCitiesSearchRecycleView;

  @NonNull
  public final TextView mtoFragmentCitiesTitle;

  /**
   * Holds a binding for an included separator layout rather than a plain view, so its contents are
   * reached through that binding.
   */
  @NonNull
  public final MtoViewSeparatorHorBinding mtoFragmentCitiesTitleSeparator;

  @NonNull
  public final ConstraintLayout mtoFragmentSearchCitiesContentContainer;

  private MtoFragmentCitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mtoFragmentCitiesContainer,
      @NonNull ConstraintLayout mtoFragmentCitiesContentContainer,
      @NonNull TextView mtoFragmentCitiesEmptyView,
      @NonNull DragSortListView mtoFragmentCitiesListView, @NonNull EditText mtoFragmentCitiesSearch,
      @NonNull ImageView mtoFragmentCitiesSearchClearIcon,
      @NonNull ConstraintLayout mtoFragmentCitiesSearchContainer,
      @NonNull TextView mtoFragmentCitiesSearchEmptyView,
      @NonNull ImageView mtoFragmentCitiesSearchIcon,
      @NonNull ProgressBar mtoFragmentCitiesSearchProgressBar,
      @NonNull RecyclerView mtoFragmentCitiesSearchRecycleView,
      @NonNull TextView mtoFragmentCitiesTitle,
      @NonNull MtoViewSeparatorHorBinding mtoFragmentCitiesTitleSeparator,
      @NonNull ConstraintLayout mtoFragmentSearchCitiesContentContainer) {
    this.rootView = rootView;
    this.mtoFragmentCitiesContainer = mtoFragmentCitiesContainer;
    this.mtoFragmentCitiesContentContainer = mtoFragmentCitiesContentContainer;
    this.mtoFragmentCitiesEmptyView = mtoFragmentCitiesEmptyView;
    this.mtoFragmentCitiesListView = mtoFragmentCitiesListView;
    this.mtoFragmentCitiesSearch = mtoFragmentCitiesSearch;
    this.mtoFragmentCitiesSearchClearIcon = mtoFragmentCitiesSearchClearIcon;
    this.mtoFragmentCitiesSearchContainer = mtoFragmentCitiesSearchContainer;
    this.mtoFragmentCitiesSearchEmptyView = mtoFragmentCitiesSearchEmptyView;
    this.mtoFragmentCitiesSearchIcon = mtoFragmentCitiesSearchIcon;
    this.mtoFragmentCitiesSearchProgressBar = mtoFragmentCitiesSearchProgressBar;
    this.mtoFragmentCitiesSearchRecycleView = mtoFragmentCitiesSearchRecycleView;
    this.mtoFragmentCitiesTitle = mtoFragmentCitiesTitle;
    this.mtoFragmentCitiesTitleSeparator = mtoFragmentCitiesTitleSeparator;
    this.mtoFragmentSearchCitiesContentContainer = mtoFragmentSearchCitiesContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtoFragmentCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtoFragmentCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while adding the view
    // separately keeps the returned root as what bind receives. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.mto_fragment_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtoFragmentCitiesBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in `id` for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class throws ClassCastException
      // before any absent child could be reported.
      ConstraintLayout mtoFragmentCitiesContainer = (ConstraintLayout) rootView;

      // If the content container and empty view exist but the list view does not, id is left as
      // R.id.mto_fragment_cities_list_view and the remaining ids are never checked.
      id = R.id.mto_fragment_cities_content_container;
      ConstraintLayout mtoFragmentCitiesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesContentContainer == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_empty_view;
      TextView mtoFragmentCitiesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesEmptyView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_list_view;
      // The generic result is cast on assignment, so a view with this id but a different class
      // raises ClassCastException rather than the missing-view error.
      DragSortListView mtoFragmentCitiesListView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesListView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search;
      EditText mtoFragmentCitiesSearch = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearch == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search_clear_icon;
      ImageView mtoFragmentCitiesSearchClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearchClearIcon == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search_container;
      ConstraintLayout mtoFragmentCitiesSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearchContainer == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search_empty_view;
      TextView mtoFragmentCitiesSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search_icon;
      ImageView mtoFragmentCitiesSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearchIcon == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search_progress_bar;
      ProgressBar mtoFragmentCitiesSearchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearchProgressBar == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_search_recycle_view;
      RecyclerView mtoFragmentCitiesSearchRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesSearchRecycleView == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_title;
      TextView mtoFragmentCitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesTitle == null) {
        break missingId;
      }

      id = R.id.mto_fragment_cities_title_separator;
      // Found as a plain View because the separator is an included layout;
      // MtoViewSeparatorHorBinding.bind then wraps it.
      View mtoFragmentCitiesTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentCitiesTitleSeparator == null) {
        break missingId;
      }
      MtoViewSeparatorHorBinding binding_mtoFragmentCitiesTitleSeparator = MtoViewSeparatorHorBinding.bind(mtoFragmentCitiesTitleSeparator);

      id = R.id.mto_fragment_search_cities_content_container;
      // Looked up last, so it is reported as absent only when every earlier view was present.
      ConstraintLayout mtoFragmentSearchCitiesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mtoFragmentSearchCitiesContentContainer == null) {
        break missingId;
      }

      // rootView is cast a second time here, so both root-typed arguments are the same object.
      return new MtoFragmentCitiesBinding((ConstraintLayout) rootView, mtoFragmentCitiesContainer,
          mtoFragmentCitiesContentContainer, mtoFragmentCitiesEmptyView, mtoFragmentCitiesListView,
          mtoFragmentCitiesSearch, mtoFragmentCitiesSearchClearIcon,
          mtoFragmentCitiesSearchContainer, mtoFragmentCitiesSearchEmptyView,
          mtoFragmentCitiesSearchIcon, mtoFragmentCitiesSearchProgressBar,
          mtoFragmentCitiesSearchRecycleView, mtoFragmentCitiesTitle,
          binding_mtoFragmentCitiesTitleSeparator, mtoFragmentSearchCitiesContentContainer);
    }
    // Reached only by a break; the resource name, in package:type/entry form, tells which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
