/*
 * Sets the fragment's view fields from the inflated layout by id when constructed, and nulls them
 * all again on unbind. Required lookups throw if a view id is missing, and the typed variants also
 * check the view's class. unbind works once and throws on any later call, because the target is
 * cleared first.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobeta.android.dslv.DragSortListView;

public class CitiesFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; null afterwards marks the bindings as
     * cleared.
     */
    private CitiesFragment target;

    @UiThread
    public CitiesFragment_ViewBinding(CitiesFragment target, View source) {
        this.target = target;

        // The string names the field in the error thrown when the view is missing from the layout.
        target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_cities_container, "field 'mContainer'");
        target.mCitiesSearch = Utils.findRequiredViewAsType(source, R.id.mto_fragment_cities_search, "field 'mCitiesSearch'", EditText.class);
        target.mCitiesSearchIcon = Utils.findRequiredViewAsType(source, R.id.mto_fragment_cities_search_icon, "field 'mCitiesSearchIcon'", ImageView.class);
        target.mCitiesSearchClearIcon = Utils.findRequiredViewAsType(source, R.id.mto_fragment_cities_search_clear_icon, "field 'mCitiesSearchClearIcon'", ImageView.class);
        target.mCitiesDragSortListView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_cities_list_view, "field 'mCitiesDragSortListView'", DragSortListView.class);
        target.mCitiesListEmptyView = Utils.findRequiredView(source, R.id.mto_fragment_cities_empty_view, "field 'mCitiesListEmptyView'");
        target.mCitiesSearchContentContainer = Utils.findRequiredView(source, R.id.mto_fragment_search_cities_content_container, "field 'mCitiesSearchContentContainer'");
        target.mCitiesSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_cities_search_recycle_view, "field 'mCitiesSearchRecyclerView'", RecyclerView.class);
        target.mCitiesSearchProgressBar = Utils.findRequiredViewAsType(source, R.id.mto_fragment_cities_search_progress_bar, "field 'mCitiesSearchProgressBar'", ProgressBar.class);
        target.mCitiesSearchEmptyView = Utils.findRequiredView(source, R.id.mto_fragment_cities_search_empty_view, "field 'mCitiesSearchEmptyView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CitiesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes a second unbind fail with the exception
        // above instead of silently repeating.
        this.target = null;

        // After this the fragment's views are null; showLoader, hideSearchCitiesList and
        // showSearchCitiesList null-check the fields they use.
        target.mContainer = null;
        target.mCitiesSearch = null;
        target.mCitiesSearchIcon = null;
        target.mCitiesSearchClearIcon = null;
        target.mCitiesDragSortListView = null;
        target.mCitiesListEmptyView = null;
        target.mCitiesSearchContentContainer = null;
        target.mCitiesSearchRecyclerView = null;
        target.mCitiesSearchProgressBar = null;
        target.mCitiesSearchEmptyView = null;
    }
}
