/*
 * Lets the user pick an automatic, day or night theme. A click marks the pressed button as
 * selected, stores the choice through ThemeManager, swaps the preview image and repaints the
 * container background. The selected button id is kept in a field so that onViewCreated can
 * restore the selection and preview when the view is rebuilt.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.gui.fragments.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class WizardThemeFragment extends BaseFragment {

    @BindView(R.id.mto_fragment_wizard_theme_container)
    protected View mContainer;
    @BindView(R.id.mto_fragment_wizard_theme_image_view)
    protected ImageView mThemeImageView;

    /**
     * Starts on the auto button, so a fresh view shows the automatic theme as chosen.
     */
    private int mSelectedButtonId = R.id.mto_fragment_wizard_theme_auto_button;

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public WizardThemeFragment() {

    }

    public static WizardThemeFragment newInstance() {
        final Bundle args = new Bundle();
        final WizardThemeFragment fragment = new WizardThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        // Uses the bound container, so it can run only while the view exists.
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    /**
     * Shared by all three theme buttons; the old button is deselected before the new one is
     * selected, so only one stays selected.
     */
    @OnClick({R.id.mto_fragment_wizard_theme_auto_button, R.id.mto_fragment_wizard_theme_day_button, R.id.mto_fragment_wizard_theme_night_button})
    public void onClick(View view) {
        // Update selected buttons state
        View root = getView();
        if (mSelectedButtonId != -1 && root != null) {
            root.findViewById(mSelectedButtonId).setSelected(false);
        }

        mSelectedButtonId = view.getId();

        if (root != null) {
            root.findViewById(mSelectedButtonId).setSelected(true);
        }

        // Each button id maps to a theme and a preview image; the stored theme is then resolved to
        // a concrete one before the background is applied.
        switch (view.getId()) {
            case R.id.mto_fragment_wizard_theme_auto_button:
                ThemeManager.getInstance().setCurrentTheme(getActivity(), ThemeManager.Theme.AUTO);
                mThemeImageView.setImageResource(R.drawable.mto_bg_wizard_day_night);
                break;
            case R.id.mto_fragment_wizard_theme_day_button:
                ThemeManager.getInstance().setCurrentTheme(getActivity(), ThemeManager.Theme.DAY);
                mThemeImageView.setImageResource(R.drawable.mto_bg_wizard_day);
                break;
            case R.id.mto_fragment_wizard_theme_night_button:
                ThemeManager.getInstance().setCurrentTheme(getActivity(), ThemeManager.Theme.NIGHT);
                mThemeImageView.setImageResource(R.drawable.mto_bg_wizard_night);
                break;
        }

        // Apply new theme
        applyTheme(ThemeManager.getInstance().getTheme().resolve());
    }


    /*
     * BaseFragment
     */

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_wizard_theme;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In onViewCreated, getView returns the view just created, so the stored button is
        // selected again after the view is rebuilt.
        View root = getView();
        if (root != null) {
            root.findViewById(mSelectedButtonId).setSelected(true);
        }

        // Any id other than day or night, including the default auto id, shows the day-night
        // preview.
        if (mSelectedButtonId == R.id.mto_fragment_wizard_theme_day_button) {
            mThemeImageView.setImageResource(R.drawable.mto_bg_wizard_day);
        } else if (mSelectedButtonId == R.id.mto_fragment_wizard_theme_night_button) {
            mThemeImageView.setImageResource(R.drawable.mto_bg_wizard_night);
        } else {
            mThemeImageView.setImageResource(R.drawable.mto_bg_wizard_day_night);
        }
    }
}
