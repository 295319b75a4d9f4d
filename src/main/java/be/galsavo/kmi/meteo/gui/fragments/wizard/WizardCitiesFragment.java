/*
 * Shows the user's saved cities as one wizard page, with a button that opens the city settings
 * screen. onViewCreated builds a vertical list backed by CitiesAdapter and fills it from
 * CityManager's saved cities. onResume refills it, so cities changed in that settings screen show
 * up on return. The adapter marks the current-location city with a tinted location icon and
 * half-opaque text. Every other city gets back the icon its row layout was inflated with, which
 * CityViewHolder keeps.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.gui.activities.settings.CitiesActivity;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;
import be.galsavo.kmi.meteo.gui.views.others.DividerItemDecoration;

import butterknife.BindView;

import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;
import com.sellevex.toolkit.helpers.ViewUtils;
import com.sellevex.toolkit.ui.EmptyRecyclerView;

public class WizardCitiesFragment extends BaseFragment {

    @BindView(R.id.mto_view_wizard_notifications_manage_button)
    protected Button mManageFavButton;
    @BindView(R.id.mto_fragment_wizard_cities_recycler_view)
    protected EmptyRecyclerView mRecyclerView;
    @BindView(R.id.mto_fragment_wizard_cities_empty_view)
    protected View mEmptyView;

    /**
     * Null until onViewCreated creates it, which is why onResume checks it before reloading.
     */
    private CitiesAdapter mCitiesAdapter;

    /**
     * Creates the page with an empty arguments Bundle; the page reads no arguments.
     */
    public static WizardCitiesFragment newInstance() {
        Bundle args = new Bundle();
        WizardCitiesFragment fragment = new WizardCitiesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the list on every resume, for example after returning from CitiesActivity, so
        // additions and removals made there are shown.
        if (mCitiesAdapter != null) {
            mCitiesAdapter.setData(CityManager.getInstance().getSavedCities());
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Puts the button in the selected view state, which state-list resources in its layout can
        // react to.
        mManageFavButton.setSelected(true);
        mManageFavButton.setOnClickListener(v -> startActivity(CitiesActivity.createIntent(getActivity())));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCitiesAdapter = new CitiesAdapter();
        // Data is set before the adapter is attached, so the first layout pass already has the
        // rows.
        mCitiesAdapter.setData(CityManager.getInstance().getSavedCities());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mCitiesAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mRecyclerView.setDefaultEmptyCount(1);
        mRecyclerView.setEmptyView(mEmptyView);
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_wizard_cities;
    }

    /**
     * Static, so the adapter holds no reference to the fragment; it reads the current-location
     * city from CityManager on each bind.
     */
    private static class CitiesAdapter extends BaseRecyclerListAdapter<CityViewHolder, City> {

        @Override
        public void bindViewHolder(CityViewHolder holder, Context context, int position) {

            City city = getItem(position);

            // Rows with no root view or no city are left as they are rather than filled.
            if (holder.getRootView() == null || city == null) {
                return;
            }

            // Both branches set the icon and the alpha because holders are recycled. A row that
            // once showed the location city must be reset, or a normal city would keep the
            // location icon and 0.5 alpha.
            if (city.equals(CityManager.getInstance().getCurrentLocationCity())) {
                holder.getImageView().setImageResource(R.drawable.mto_ic_location);
                ViewUtils.tintImageViewDrawable(holder.getImageView(), R.color.mto_night_bg);
                holder.getCityNameTextView().setAlpha(0.50f);
            } else {
                // Restores the drawable captured when the holder was built, replacing a location
                // icon left over from an earlier bind.
                holder.getImageView().setImageDrawable(holder.getDefaultImage());
                holder.getCityNameTextView().setAlpha(1f);
            }

            holder.getCityNameTextView().setText(city.getName());
        }

        @Override
        public CityViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
            return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.mto_item_wizard_city, parent, false));
        }
    }

    /**
     * Looks up its text and image views once per inflated row, so binding avoids repeated
     * findViewById calls.
     */
    private static class CityViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        private TextView cityNameTextView;
        private ImageView imageView;
        private Drawable defaultImage;

        public CityViewHolder(View rootView) {
            super(rootView);

            cityNameTextView = (TextView) rootView.findViewById(R.id.mto_item_wizard_city_text_view);
            imageView = (ImageView) rootView.findViewById(R.id.mto_item_wizard_city_image_view);
            // Captured before any bind changes the image, so this is the drawable defined in
            // mto_item_wizard_city.
            defaultImage = imageView.getDrawable();
        }

        public Drawable getDefaultImage() {
            return defaultImage;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getCityNameTextView() {
            return cityNameTextView;
        }
    }
}
