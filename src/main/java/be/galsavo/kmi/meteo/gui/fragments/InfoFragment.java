package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.Environment;
import be.galsavo.kmi.meteo.common.managers.AlertManager;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.EnvironmentPrefManager;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.gui.activities.EnterCodeActivity;
import be.galsavo.kmi.meteo.gui.activities.HelpActivity;
import be.galsavo.kmi.meteo.manager.MeteoShortcutManager;
import be.galsavo.kmi.meteo.utils.SnackbarUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.sellevex.toolkit.utils.AppInfoUtil;
import com.sellevex.toolkit.utils.IntentUtils;

public class InfoFragment extends MenuFragment {

	/**
	 * Request code that lets onActivityResult tell the code entry screen's result apart from any
	 * other result this fragment receives.
	 */
	private static final int ENTER_CODE_REQUEST_CODE = 9812;
	/**
	 * Extra keys used to read the code entry screen's result intent in onActivityResult: a boolean
	 * success flag and the message to show.
	 */
	public static final String ENTER_CODE_SUCCESS_ARG = "ENTER_CODE_SUCCESS_ARG";
	public static final String ENTER_CODE_MESSAGE_ARG = "ENTER_CODE_MESSAGE_ARG";

	@BindView(R.id.mto_fragment_info_main_container)
	protected View mContainer;
	@BindView(R.id.mto_fragment_info_container)
	protected LinearLayout container;

	@BindView(R.id.mto_fragment_info_help_button)
	protected Button mHelpButton;
	@BindView(R.id.mto_fragment_info_contact_button)
	protected Button mContactButton;
	@BindView(R.id.mto_fragment_info_about_rmi_button)
	protected Button mAboutRmiButton;
	@BindView(R.id.mto_fragment_info_about_knmi_button)
	protected Button mAboutKnmiButton;
	@BindView(R.id.mto_fragment_info_enter_code_button)
	protected Button mEnterCodeButton;
	@BindView(R.id.mto_fragment_info_copyright_text_view)
	protected TextView mCopyrightTextView;


	private short mClickCounter = 0;

	/**
	 * Builds the fragment with an empty argument bundle, since it takes no parameters.
	 */
	public static InfoFragment newInstance() {
		Bundle args = new Bundle();
		InfoFragment fragment = new InfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void applyTheme(ThemeManager.Theme theme) {
		mContainer.setBackgroundResource(theme.getBackgroundColor());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mCopyrightTextView.setText(String.format(getString(R.string.mto_app_copyright_format),
				AppInfoUtil.getVersionName(getActivity()),
				AppInfoUtil.getVersionCode(getActivity())));

		reorderAboutButtonsIfNeeded();
	}

	/**
	 * For KNMI builds, swaps the RMI and KNMI about buttons inside the container. With RMI at
	 * index 2 and KNMI at 3, both are removed, KNMI is re-added at 2 and RMI at 3, so KNMI comes
	 * first. Both indexes are read before any removal because removing a view shifts the ones
	 * after it.
	 */
	private void reorderAboutButtonsIfNeeded() {
		if (BuildConfigUtils.isKnmi()) {
			final int rmiButtonIndex = container.indexOfChild(mAboutRmiButton);
			final int knmiButtonIndex = container.indexOfChild(mAboutKnmiButton);
			container.removeView(mAboutRmiButton);
			container.removeView(mAboutKnmiButton);
			container.addView(mAboutKnmiButton, rmiButtonIndex);
			container.addView(mAboutRmiButton, knmiButtonIndex);
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.mto_fragment_info;
	}

	@Override
	protected String getScreenTitle() {
		return getString(R.string.mto_settings_info);
	}

	@OnClick({
			R.id.mto_fragment_info_about_rmi_button,
			R.id.mto_fragment_info_about_knmi_button,
			R.id.mto_fragment_info_about_meteolux_button,
			R.id.mto_fragment_info_enter_code_button
	})
	public void onAboutCompanyClick(View view) {
		// Only the three about buttons set a URL. The code button opens its screen instead and
		// leaves url empty, so the isEmpty check below opens no link for it.
		String url = "";
		switch (view.getId()) {
			case R.id.mto_fragment_info_about_rmi_button:
				url = getString(R.string.mto_rmi_website_about);
				break;
			case R.id.mto_fragment_info_about_knmi_button:
				url = getString(R.string.mto_knmi_website_about);
				break;
			case R.id.mto_fragment_info_about_meteolux_button:
				url = getString(R.string.mto_meteolux_website_about);
				break;
			case R.id.mto_fragment_info_enter_code_button:
				openCodeScreen();
				break;
		}
		if (!TextUtils.isEmpty(url)) {
			startActivity(IntentUtils.openLink(url));
		}
	}

	/**
	 * Does nothing when the fragment is not attached, since the intent needs an activity to be
	 * built from.
	 */
	private void openCodeScreen() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			startActivityForResult(EnterCodeActivity.createIntent(activity), ENTER_CODE_REQUEST_CODE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the code screen is handled; a cancel or another request code
		// shows nothing. The snackbar also needs success to be true, a message and an attached
		// activity.
		if (requestCode == ENTER_CODE_REQUEST_CODE &&
				resultCode == Activity.RESULT_OK) {
			boolean success = data.getBooleanExtra(ENTER_CODE_SUCCESS_ARG, false);
			String message = data.getStringExtra(ENTER_CODE_MESSAGE_ARG);
			Activity activity = getActivity();
			if (success && activity != null && message != null) {
				SnackbarUtils.showSuccess(activity.findViewById(android.R.id.content), message);
			}
		}
	}

	@OnClick(R.id.mto_fragment_info_contact_button)
	public void onContactClick(View view) {
		startActivity(IntentUtils.openLink(getString(R.string.mto_info_contact_url)));
	}

	@OnClick(R.id.mto_fragment_info_help_button)
	public void onHelpClick(View view) {
		startActivity(HelpActivity.createIntent(getActivity()));
	}

	// Five taps on the copyright text open the environment switch dialog
	@OnClick(R.id.mto_fragment_info_copyright_text_view)
	public void onInfoCopyrightClicked() {
		mClickCounter++;
		if (mClickCounter == 5) {
			mClickCounter = 0;
			showDebugDialog();
		}
	}

	private void showDebugDialog() {
		// Reads the current environment so the dialog names the other one and the yes branch
		// switches to it: DEV goes to PRODUCTION, anything else goes to DEV.
		final boolean dev = EnvironmentPrefManager.get() == Environment.DEV;
		final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
				.title("DEBUG")
				.cancelable(false);
		builder.content(String.format("Are you sure you want to switch to the %s environment?", dev ? "PRODUCTION " : "DEVELOPMENT"))
				.contentColorRes(R.color.mto_black)
				.positiveText(android.R.string.yes)
				.negativeText(android.R.string.no)
				.onPositive((dialog, which) -> {
					// App shortcuts are refreshed only on API 25 and up, where the shortcut API
					// exists.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
						MeteoShortcutManager.getInstance().updateShortcuts();
					}
					// Warnings, notification settings and saved cities are cleared before the
					// environment changes, so none of them carry into the restarted app.
					AlertManager.getInstance().clearWarnings();
					NotificationManager.getInstance().clearSettings();
					CityManager.getInstance().clearSavedCities();
					EnvironmentPrefManager.update(dev ? Environment.PRODUCTION : Environment.DEV);
					// Restarts the app process last, after the new environment is stored, so the
					// new process starts with it.
					ProcessPhoenix.triggerRebirth(getActivity());
				})
				.show();
	}
}
