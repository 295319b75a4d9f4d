/*
 * Hosts the wizard in a ViewPager fed by WizardPagerAdapter and acts as the navigation listener
 * that each page receives. It moves forward and backward and toggles the current page's progress
 * indicator. Moving past the last page, or the close action, finishes the wizard. Finishing
 * reapplies the current app locale, marks the wizard as finished, starts MainActivity and closes
 * the host activity.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.AppLocaleManager;
import be.galsavo.kmi.meteo.common.managers.generals.WizardManager;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;
import be.galsavo.kmi.meteo.gui.views.layouts.PresenterPagerView;

import butterknife.BindView;

public class WizardPagerFragment extends BaseFragment implements PresenterPagerView.WizardNavigationListener {

    private WizardPagerAdapter mPagerAdapter;
    @BindView(R.id.mto_activity_help_pager)
    protected ViewPager mViewPager;

    private void finishWizard() {
        AppLocaleManager.getInstance().setLocale(getActivity(), AppLocaleManager.getInstance().getCurrentLocale());
        WizardManager.getInstance().setHasFinishWizard(true);
        startActivity(MainActivity.createIntent(getActivity()));
        getActivity().finish();
    }

    @Nullable
    private PresenterPagerView getCurrentView() {
        // The adapter tags each page with its position, so the current item index finds the
        // visible page; the result is null when that page is not yet created.
        Object presenterView = mViewPager.findViewWithTag(mViewPager.getCurrentItem());
        if (presenterView instanceof PresenterPagerView) {
            return (PresenterPagerView) presenterView;
        } else {
            return null;
        }
    }

    /**
     * Create a new instance of {@link WizardPagerFragment}.
     *
     * @return The new instance.
     */
    public static WizardPagerFragment newInstance() {
        return new WizardPagerFragment();
    }


    /*
     * WizardNavigationListener
     */

    @Override
    public void hideProgress() {
        if (getCurrentView() != null) {
            getCurrentView().hideProgress();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPagerAdapter = new WizardPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setNavigationListener(this);
        mPagerAdapter.setCloseClickListener(v -> finishWizard());

        // With at most four pages, a limit of three keeps every page and its child fragment alive
        // from any position.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public boolean onWizardBack() {
        // Back is refused when no page is found or while the page shows progress; false is also
        // returned on the first page.
        if (getCurrentView() == null || getCurrentView().isShowingProgress()) {
            return false;
        }

        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(Math.max(0, mViewPager.getCurrentItem() - 1), true);
            return true;
        }

        return false;
    }

    @Override
    public void onWizardNext() {
        // On the last index (count minus one, for example 1 with two pages) the wizard finishes
        // instead of paging.
        if (mViewPager.getCurrentItem() == (mPagerAdapter.getCount() - 1)) {
            finishWizard();
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
        }
    }

    @Override
    public void showProgress() {
        if (getCurrentView() != null) {
            getCurrentView().showProgress();
        }
    }


    /*
     * BaseFragment
     */

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_activity_help_pager;
    }

}
