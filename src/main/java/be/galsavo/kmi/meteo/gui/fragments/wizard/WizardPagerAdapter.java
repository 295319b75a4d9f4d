/*
 * Builds the wizard's pages for a ViewPager. Each page is a fresh PresenterPagerView that hosts
 * one wizard fragment in a container id, through the child FragmentManager given to the
 * constructor. The page count and order depend on UserLocaleManager: language steps appear only
 * with several locales, and the forecast language step only when one must be chosen. Listeners set
 * through the setters are copied onto each page when it is created.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.gui.views.layouts.PresenterPagerView;

import com.sellevex.toolkit.adapters.BasePagerAdapter;

/**
 * Pager adapter used to display the wizard steps.
 */
public class WizardPagerAdapter extends BasePagerAdapter {

    private FragmentManager mFragmentManager;

    private PresenterPagerView.WizardNavigationListener mNavigationListener;
    private View.OnClickListener mCloseClickListener;

    public WizardPagerAdapter(FragmentManager fragmentManager) {
        super();
        mFragmentManager = fragmentManager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, as isViewFromObject expects, so removing it from the
        // container destroys the page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Several locales with a forecast choice give 4 pages, several locales without it give 3,
        // and a single locale gives 2 (location, then notification).
        if (UserLocaleManager.getInstance().hasMultipleLocales()) {
            return UserLocaleManager.getInstance().hasToSelectForecastLocale() ? 4 : 3;
        } else {
            return 2;
        }
    }

    @Override
    public Object getItemAt(int position) {
        return super.getItemAt(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged,
        // so a changed count or step order takes effect.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    protected View provideView(Context context, ViewGroup container, int position) {
        PresenterPagerView presenterPagerView = new PresenterPagerView(context);

        if (UserLocaleManager.getInstance().hasMultipleLocales()) {
            if (position == 0) {
                presenterPagerView.setContainerId(R.id.mto_view_languages_id);

                presenterPagerView.setView(mFragmentManager, WizardLanguageFragment.newInstance(WizardLanguageFragment.Mode.APP_LANGUAGE), "1");
            } else {
                // Skip the forecast language step when it is not needed
                int step = position + (UserLocaleManager.getInstance().hasToSelectForecastLocale() ? 0 : 1);

                if (1 == step) {
                    presenterPagerView.setContainerId(R.id.mto_view_languages_forecast_id);

                    presenterPagerView.setView(mFragmentManager, WizardLanguageFragment.newInstance(WizardLanguageFragment.Mode.FORECAST_LANGUAGE), "2");
                } else if (2 == step) {
                    presenterPagerView.setContainerId(R.id.mto_view_location_id);

                    presenterPagerView.setView(mFragmentManager, WizardLocationFragment.newInstance(), "3");
                } else if (3 == step) {
                    presenterPagerView.setContainerId(R.id.mto_view_notification_id);

                    presenterPagerView.setView(mFragmentManager, WizardNotificationFragment.newInstance(), "4");
                }
            }
        } else {
            if (position == 0) {
                presenterPagerView.setContainerId(R.id.mto_view_location_id);

                presenterPagerView.setView(mFragmentManager, WizardLocationFragment.newInstance(), "1");
            }else if (1 == position) {
                presenterPagerView.setContainerId(R.id.mto_view_notification_id);

                presenterPagerView.setView(mFragmentManager, WizardNotificationFragment.newInstance(), "2");
            }
        }

        // The tag equals the position so that WizardPagerFragment can find the current page with
        // findViewWithTag(getCurrentItem()).
        presenterPagerView.setTag(position);
        presenterPagerView.setPosition(position);
        // Never closable
        presenterPagerView.setAlwaysClosable(false);
        // The listeners are read when a page is created, so they must be set before the ViewPager
        // asks for pages; later changes do not reach pages already built.
        presenterPagerView.setOnCloseClickListener(mCloseClickListener);
        presenterPagerView.setNavigationListener(mNavigationListener);
        return presenterPagerView;
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        mCloseClickListener = closeClickListener;
    }

    public void setNavigationListener(PresenterPagerView.WizardNavigationListener navigationListener) {
        mNavigationListener = navigationListener;
    }
}
