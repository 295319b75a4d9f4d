/*
 * Binds a ForecastLanguagesFragment to its layout. The constructor looks up each view by id,
 * assigns it to the matching field, and sets click listeners on the French and Dutch rows that
 * call onFrenchClick and onDutchClick. unbind reverses this by clearing the fields and the
 * listeners, and may run only once.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForecastLanguagesFragment_ViewBinding extends MenuFragment_ViewBinding {

    private ForecastLanguagesFragment target;

    /**
     * The row views are kept here, apart from the fragment's fields, so unbind can still detach
     * their click listeners after those fields are nulled.
     */
    private View viewFrenchLayout;
    private View viewDutchLayout;

    @UiThread
    public ForecastLanguagesFragment_ViewBinding(final ForecastLanguagesFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_forecast_languages_container, "field 'mContainer'");
        // The description names both the field and the click method, and it appears in the error
        // raised when the view is missing.
        View frenchLayout = Utils.findRequiredView(source, R.id.mto_fragment_forecast_languages_fr_layout, "field 'mFrenchLayout' and method 'onFrenchClick'");
        // Fails if the row view is not a ViewGroup.
        target.mFrenchLayout = Utils.castView(frenchLayout, R.id.mto_fragment_forecast_languages_fr_layout, "field 'mFrenchLayout'", ViewGroup.class);
        viewFrenchLayout = frenchLayout;
        // The debouncing listener drops clicks that follow right after an accepted one, so a quick
        // double tap calls onFrenchClick once.
        frenchLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFrenchClick(v);
            }
        });
        View dutchLayout = Utils.findRequiredView(source, R.id.mto_fragment_forecast_languages_nl_layout, "field 'mDutchLayout' and method 'onDutchClick'");
        target.mDutchLayout = Utils.castView(dutchLayout, R.id.mto_fragment_forecast_languages_nl_layout, "field 'mDutchLayout'", ViewGroup.class);
        viewDutchLayout = dutchLayout;
        dutchLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDutchClick(v);
            }
        });
        target.mFrenchTextView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_languages_fr, "field 'mFrenchTextView'", TextView.class);
        target.mDutchTextView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_forecast_languages_nl, "field 'mDutchTextView'", TextView.class);
        target.mFrenchCheckImage = Utils.findRequiredView(source, R.id.mto_fragment_forecast_languages_fr_check, "field 'mFrenchCheckImage'");
        target.mDutchCheckImage = Utils.findRequiredView(source, R.id.mto_fragment_forecast_languages_nl_check, "field 'mDutchCheckImage'");
    }

    @Override
    public void unbind() {
        ForecastLanguagesFragment target = this.target;
        // Calling unbind twice throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mFrenchLayout = null;
        target.mDutchLayout = null;
        target.mFrenchTextView = null;
        target.mDutchTextView = null;
        target.mFrenchCheckImage = null;
        target.mDutchCheckImage = null;

        // Removing the listeners stops the row views from holding the fragment through the
        // anonymous listener classes.
        viewFrenchLayout.setOnClickListener(null);
        viewFrenchLayout = null;
        viewDutchLayout.setOnClickListener(null);
        viewDutchLayout = null;

        super.unbind();
    }
}
