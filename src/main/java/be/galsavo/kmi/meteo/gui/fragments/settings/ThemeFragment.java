/*
 * Lets the user pick the Auto, Day or Night theme from three tappable layouts, marking the chosen
 * label view as selected. onViewCreated records the theme in force and selects its label. Each tap
 * goes through selectView, which clears the previous mark, stores the new theme in ThemeManager
 * and repaints the container. mSelectedId is the state that ties these steps together. When the
 * view is destroyed, widgets are refreshed only if the theme now differs from the one recorded at
 * creation.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager.Theme;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;
import be.galsavo.kmi.meteo.widget.WidgetManager;

import butterknife.BindView;
import butterknife.OnClick;

public class ThemeFragment extends MenuFragment {

    public static ThemeFragment newInstance() {

        Bundle args = new Bundle();

        ThemeFragment fragment = new ThemeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Id of the label view that is currently selected. The value 0 means nothing is selected yet,
     * and selectView then skips deselecting.
     */
    private int mSelectedId;

    /**
     * Read in onViewCreated and compared in onDestroyView to decide whether widgets need a
     * refresh.
     */
    private Theme mOriginalTheme;


    @BindView(R.id.mto_fragment_theme_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_theme_auto_layout)
    protected ViewGroup mAutoLayout;

    @BindView(R.id.mto_fragment_theme_day_layout)
    protected ViewGroup mDayLayout;

    @BindView(R.id.mto_fragment_theme_night_layout)
    protected ViewGroup mNightLayout;

    @BindView(R.id.mto_fragment_theme_automatic_text_view)
    protected View mAutoTextView;

    @BindView(R.id.mto_fragment_theme_night_text_view)
    protected View mNightTextView;

    @BindView(R.id.mto_fragment_theme_day_text_view)
    protected View mDayTextView;

    /**
     * Each layout tap passes the matching label view to selectView, not the tapped layout.
     */
    @OnClick(R.id.mto_fragment_theme_auto_layout)
    public void onAutoClick(View v) {
        selectView(mAutoTextView);
    }

    @OnClick(R.id.mto_fragment_theme_day_layout)
    public void onDayClick(View v) {
        selectView(mDayTextView);
    }

    @OnClick(R.id.mto_fragment_theme_night_layout)
    public void onNightClick(View v) {
        selectView(mNightTextView);
    }

    /**
     * Example: with Day selected, a tap on Night deselects the Day label, stores the Night label
     * id, sets NIGHT, selects the Night label and redraws the background. Tapping the option that
     * is already selected repeats all of these steps.
     */
    private void selectView(View view) {
        View root = getView();
        if (mSelectedId != 0 && root != null) {
            getView().findViewById(mSelectedId).setSelected(false);
        }
        mSelectedId = view.getId();
        // A view with any other id moves the selection mark but leaves the theme unchanged.
        switch (view.getId()) {
            case R.id.mto_fragment_theme_automatic_text_view:
                ThemeManager.getInstance().setCurrentTheme(getActivity(), Theme.AUTO);
                break;
            case R.id.mto_fragment_theme_day_text_view:
                ThemeManager.getInstance().setCurrentTheme(getActivity(), Theme.DAY);
                break;
            case R.id.mto_fragment_theme_night_text_view:
                ThemeManager.getInstance().setCurrentTheme(getActivity(), Theme.NIGHT);
                break;
        }
        if (root != null) {
            root.findViewById(mSelectedId).setSelected(true);
        }
        // The theme is read back from ThemeManager rather than taken from the case chosen above.
        applyTheme(ThemeManager.getInstance().getTheme());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOriginalTheme = ThemeManager.getInstance().getTheme();
        // No case calls ThemeManager, so opening the screen never changes the theme.
        switch (mOriginalTheme) {
            case AUTO:
                mSelectedId = mAutoTextView.getId();
                mAutoTextView.setSelected(true);
                break;
            case DAY:
                mSelectedId = mDayTextView.getId();
                mDayTextView.setSelected(true);
                break;
            case NIGHT:
                mSelectedId = mNightTextView.getId();
                mNightTextView.setSelected(true);
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the start and end themes are compared. For example, opening on DAY, switching to
        // NIGHT and then back to DAY triggers no refresh.
        if (mOriginalTheme != ThemeManager.getInstance().getTheme()) {
            WidgetManager.getInstance().refreshWidgetsOnThemeChanged();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_theme;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_settings_theme);
    }
}
