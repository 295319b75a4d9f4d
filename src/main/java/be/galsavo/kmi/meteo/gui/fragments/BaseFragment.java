package be.galsavo.kmi.meteo.gui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base class for every fragment of the application.
 * <p>
 * It aims to inflate the layout of the fragment and to bind it with
 * butterknife. The theme is applied to the fragment too.
 */
public abstract class BaseFragment extends Fragment {


    /**
     * This is set in onCreateView and released in onDestroyView; it is null outside that span.
     */
    private Unbinder bind;


    protected abstract @LayoutRes
    int getLayoutResId();

    /**
     * This method aims to apply programmatically the selected theme.
     *
     * @param theme selected theme
     */
    protected abstract void applyTheme(ThemeManager.Theme theme);

    protected void setupViews(View view) {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutResId(), container, false);
        // Binding happens before setupViews, so overrides can use the bound fields.
        this.bind = ButterKnife.bind(this, root);
        setupViews(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so bound views are released whenever the view is
        // destroyed.
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The fragment is registered on the bus only while resumed; each onResume register is
        // paired with this unregister.
        BusProvider.getBus().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
    }

    /**
     * Called to apply the theme when we start a fragment
     *
     * @param view          the fragment's view
     * @param savedInstanceState if fragment is recreated
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme is applied once the view exists and is bound, so subclasses can style bound
        // views.
        applyTheme(ThemeManager.getInstance().getTheme().resolve());
    }

    /**
     * A simple method to show / hide a toolbar's loading indicator
     *
     * @param visible Whether to show or hide the loading indicator
     */
    public void setToolbarProgress(boolean visible) {
        // No view exists before onCreateView or after onDestroyView, and some layouts have no
        // progress bar; either case is skipped. INVISIBLE keeps the bar's space in the toolbar.
        if (getView() != null) {
            ProgressBar progressBar = getView().findViewById(R.id.mto_toolbar_progress_bar);
            if (progressBar != null) {
                progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }


}
