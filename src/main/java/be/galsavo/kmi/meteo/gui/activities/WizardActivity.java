/*
 * Runs the wizard as a single hosted WizardPagerFragment. Its intent carries
 * FLAG_ACTIVITY_NEW_TASK, so any Context can launch it. Back presses go to the wizard first and
 * reach the base handling only when the wizard does not use them. Each resume also sets a grey
 * status bar and sends a "wizard" screen hit to analytics.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.gui.fragments.wizard.WizardPagerFragment;

public class WizardActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WizardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected void handleBackPress() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.mto_activity_main_container);
        if (fragment instanceof WizardPagerFragment) {
            // If onWizardBack returns true, the wizard has consumed the press. If it returns
            // false, the press falls through to the default back handling.
            if (!((WizardPagerFragment) fragment).onWizardBack()) {
                super.handleBackPress();
            }
        } else {
            // When the container holds no WizardPagerFragment, for example before the fragment is
            // added, back behaves as in any other activity.
            super.handleBackPress();
        }
    }

    @Override
    protected Fragment createFragment() {
        return WizardPagerFragment.newInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThemeManager.getInstance().setStatusBarColor(this, R.color.mto_status_bar_grey);
        AnalyticsManager.getInstance().sendScreenHit("wizard");
    }
}
