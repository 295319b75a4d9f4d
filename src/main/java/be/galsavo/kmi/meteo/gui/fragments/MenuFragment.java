/*
 * Base for screens with a toolbar. When the views are set up, it puts the screen title either in
 * the centred title view or in the toolbar itself, and adds a close or back button where needed.
 * Subclasses supply only the title, through getScreenTitle.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.BaseActivity;
import be.galsavo.kmi.meteo.gui.activities.DashboardActivity;
import be.galsavo.kmi.meteo.gui.activities.MainActivity;

import butterknife.BindView;

import com.sellevex.toolkit.helpers.UiHelper;

public abstract class MenuFragment extends BaseFragment {
	@BindView(R.id.mto_toolbar)
	protected Toolbar mToolbar;
	@BindView(R.id.mto_toolbar_center_title)
	protected TextView mToolbarCenterTitle;
	@BindView(R.id.mto_toolbar_center_subtitle)
	protected TextView mToolbarCenterSubTitle;
	@BindView(R.id.mto_toolbar_separator)
	protected View mToolbarSeparator;

	@Override
	protected void setupViews(final View inflated) {
		super.setupViews(inflated);
		applyTitle(getScreenTitle());

		// A navigation button is added on any activity that is not MainActivity, or that is
		// DashboardActivity. DashboardActivity gets a close icon and other activities get a back
		// arrow.
		if (!isOnMainScreen() || isOnDashboard()) {
			mToolbar.setNavigationIcon(isOnDashboard() ? R.drawable.mto_ic_close_24dp : R.drawable.mto_ic_arrow_back_white_24dp);
			mToolbar.setNavigationOnClickListener(v -> {
				// A fragment implementing OnBackPress handles the tap itself; otherwise the whole
				// activity closes. The keyboard is hidden in both cases.
				if (this instanceof BaseActivity.OnBackPress) {
					((BaseActivity.OnBackPress) this).onBackPress();
				} else {
					getActivity().finish();
				}
				UiHelper.requestHideKeyboard(getActivity(), inflated);
			});
		}
	}

	private boolean isOnDashboard() {
		return getActivity() instanceof DashboardActivity;
	}

	private boolean isOnMainScreen() {
		return getActivity() instanceof MainActivity;
	}

	protected abstract String getScreenTitle();

	/**
	 * On MainActivity the centred title view is filled and shown; elsewhere the toolbar's own
	 * title is used.
	 */
	protected void applyTitle(final String title) {
		if (isOnMainScreen()) {
			mToolbarCenterTitle.setText(title);
			mToolbarCenterTitle.setVisibility(View.VISIBLE);
		} else {
			mToolbar.setTitle(title);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
