/*
 * Lets the user manage saved cities in a drag-to-reorder list and find new ones with a search box
 * backed by an event bus. After a 500 ms pause, typing two or more characters posts a search
 * request and shows a loader. The bus reply fills the search list. Tapping an unsaved result opens
 * a preview screen, and its OK result saves the city, reloads the list, refreshes shortcuts on API
 * 25+ and jumps to the forecasts tab on that city. The setup methods use the view fields bound by
 * the binding class, so those fields must be filled before onViewCreated runs.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerSearchCities;
import be.galsavo.kmi.meteo.common.bus.events.network.EventSearchCities;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;
import be.galsavo.kmi.meteo.gui.activities.CityPreviewActivity;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.views.others.SimpleTextWatcher;
import be.galsavo.kmi.meteo.manager.MeteoShortcutManager;
import be.galsavo.kmi.meteo.utils.UiUtils;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseListViewAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;
import com.sellevex.toolkit.helpers.UiHelper;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class CitiesFragment extends BaseFragment {
    /**
     * Launching the preview screen uses this code, and onActivityResult matches on it. Any other
     * request code, or a cancelled preview, falls to the branch that refocuses the search field.
     */
    private static final int REQUEST_CODE_PREVIEW_CITY = 1234;

    @BindView(R.id.mto_fragment_cities_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_cities_search)
    protected EditText mCitiesSearch;

    @BindView(R.id.mto_fragment_cities_search_icon)
    protected ImageView mCitiesSearchIcon;

    @BindView(R.id.mto_fragment_cities_search_clear_icon)
    protected ImageView mCitiesSearchClearIcon;

    @BindView(R.id.mto_fragment_cities_list_view)
    protected DragSortListView mCitiesDragSortListView;

    @BindView(R.id.mto_fragment_cities_empty_view)
    protected View mCitiesListEmptyView;

    @BindView(R.id.mto_fragment_search_cities_content_container)
    protected View mCitiesSearchContentContainer;

    @BindView(R.id.mto_fragment_cities_search_recycle_view)
    protected RecyclerView mCitiesSearchRecyclerView;

    @BindView(R.id.mto_fragment_cities_search_progress_bar)
    protected ProgressBar mCitiesSearchProgressBar;

    @BindView(R.id.mto_fragment_cities_search_empty_view)
    protected View mCitiesSearchEmptyView;

    /**
     * Stays null until setupCitiesDragList runs; onResume checks for that to decide between
     * reloading and building the list.
     */
    private CitiesDragAdapter mCitiesDragAdapter;
    private CitiesSearchAdapter mCitiesSearchAdapter;

    public static CitiesFragment newInstance() {
        return new CitiesFragment();
    }

    /**
     * Saves the city, empties the search results and reloads the saved list from CityManager, then
     * opens the last row (count - 1); with three saved cities that is row 2.
     */
    private void addCity(final City city) {
        CityManager.getInstance().addCity(city);
        mCitiesSearchAdapter.setData(null);
        mCitiesDragAdapter.setData(CityManager.getInstance().getSavedCitiesNoCurrentLocation());
        clearSearchField();
        hideSearchCitiesList();
        // ShortcutManager exists only from API 25 (N_MR1), so shortcut updates are skipped on
        // older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            MeteoShortcutManager.getInstance().updateShortcuts();
        }
        openCity(mCitiesDragAdapter.getCount() - 1);
    }

    /**
     * Setting empty text also fires the text watcher, which 500 ms later clears and hides the
     * results because the length is 0.
     */
    private void clearSearchField() {
        mCitiesSearch.setText("");
        mCitiesSearch.clearFocus();
        UiHelper.requestHideKeyboard(getActivity(), mCitiesSearch);
    }

    /**
     * Fades out only while the container is visible, so a call when it is already hidden does
     * nothing.
     */
    private void hideSearchCitiesList() {
        if (mCitiesSearchContentContainer != null && mCitiesSearchContentContainer.getVisibility() == View.VISIBLE) {
            UiUtils.fadeOut(mCitiesSearchContentContainer);
        }
    }

    /**
     * Has an effect only inside MainActivity. It stores the page to show under
     * "current_city_page_selected", resets the shared forecast scroll to 0 and then switches to
     * the forecasts tab.
     */
    private void openCity(final int cityPosition) {
        if (getActivity() instanceof MainActivity) {
            ForeCastFragment.sCurrentScroll = 0;
            // The current-location page comes first when location is available
            final int hasLocationPage = MeteoLocationManager.isLocationEnabled() && DeviceUtil.isLocationPermissionGranted() ? 1 : 0;
            // Drag row 2 is stored as page 3 when location is enabled and permission is granted,
            // and as page 2 otherwise.
            PreferencesManager.getInstance().getPreferences().edit().putInt("current_city_page_selected", cityPosition + hasLocationPage).apply();
            ((MainActivity) getActivity()).selectTab(MainActivity.Tab.FORECASTS);
        }
    }

    /**
     * Called from onViewCreated, and again from onResume if the adapter was never created; each
     * call replaces the adapter and all listeners.
     */
    private void setupCitiesDragList() {
        mCitiesDragAdapter = new CitiesDragAdapter();
        mCitiesDragAdapter.setData(CityManager.getInstance().getSavedCitiesNoCurrentLocation());
        mCitiesDragSortListView.setAdapter(mCitiesDragAdapter);
        mCitiesDragSortListView.setEmptyView(mCitiesListEmptyView);
        // Moves the city inside the adapter and in CityManager. Dropping a row where it started
        // does nothing.
        mCitiesDragSortListView.setDropListener((from, to) -> {
            if (from != to) {
                final City city = mCitiesDragAdapter.getItem(from);
                mCitiesDragAdapter.remove(from);
                mCitiesDragAdapter.insert(city, to);
                // The manager gets one more than the list index, so a drop at row 0 passes 1.
                CityManager.getInstance().moveCity(city, to + 1);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    MeteoShortcutManager.getInstance().updateShortcuts();
                }
            }
        });
        mCitiesDragSortListView.setOnItemClickListener((parent, view, position, id) -> openCity(position));

        // Drags start only from the handle view. Gesture removal is turned off, so rows are
        // deleted only through the remove icon and its confirmation dialog.
        final DragSortController dragSortController = new DragSortController(mCitiesDragSortListView);
        dragSortController.setDragHandleId(R.id.mto_item_drag_image_view);
        dragSortController.setRemoveEnabled(false);
        dragSortController.setSortEnabled(true);
        dragSortController.setDragInitMode(DragSortController.ON_DRAG);
        dragSortController.setRemoveMode(DragSortController.FLING_REMOVE);
        dragSortController.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mto_block_color));

        // The same controller must be both the float-view manager and the touch listener for drag
        // handles to work; setDragEnabled then turns dragging on.
        mCitiesDragSortListView.setFloatViewManager(dragSortController);
        mCitiesDragSortListView.setOnTouchListener(dragSortController);
        mCitiesDragSortListView.setDragEnabled(true);
    }

    private void setupCitiesSearchList() {
        mCitiesSearchAdapter = new CitiesSearchAdapter();
        // Tapping a city that is already saved does nothing. Otherwise the preview screen opens
        // for a result, handled in onActivityResult.
        mCitiesSearchAdapter.setOnListItemClickListener((view, position) -> {
            final City city = mCitiesSearchAdapter.getItem(position);
            if (!CityManager.getInstance().hasCity(city)) {
                startActivityForResult(CityPreviewActivity.createIntent(getActivity(), city), REQUEST_CODE_PREVIEW_CITY);
            }
        });
        mCitiesSearchRecyclerView.setAdapter(mCitiesSearchAdapter);
        mCitiesSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mCitiesSearchRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mCitiesSearchRecyclerView.setHasFixedSize(false);

        // Draws a custom divider drawable between search rows.
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.mto_shape_divider));
        mCitiesSearchRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    private void setupSearchClearIconListener() {
        // Unlike clearSearchField, this keeps focus and the keyboard, so the user can type a new
        // query at once.
        mCitiesSearchClearIcon.setOnClickListener(v -> {
            hideSearchCitiesList();
            mCitiesSearch.setText("");
        });
    }

    private void setupSearchFieldFocusListener() {
        // While the field has focus, the bottom navigation is hidden, the search icon becomes a
        // back arrow and the clear icon fades in; losing focus reverses all three.
        mCitiesSearch.setOnFocusChangeListener((v, hasFocus) -> {
            toggleBottomNavigationVisibility(hasFocus);

            mCitiesSearchIcon.setImageDrawable(getResources().getDrawable(hasFocus ? R.drawable.mto_ic_search_back : R.drawable.mto_ic_search));
            if (hasFocus) {
                UiUtils.fadeIn(mCitiesSearchClearIcon);
            } else {
                UiUtils.fadeOut(mCitiesSearchClearIcon);
            }
        });
    }

    private void setupSearchFieldIgnoreEnterListener() {
        // Returning true for Enter consumes both its down and up events, so the key never reaches
        // the field; every other key returns false and passes through.
        mCitiesSearch.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_ENTER);
    }

    private void setupSearchFieldTextWatcher() {
        mCitiesSearch.addTextChangedListener(new SimpleTextWatcher() {
            // Each watcher owns one Handler, bound to the thread that creates it, and uses it only
            // to debounce edits.
            final Handler handler = new Handler();

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Cancels any pending search, so only the last edit in a 500 ms window runs;
                // typing four letters quickly sends one request.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    if (!isDetached()) {
                        // A query of zero or one character clears and hides the results instead of
                        // searching.
                        if (editable.length() <= 1) {
                            mCitiesSearchAdapter.setData(null);
                            hideSearchCitiesList();
                        } else if (editable.length() > 1) {
                            showSearchCitiesList();
                            // Replies posted as AnswerSearchCities arrive in onCitiesFetch, which
                            // hides the loader.
                            BusProvider.getBus().post(new EventSearchCities(editable.toString()));
                            showLoader(true);
                        }
                    }
                }, 500);
            }
        });
    }

    private void setupSearchIconListener() {
        // The focus listener swaps this icon to a back arrow, so tapping it while focused clears
        // and leaves the field; when unfocused it focuses the field and opens the keyboard.
        mCitiesSearchIcon.setOnClickListener(v -> {
            if (mCitiesSearch.hasFocus()) {
                clearSearchField();
            } else {
                mCitiesSearch.requestFocus();
                UiHelper.showKeyboard(getActivity(), mCitiesSearch);
            }
        });
    }

    private void setupSearchListeners() {
        // The search adapter must exist before these run, since a debounced text change calls
        // setData on it.
        setupSearchFieldFocusListener();
        setupSearchFieldIgnoreEnterListener();
        setupSearchFieldTextWatcher();
        setupSearchIconListener();
        setupSearchClearIconListener();
    }

    /**
     * The position is the one captured when the row was drawn. Cancelling calls
     * notifyDataSetChanged so the list redraws.
     */
    private void showDeleteDialog(final int position) {
        final MaterialDialog deleteDialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.mto_settings_cities_delete)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .onPositive((dialog, which) -> {
                    // The city is removed from CityManager and the shortcuts are refreshed before
                    // the adapter row goes away.
                    final City city = mCitiesDragAdapter.getItem(position);
                    CityManager.getInstance().removeCity(city);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        MeteoShortcutManager.getInstance().updateShortcuts();
                    }
                    mCitiesDragAdapter.remove(position);
                })
                .onNegative((dialog, which) -> mCitiesDragAdapter.notifyDataSetChanged())
                .build();

        deleteDialog.show();
    }

    private void showLoader(final boolean shouldShow) {
        // Returns early only when the fragment is detached or has no activity, is not being
        // removed and still has a view. In every other case each view is null-checked and updated.
        if ((isDetached() || getActivity() == null) && !isRemoving() && getView() != null) {
            return;
        }

        if (mCitiesSearchEmptyView != null) {
            // The loader and the result views are mutually exclusive: true shows only the progress
            // bar, and false shows the list and empty view.
            mCitiesSearchEmptyView.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        }

        if (mCitiesSearchProgressBar != null) {
            mCitiesSearchProgressBar.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }

        if (mCitiesSearchRecyclerView != null) {
            mCitiesSearchRecyclerView.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
        }
    }

    private void showSearchCitiesList() {
        // Fades in only when the container is not already visible, so repeated searches do not
        // fade it again.
        if (mCitiesSearchContentContainer != null && mCitiesSearchContentContainer.getVisibility() != View.VISIBLE) {
            UiUtils.fadeIn(mCitiesSearchContentContainer);
        }
    }

    private void toggleBottomNavigationVisibility(final boolean shouldHide) {
        if (getActivity() instanceof MainActivity) {
            if (shouldHide) {
                ((MainActivity) getActivity()).hideBottomNavigation();
            } else {
                ((MainActivity) getActivity()).showBottomNavigation();
            }
        }
    }

    @Override
    public void applyTheme(final ThemeManager.Theme theme) {
        // The search overlay gets the same background as the page, so the saved list does not show
        // through.
        mContainer.setBackgroundResource(theme.getBackgroundColor());
        mCitiesSearchContentContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_PREVIEW_CITY && resultCode == Activity.RESULT_OK) {
            // The preview screen returns the chosen city as a parcelable under "arg_city_name"; a
            // null extra adds nothing.
            final City city = data.getParcelableExtra("arg_city_name");
            if (city != null) {
                addCity(city);
            }
        } else {
            // A cancelled preview, or any other request, puts focus back on the search field with
            // the keyboard open.
            UiUtils.focusAndShowKeyboard(mCitiesSearch);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onCitiesFetch(final AnswerSearchCities answerSearchCities) {
        // Sets the empty view from the result: visible when the list is null or empty, gone
        // otherwise; the list itself is still passed to the adapter.
        showLoader(false);
        final List<City> cities = answerSearchCities.getCities();
        if (cities == null || cities.size() == 0) {
            mCitiesSearchEmptyView.setVisibility(View.VISIBLE);
        } else {
            mCitiesSearchEmptyView.setVisibility(View.GONE);
        }

        mCitiesSearchAdapter.setData(cities);
        showSearchCitiesList();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter normally exists from onViewCreated, so this reloads cities that may have
        // changed on other screens.
        if (mCitiesDragAdapter != null) {
            mCitiesDragAdapter.setData(CityManager.getInstance().getSavedCitiesNoCurrentLocation());
        } else {
            setupCitiesDragList();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drag list is built before the search list and listeners, which rely on both
        // adapters.
        setupCitiesDragList();
        setupCitiesSearchList();
        setupSearchListeners();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_cities;
    }

    /**
     * Caches the name and add-icon views once per row, so binding does not look them up again.
     */
    private static class CityViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {
        private TextView nameTextView;
        private ImageView addImageView;

        public CityViewHolder(final View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.mto_item_city_name_text_view);
            addImageView = itemView.findViewById(R.id.mto_item_city_add_image_view);
        }
    }

    private static class CitiesSearchAdapter extends BaseRecyclerListAdapter<CityViewHolder, City> {
        @Override
        public void bindViewHolder(CityViewHolder holder, Context context, int position) {
            final City city = getItem(position);
            // Cities already saved show the icon and are dimmed to half opacity. Unsaved ones hide
            // the icon with INVISIBLE, which keeps the row layout unchanged.
            final boolean added = CityManager.getInstance().hasCity(city);
            holder.nameTextView.setText(city.getName());
            holder.addImageView.setVisibility(added ? View.VISIBLE : View.INVISIBLE);
            holder.nameTextView.setAlpha(added ? 0.5F : 1F);
            holder.addImageView.setAlpha(added ? 0.5F : 1F);
        }

        @Override
        public CityViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
            return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.mto_item_city, parent, false));
        }
    }

    /**
     * Not static, because each row's remove click calls the fragment's showDeleteDialog.
     */
    public class CitiesDragAdapter extends BaseListViewAdapter<City> {

        public CitiesDragAdapter() {
            super();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflates a new row on every call instead of reusing convertView, so each row gets a
            // fresh click listener for its position.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mto_item_drag, parent, false);

            final View removeImageView = view.findViewById(R.id.mto_item_drag_remove_image_view);
            final TextView nameTextView = (TextView) view.findViewById(R.id.mto_item_drag_text_view);

            removeImageView.setVisibility(View.VISIBLE);
            // The position captured here goes to showDeleteDialog, which reads and removes the
            // city at that index.
            removeImageView.setOnClickListener(v -> showDeleteDialog(position));
            nameTextView.setText(getData().get(position).getName());

            return view;
        }
    }
}
