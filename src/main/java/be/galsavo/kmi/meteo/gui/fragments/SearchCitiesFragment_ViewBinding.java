/*
 * Connects the search screen's views to its fields. After the parent binding runs, it looks up the
 * container, empty view, progress bar and list by their IDs in the source view and assigns them,
 * failing when a required view is missing or of the wrong type. unbind clears those four fields
 * and forgets the target, so a second call throws. It then lets the parent clear its own bindings.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.Utils;

public class SearchCitiesFragment_ViewBinding extends MenuFragment_ViewBinding {
  private SearchCitiesFragment target;

  @UiThread
  public SearchCitiesFragment_ViewBinding(SearchCitiesFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_search_cities_container, "field 'mContainer'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.mto_fragment_search_cities_empty_view, "field 'mEmptyView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mto_fragment_search_cities_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_search_cities_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCitiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mEmptyView = null;
    target.mProgressBar = null;
    target.mRecyclerView = null;

    super.unbind();
  }
}
