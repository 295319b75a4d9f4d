/*
 * Shows one forecast page per city in a swipeable pager and picks which city list to show from
 * whether device location can be used. onViewCreated builds the adapter, fills it through
 * updateAdapterData and chooses the first page from the passed city id or the last stored page
 * index. Each onResume then reloads the list through setCityPagerAdapter after a 500 ms delay.
 * Selecting a page stores its index in preferences and sends a screen hit, while starting a drag
 * posts the shared forecast scroll on the event bus. When no cities apply and the pager is still
 * empty, the state view is shown instead.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventForecastFragmentNewScroll;
import be.galsavo.kmi.meteo.common.bus.events.EventRadarStyleChanged;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.utils.DeviceUtil;
import be.galsavo.kmi.meteo.common.utils.GmsUtils;
import be.galsavo.kmi.meteo.gui.views.widgets.ForecastStateView;
import be.galsavo.kmi.meteo.gui.views.widgets.HackyViewPager;

import butterknife.BindView;

import com.sellevex.toolkit.utils.ListUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class CityPagerFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener {

    private static final String ARG_CITY_ID = "arg_city_id";

    @BindView(R.id.mto_fragment_city_pager_container)
    protected View mContainer;


    @BindView(R.id.mto_fragment_city_pager_view_pager)
    protected HackyViewPager mViewPager;

    @BindView(R.id.mto_fragment_city_pager_view_state)
    protected ForecastStateView mForecastStateView;

    protected CityPagerAdapter pagerAdapter;

    /**
     * City to open first, read from the arguments in onCreate; null means the stored page index is
     * used instead.
     */
    @Nullable
    private String mSelectedCityId;
    /**
     * Runs the delayed refresh posted in onResume. Its callbacks are cleared in onResume and
     * onDestroy, so at most one refresh is pending and none runs after destruction.
     */
    private Handler mPagerRefreshHandler = new Handler();
    /**
     * Uses the ordering that includes the current-location entry only when isLocationEnabled
     * holds. Callers compare the result with PagerAdapter.POSITION_NONE to detect an unknown id.
     */
    private int getCityPosition(String selectedCityId) {
        int cityPosition;
        if (isLocationEnabled())
            cityPosition = CityManager.getInstance().getPosition(selectedCityId);
        else
            cityPosition = CityManager.getInstance().getPositionNoCurrentLocation(selectedCityId);
        return cityPosition;

    }

    /**
     * Page 0 counts as the current-location screen only while location is usable. Every other case
     * is reported as a city screen.
     */
    private void handleAnalytics(int position) {
        if (isLocationEnabled() && position == 0)
            AnalyticsManager.getInstance().sendScreenHit("forecast_current_location");
        else
            AnalyticsManager.getInstance().sendScreenHit("forecast_city");

    }

    /**
     * Location counts as usable only when both the location setting and the runtime permission are
     * on.
     */
    private boolean isLocationEnabled() {
        return MeteoLocationManager.isLocationEnabled() && DeviceUtil.isLocationPermissionGranted();
    }

    public static CityPagerFragment newInstance() {
        return new CityPagerFragment();
    }

    public static CityPagerFragment newInstance(String selectedCityId){
        Bundle args = new Bundle();
        args.putString(ARG_CITY_ID,selectedCityId);
        CityPagerFragment fragment = new CityPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_city_pager;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the no-argument newInstance, so
        // mSelectedCityId stays null.
        if (getArguments() != null) {
            mSelectedCityId = getArguments().getString(ARG_CITY_ID,null);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a refresh still waiting from onResume so it cannot touch the fragment after
        // destruction.
        mPagerRefreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        mViewPager.setAdapter(null);
        mViewPager.removeOnPageChangeListener(null);

        // With mViewPager null, the delayed refresh lambda skips its work if it fires after the
        // view is gone.
        mViewPager = null;
        pagerAdapter = null;

        super.onDestroyView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Posts ForeCastFragment.sCurrentScroll once, at the start of a drag, and not on every
        // scrolled frame.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            BusProvider.getBus().post(new EventForecastFragmentNewScroll(ForeCastFragment.sCurrentScroll));
        }
    }

    @Override
    public void onPageSelected(int position) {
        handleAnalytics(position);

        // onViewCreated reads this index back when no city id was passed in.
        PreferencesManager.getInstance().getPreferences().edit().putInt("current_city_page_selected",position).apply();
    }


    @Subscribe
    public void onRadarStyleChanged(EventRadarStyleChanged event) {
        // Because getItemPosition always returns POSITION_NONE, this recreates every forecast
        // page.
        pagerAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Hidden before the refresh; updateAdapterData may show it again if no cities apply.
        mForecastStateView.setVisibility(View.GONE);

        mPagerRefreshHandler.removeCallbacksAndMessages(null);
        // The view may be destroyed within the 500 ms, so the lambda checks mViewPager first.
        mPagerRefreshHandler.postDelayed(() -> {
            if(mViewPager != null )
                setCityPagerAdapter();
        }, 500);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        pagerAdapter = new CityPagerAdapter(getChildFragmentManager());

        updateAdapterData();
        pagerAdapter.notifyDataSetChanged();

        mForecastStateView.setCitiesButtonVisible(true);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.mto_padding_s));
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);


        int cityPosition = 0;
        if (mSelectedCityId!= null ) {
            int newPos = getCityPosition(mSelectedCityId);
            // An unknown id yields POSITION_NONE, and the pager then stays on page 0.
            if(newPos != PagerAdapter.POSITION_NONE) {
                cityPosition = newPos;
            }
       } else {
            // ViewPager clamps an index beyond the current page count. Only this branch sends
            // analytics for the initial page when onPageSelected does not.
            cityPosition = PreferencesManager.getInstance().getPreferences().getInt("current_city_page_selected", 0);

        }
        // If the stored index is 3 but only 2 cities are loaded, ViewPager clamps it to page 1.
        mViewPager.setCurrentItem(cityPosition);
        // onPageSelected has already sent analytics if setCurrentItem moved away from page 0.
        if (mSelectedCityId == null && mViewPager.getCurrentItem() == 0)
            handleAnalytics(0);
    }

    /**
     * pagerAdapter usually still exists from onViewCreated, so only its data is reloaded. When it
     * is null, a new adapter is attached without loading data here.
     */
    private void setCityPagerAdapter() {
        if (pagerAdapter == null) {
            pagerAdapter = new CityPagerAdapter(getChildFragmentManager());
            mViewPager.setAdapter(pagerAdapter);
        } else
            updateAdapterData();
    }

    private void updateAdapterData() {
        // The list without the current-location entry is used only when location is unusable and
        // Google services are available. Otherwise the full saved list is loaded. For example,
        // with permission denied and services present, only manually saved cities appear.
        if (!(MeteoLocationManager.isLocationEnabled() && DeviceUtil.isLocationPermissionGranted()) && GmsUtils.checkGoogleServicesAvailability()) {
            List<City> savedCitiesNoCurrentLocation = CityManager.getInstance().getSavedCitiesNoCurrentLocation();

            if (!ListUtils.isEmpty(savedCitiesNoCurrentLocation)) {
                mForecastStateView.setVisibility(View.GONE);

                pagerAdapter.setCityList(savedCitiesNoCurrentLocation);
            } else if(pagerAdapter.getCount() == 0) {

                boolean isLocationPermission = DeviceUtil.isLocationPermissionGranted();
                mForecastStateView.setLocationPermissionVisible(!isLocationPermission);
                mForecastStateView.setLocationVisible(isLocationPermission);
                mForecastStateView.setVisibility(View.VISIBLE);
            }
        } else {
            mForecastStateView.setVisibility(View.GONE);
            pagerAdapter.setCityList(CityManager.getInstance().getSavedCities());
        }
    }


    /**
     * Needs the view to exist, since it uses mViewPager directly. Resets the shared forecast
     * scroll, recreates the pages and jumps to the city, or to page 0 if the id is unknown.
     */
    public void setSelectedCityId(String selectedCityId) {
        ForeCastFragment.sCurrentScroll = 0;
        int pos = getCityPosition(selectedCityId);
        mViewPager.getAdapter().notifyDataSetChanged();
        if (pos != PagerAdapter.POSITION_NONE) { // POSITION_NONE is equal to -2
            mViewPager.setCurrentItem(pos);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Builds a ForeCastFragment for each city in mCityList and keeps only its saved state for
     * pages that are off screen.
     */
    public static class CityPagerAdapter extends FragmentStatePagerAdapter {

        private List<City> mCityList;


        public CityPagerAdapter(FragmentManager fm) {
            super(fm);
            mCityList = new ArrayList<>();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page fragment's view bindings are released once the pager removes it.
            super.destroyItem(container,position,object);
            if ( object instanceof ForeCastFragment)
                ((ForeCastFragment)object).unbind();
        }

        public List<City> getCityList() {
            return mCityList;
        }

        @Override
        public int getCount() {
            // setCityList accepts any list, including null, which counts as zero pages.
            return mCityList == null ? 0 : mCityList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ForeCastFragment.newInstance(mCityList.get(position));
        }

        public void setCityList(List<City> cityList) {

            // The check compares list instances, not contents. Passing the same list again after
            // it was changed in place does not notify the pager.
            if (mCityList != cityList) {
                mCityList = cityList;
                notifyDataSetChanged();
            }

        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes each notifyDataSetChanged rebuild all pages from
            // the current list.
            return POSITION_NONE;
        }

    }
}
