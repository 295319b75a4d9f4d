/*
 * Shows a searchable list of cities. Each text change of two or more characters posts a search
 * event on the bus, and the matching answer event fills the list. In selection mode a tapped city
 * goes back to the calling activity as its result. Otherwise a tap adds the city to the saved
 * cities or removes it, then refreshes app shortcuts. The selection flag travels through the
 * fragment arguments: onCreate reads it and onViewCreated hands it to the adapter.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerSearchCities;
import be.galsavo.kmi.meteo.common.bus.events.network.EventSearchCities;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.manager.MeteoShortcutManager;

import butterknife.BindView;

import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;
import com.sellevex.toolkit.helpers.UiHelper;
import com.squareup.otto.Subscribe;

import java.util.List;

public class SearchCitiesFragment extends MenuFragment {

    /**
     * Argument key under which newInstance stores the selection flag and onCreate reads it back.
     */
    public static String SELECTION_MODE = "selection_mode";
    /**
     * Result extra key under which a picked city goes back to the caller in selection mode.
     */
    public static String CITY = "city";

    @BindView(R.id.mto_fragment_search_cities_container) protected View mContainer;
    @BindView(R.id.mto_fragment_search_cities_recycle_view) protected RecyclerView mRecyclerView;
    @BindView(R.id.mto_fragment_search_cities_progress_bar) protected ProgressBar mProgressBar;
    @BindView(R.id.mto_fragment_search_cities_empty_view) protected View mEmptyView;

    private CitiesAdapter mCitiesAdapter;

    private boolean selectionMode;

    /**
     * The flag goes into the arguments bundle rather than a field, so onCreate can read it again
     * when the system recreates the fragment.
     */
    public static SearchCitiesFragment newInstance(boolean selectionMode) {
        Bundle args = new Bundle();
        args.putBoolean(SELECTION_MODE, selectionMode);

        SearchCitiesFragment fragment = new SearchCitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);

        mToolbar.inflateMenu(R.menu.mto_menu_search_cities);
        mToolbarSeparator.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return "";
    }

    @Subscribe
    public void onCitiesFetch(AnswerSearchCities answer) {
        // Turning the loader off shows both the empty view and the list. The next line then hides
        // the empty view again unless the answer has no cities, so this order matters.
        showLoader(false);

        List<City> cities = answer.getCities();

        // A null list counts as empty. For example, zero cities shows the empty view and three
        // cities hide it.
        mEmptyView.setVisibility(cities == null || cities.size() == 0 ? View.VISIBLE : View.GONE);
        mCitiesAdapter.setData(cities);
    }

    private void showLoader(boolean isLoading) {
        // Skips every visibility change while the fragment is detached.
        if (!isDetached()) {
            // While loading, only the progress bar is shown. When idle, the progress bar is hidden
            // and both the empty view and the list are shown.
            int emptyViewVisibility = isLoading ? View.GONE : View.VISIBLE;
            int progressBarVisibility = isLoading ? View.VISIBLE : View.GONE;
            mEmptyView.setVisibility(emptyViewVisibility);
            mProgressBar.setVisibility(progressBarVisibility);
            mRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when there are no arguments or the key is absent.
        selectionMode = getArguments() != null && getArguments().getBoolean(SELECTION_MODE, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard that onViewCreated opened once the screen leaves the foreground.
        UiHelper.requestHideKeyboard(getActivity(), getView());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is created here because it needs the flag read in onCreate. The query
        // listener below and onCitiesFetch both call into it.
        mCitiesAdapter = new CitiesAdapter(selectionMode);
        mCitiesAdapter.setOnListItemClickListener((view1, position) -> {
            City city = mCitiesAdapter.getItem(position);
            if (selectionMode) {
                // Hand the chosen city back to the calling activity
                Intent intent = new Intent();
                // The cast requires City to implement Parcelable; otherwise this line throws
                // ClassCastException.
                intent.putExtra(CITY, (Parcelable) city);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                // The row is selected when the city is not kept yet; that state decides between
                // adding and removing the city.
                view1.setSelected(!CityManager.getInstance().hasCity(city));
                if (view1.isSelected()) {
                    CityManager.getInstance().addCity(city);

                    // A newly added city switches MainActivity to its forecasts tab; any other
                    // host activity is closed instead.
                    if (getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).selectTab(MainActivity.Tab.FORECASTS);
                    } else {
                        getActivity().finish();
                    }
                } else {
                    CityManager.getInstance().removeCity(city);
                }

                // App shortcuts exist from API 25 (N_MR1), so on older devices the refresh is
                // skipped after both adding and removing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    MeteoShortcutManager.getInstance().updateShortcuts();
                }
            }
        });

        mRecyclerView.setAdapter(mCitiesAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(false);

        MenuItem menuItem = mToolbar.getMenu().findItem(R.id.mto_menu_search_cities_search);
        menuItem.collapseActionView();

        final SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);

        // Links the view to the searchable configuration of the host activity, obtained through
        // the system search service.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.mto_search_cities_placeholder));
        // Opens the field expanded instead of as an icon, ready for typing with the keyboard shown
        // at the end of this method.
        searchView.setIconified(false);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // Returning true marks the submit as handled, so SearchView does not launch its
                // own search intent; results come only from text changes.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Queries of 0 or 1 characters clear the list without sending a request. For
                // example, typing "L" clears the list, while "Li" posts EventSearchCities("Li")
                // and shows the loader until the answer arrives.
                if (text.length() <= 1) {
                    mCitiesAdapter.setData(null);
                } else if (text.length() > 1) {
                    BusProvider.getBus().post(new EventSearchCities(text));
                    showLoader(true);
                }

                return true;
            }
        });

        UiHelper.showKeyboard(getActivity(), searchView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_search_cities;
    }

    /**
     * Renders each city row and marks the cities already saved in CityManager.
     */
    private static class CitiesAdapter extends BaseRecyclerListAdapter<CityViewHolder, City> {
        private boolean selectionMode;

        CitiesAdapter(boolean selectionMode) {
            this.selectionMode = selectionMode;
        }

        @Override
        public void bindViewHolder(CityViewHolder holder, Context context, int position) {
            City city = getItem(position);

            // Checked on every bind, so a row reflects the saved state at the moment it is drawn
            // or rebound.
            boolean cityExists = CityManager.getInstance().hasCity(city);

            holder.nameTextView.setText(city.getName());
            // Saved cities show the image and are dimmed to half opacity. Unsaved cities hide the
            // image but keep its space (INVISIBLE) and stay fully opaque.
            holder.addImageView.setVisibility(cityExists ? View.VISIBLE : View.INVISIBLE);
            holder.nameTextView.setAlpha(cityExists ? 0.5f : 1f);
            holder.addImageView.setAlpha(cityExists ? 0.5f : 1f);
        }

        @Override
        public CityViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
            return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.mto_item_city, parent, false));
        }
    }

    /**
     * Holds the name and image views of one row, looked up once when the row view is created.
     */
    private static class CityViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {
        private View mRootView;
        private TextView nameTextView;
        private ImageView addImageView;

        public CityViewHolder(View itemView) {
            super(itemView);

            this.mRootView = itemView;

            this.nameTextView = ((TextView) itemView.findViewById(R.id.mto_item_city_name_text_view));
            this.addImageView = ((ImageView) itemView.findViewById(R.id.mto_item_city_add_image_view));
        }

        public void hideImageView() {
            addImageView.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }
    }

}
