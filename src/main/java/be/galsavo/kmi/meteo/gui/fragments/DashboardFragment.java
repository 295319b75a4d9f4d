/*
 * Hosts a two-tab pager of dashboard picture lists: page 0 shows the user's own pictures and page
 * 1 the community's. The toolbar, tabs and background use the theme's observation colours.
 * onViewCreated opens on the community tab and sends its screen hit directly. The page listener
 * then reports each later tab change.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.models.dashboard.DashboardType;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

public class DashboardFragment extends MenuFragment {

	@BindView(R.id.dashboard_container)
	protected View mContainer;
	@BindView(R.id.mto_fragment_dashboard_tab_layout)
	protected TabLayout mTabLayout;
	@BindView(R.id.mto_fragment_dashboard_view_pager)
	protected ViewPager mViewPager;


	public static DashboardFragment newInstance () {
		return new DashboardFragment();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.mto_fragment_report_dashboard;
	}

	@Override
	protected void applyTheme(ThemeManager.Theme theme) {
		// Night and day each have their own unselected tab text colour; the selected colour and
		// indicator use the accent colour.
		boolean isNight = theme == ThemeManager.Theme.NIGHT;
		mContainer.setBackgroundResource(theme.getObservationBackgroundColor());
		mToolbar.setBackgroundResource(theme.getObservationStatusBarColor());
		mToolbar.setTitleTextColor(getResources().getColor(theme.getObservationTextColor()));

		Drawable navigationIcon = mToolbar.getNavigationIcon();
		if (navigationIcon != null) {
			// mutate gives this drawable its own state, so the tint does not spread to other users
			// of the same icon resource.
			navigationIcon.mutate().setColorFilter(getResources().getColor(theme.getAccentColor()), PorterDuff.Mode.SRC_ATOP);
		}
		mTabLayout.setBackgroundResource(theme.getObservationStatusBarColor());
		mTabLayout.setTabTextColors(getResources().getColor(isNight? R.color.mto_dashboard_unselected_tab_text_night:R.color.mto_dashboard_unselected_tab_text_day),
																getResources().getColor(theme.getAccentColor()));
		mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(theme.getAccentColor()));
	}

	@Override
	protected String getScreenTitle() {
		return getString(R.string.mto_menu_dashboard);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mViewPager.setOffscreenPageLimit(1);
		// Only the visible page is resumed; the other page stays created but not resumed.
		mViewPager.setAdapter(new DashboardPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
		// The listener is added only after this call, so the initial selection does not reach
		// onPageSelected. That is why the next line sends the hit itself.
		mViewPager.setCurrentItem(1);
		AnalyticsManager.getInstance().sendScreenHit("observation_dashboard");
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				if(position==0)
					AnalyticsManager.getInstance().sendScreenHit("observation_myobservations");
				else
					AnalyticsManager.getInstance().sendScreenHit("observation_dashboard");


			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private class DashboardPagerAdapter extends FragmentStatePagerAdapter {
		public DashboardPagerAdapter(@NonNull FragmentManager fm) {
			super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		public DashboardPagerAdapter(@NonNull FragmentManager fm, int behavior) {
			super(fm, behavior);
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		@NonNull
		public Fragment getItem(int position) {
			return DashboardPicturesFragment.newInstance(getDashboardType(position));
		}

		private DashboardType getDashboardType(int position) {
			// Only position 1 maps to COMMUNITY; every other position, including 0, maps to YOU.
			return position == 1 ? DashboardType.COMMUNITY : DashboardType.YOU ;
		}

		@Nullable
		@Override
		public CharSequence getPageTitle(int position) {
			switch (position) {
				case 0:
					return getString(R.string.mto_dashboard_tab_you);
				case 1:
					return getString(R.string.mto_dashboard_tab_community);
				default:
					// Positions other than 0 and 1 get an empty title, since getCount returns 2.
					return "";
			}
		}
	}
}
