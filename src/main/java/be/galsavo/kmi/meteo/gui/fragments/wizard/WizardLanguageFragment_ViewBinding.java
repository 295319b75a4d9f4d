/*
 * Binds WizardLanguageFragment's title, description and four language views to the inflated layout
 * and wires its click handlers. The constructor finds each view by id, casts the language views to
 * TextView and gives each clickable view a DebouncingOnClickListener. All four language listeners
 * forward to onClickLanguageTextView; the next button's listener forwards to onNextClicked. unbind
 * undoes all of this in the same order.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WizardLanguageFragment_ViewBinding implements Unbinder {

    private WizardLanguageFragment target;

    /**
     * These fields keep the clickable views themselves, so unbind can still remove their listeners
     * after the fragment's fields are nulled.
     */
    private View view7f080216;
    private View view7f080214;
    private View view7f080217;
    private View view7f080215;
    private View view7f080306;

    @UiThread
    public WizardLanguageFragment_ViewBinding(final WizardLanguageFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mto_wizard_language_title, "field 'mTitle'", TextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.mto_wizard_language_description_bottom, "field 'mDescription'", TextView.class);

        // The description string names both the field and the click method; the required-view
        // helper puts it in its error when the id is missing from the layout.
        view7f080216 = Utils.findRequiredView(source, R.id.mto_fragment_wizard_language_lang_fr_text_view, "field 'mFrTextView' and method 'onClickLanguageTextView'");
        // castView fails with the field name if the view found is not a TextView.
        target.mFrTextView = Utils.castView(view7f080216, R.id.mto_fragment_wizard_language_lang_fr_text_view, "field 'mFrTextView'", TextView.class);

        view7f080216.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                // castParam converts the clicked View to the TextView parameter of
                // onClickLanguageTextView. Its error message names both methods and the parameter
                // positions.
                target.onClickLanguageTextView(Utils.castParam(clickView, "doClick", 0, "onClickLanguageTextView", 0, TextView.class));
            }
        });

        view7f080214 = Utils.findRequiredView(source, R.id.mto_fragment_wizard_language_lang_de_text_view, "field 'mDeTextView' and method 'onClickLanguageTextView'");
        target.mDeTextView = Utils.castView(view7f080214, R.id.mto_fragment_wizard_language_lang_de_text_view, "field 'mDeTextView'", TextView.class);

        view7f080214.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClickLanguageTextView(Utils.castParam(clickView, "doClick", 0, "onClickLanguageTextView", 0, TextView.class));
            }
        });

        view7f080217 = Utils.findRequiredView(source, R.id.mto_fragment_wizard_language_lang_nl_text_view, "field 'mNlTextView' and method 'onClickLanguageTextView'");
        target.mNlTextView = Utils.castView(view7f080217, R.id.mto_fragment_wizard_language_lang_nl_text_view, "field 'mNlTextView'", TextView.class);

        view7f080217.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClickLanguageTextView(Utils.castParam(clickView, "doClick", 0, "onClickLanguageTextView", 0, TextView.class));
            }
        });

        view7f080215 = Utils.findRequiredView(source, R.id.mto_fragment_wizard_language_lang_en_text_view, "field 'mEnTextView' and method 'onClickLanguageTextView'");
        target.mEnTextView = Utils.castView(view7f080215, R.id.mto_fragment_wizard_language_lang_en_text_view, "field 'mEnTextView'", TextView.class);

        view7f080215.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClickLanguageTextView(Utils.castParam(clickView, "doClick", 0, "onClickLanguageTextView", 0, TextView.class));
            }
        });

        // The next button gets only a listener and no fragment field, so its view is kept only
        // here.
        view7f080306 = Utils.findRequiredView(source, R.id.mto_wizard_language_next, "method 'onNextClicked'");

        view7f080306.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onNextClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WizardLanguageFragment target = this.target;
        // Guards against a second unbind: after the first call target is null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mDescription = null;
        target.mFrTextView = null;
        target.mDeTextView = null;
        target.mNlTextView = null;
        target.mEnTextView = null;

        // Each listener captures the final target, so removing it stops the views from keeping the
        // fragment reachable after unbinding.
        view7f080216.setOnClickListener(null);
        view7f080216 = null;

        view7f080214.setOnClickListener(null);
        view7f080214 = null;

        view7f080217.setOnClickListener(null);
        view7f080217 = null;

        view7f080215.setOnClickListener(null);
        view7f080215 = null;

        view7f080306.setOnClickListener(null);
        view7f080306 = null;
    }
}
