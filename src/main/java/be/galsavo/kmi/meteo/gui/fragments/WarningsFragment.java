/*
 * Shows weather warnings in a pager with one page per country for BE, NL and LU. Warnings are
 * requested by posting EventGetWarnings on the bus in the user's language when the view is
 * created, when the network comes back and when the locale changes. The AnswerGetWarnings event
 * then groups the alerts by country into the adapter's map and reattaches the adapter so the pages
 * are rebuilt. The map is shared state: the Rx pipeline writes it and getItem reads it, so a new
 * adapter also means an empty map.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.answers.AnswerGetWarnings;
import be.galsavo.kmi.meteo.common.bus.events.EventLocaleChanged;
import be.galsavo.kmi.meteo.common.bus.events.EventOnConnectedToNetwork;
import be.galsavo.kmi.meteo.common.bus.events.EventRequestSelectWarningsCountry;
import be.galsavo.kmi.meteo.common.bus.events.network.EventGetWarnings;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.Alert;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.common.utils.DateUtils;

import butterknife.BindView;

import com.sellevex.toolkit.utils.ListUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;

public class WarningsFragment extends MenuFragment {

    @BindView(R.id.mto_fragment_warnings_container) protected View mContainer;
    @BindView(R.id.mto_fragment_warnings_view_pager) ViewPager mViewPager;
    @BindView(R.id.mto_toolbar_center_subtitle) protected TextView mSubtitle;

    /**
     * Chooses which country comes first. For example, when isIrm is true the pages are BE, NL, LU;
     * otherwise they are NL, BE, LU.
     */
    boolean isIrm = BuildConfigUtils.isIrm();
    // Page order: the home country comes first
    List countryCodes = Arrays.asList(isIrm ? "BE" : "NL", isIrm ? "NL" : "BE", "LU");

    private AlertPagerAdapter mAlertPagerAdapter;
    /**
     * Holds the grouping run for the latest answer so onDestroyView can cancel it.
     */
    private Subscription mOrderAlertsByCountry;

    public static WarningsFragment newInstance() {

        Bundle args = new Bundle();

        WarningsFragment fragment = new WarningsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);

        mToolbarSeparator.setVisibility(View.INVISIBLE);
        mToolbar.setElevation(0);
        // The progress indicator stays on until onWarningFetch receives an answer.
        setToolbarProgress(true);
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_menu_warnings);
    }

    @Subscribe
    public void onCountrySelected(EventRequestSelectWarningsCountry event) {
        // Maps a country code to its page position, using the same order the adapter uses for
        // pages.
        int position = countryCodes.indexOf(event.country);
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onDestroyView() {
        // Cancels only a run that is still active; nothing is stored before the first non-empty
        // answer.
        if (mOrderAlertsByCountry != null && !mOrderAlertsByCountry.isUnsubscribed()) {
            mOrderAlertsByCountry.unsubscribe();
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onInternetAvailable(EventOnConnectedToNetwork event) {
        BusProvider.getBus().post(new EventGetWarnings(UserLocaleManager.getInstance().getCurrentLocale().getLanguage()));
    }

    @Subscribe
    public void onLocaleChange(EventLocaleChanged event) {
        // A fresh adapter drops the alerts and page titles of the old language before the new
        // request goes out.
        mAlertPagerAdapter = new AlertPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAlertPagerAdapter);

        BusProvider.getBus().post(new EventGetWarnings(event.getLocale().getLanguage()));
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.getInstance().sendScreenHit("warning");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With three pages, a limit of 2 keeps every page alive whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);
        mAlertPagerAdapter = new AlertPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAlertPagerAdapter);

        BusProvider.getBus().post(new EventGetWarnings(UserLocaleManager.getInstance().getCurrentLocale().getLanguage()));
    }

    @Subscribe
    public void onWarningFetch(AnswerGetWarnings answer) {
        // When there is no answer or no alerts, only the progress indicator stops; the subtitle
        // and pages stay as they were.
        if (answer == null || ListUtils.isEmpty(answer.getAlerts())) {
            setToolbarProgress(false);
        } else {
            // Groups alerts by icon country, turns each group into a (country, list) pair and
            // replaces that country's list in the adapter map. For example, alerts for BE, BE and
            // LU give BE two alerts and LU one, while NL keeps its empty list. No scheduler is
            // set, so this runs on the calling thread.
            mOrderAlertsByCountry = Observable
                    .from(answer.getAlerts())
                    .groupBy(Alert::getIconCountry)
                    .flatMap(gObs -> gObs.toList().map(lAlerts -> new Pair<>(gObs.getKey(), lAlerts)))
                    .doOnNext(pair -> mAlertPagerAdapter.getAlertsByCountry().put(pair.first, pair.second))
                    .toList()
                    .subscribe(pairs -> {
                        // Setting the same adapter again makes the pager rebuild its pages from
                        // the filled map.
                        mViewPager.setAdapter(mAlertPagerAdapter);
                        setToolbarProgress(false);
                    });

            // The subtitle appears only when the data is over two hours old. Data created three
            // hours ago shows the "updated on" text; data created one hour ago hides it.
            if (answer.getCreationDateTime().isBefore(DateTime.now().minusHours(2))) {
                String formattedCreationDatetime = String.format(getString(R.string.mto_updated_on_format),
                        DateUtils.printDateTime(answer.getCreationDateTime(), false, true));
                mSubtitle.setText(formattedCreationDatetime);
                mSubtitle.setVisibility(View.VISIBLE);
            } else {
                mSubtitle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_warnings;
    }

    private String getCountryName(String countryCode) {
        // Uses the user's language both to build the country locale and to name it. For example,
        // language fr with code BE gives Belgique.
        String locale = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();
        return new Locale(locale, countryCode).getDisplayCountry(new Locale(locale));
    }

    private class AlertPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Seeded with the three country keys, so getCount reports three pages before any alerts
         * arrive.
         */
        private Map<String, List<Alert>> mAlertsByCountry = new HashMap<>();

        AlertPagerAdapter(FragmentManager fm) {
            super(fm);

            mAlertsByCountry.put("BE", new ArrayList<>());
            mAlertsByCountry.put("NL", new ArrayList<>());
            mAlertsByCountry.put("LU", new ArrayList<>());
        }

        public Map<String, List<Alert>> getAlertsByCountry() {
            return mAlertsByCountry;
        }

        @Override
        public int getCount() {
            return mAlertsByCountry.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the list stored for the country at that position in countryCodes.
            return CountryWarningsFragment.newInstance(mAlertsByCountry.get(countryCodes.get(position)));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getCountryName((String) countryCodes.get(position));
        }
    }
}
