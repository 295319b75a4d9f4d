/*
 * Connects InfoFragment to its inflated layout. The constructor looks up each view by id, casts it
 * into the fragment's fields and attaches click listeners that forward to the fragment's handlers;
 * unbind reverses all of it. The superclass constructor runs first and binds the toolbar fields
 * that MenuFragment declares. Each view that gets a listener is also kept in a field of its own,
 * so unbind can detach it after the fragment's fields are cleared. A binding is meant to be
 * unbound once, and a second call throws.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoFragment_ViewBinding extends MenuFragment_ViewBinding {
    /**
     * The fragment being bound. Unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private InfoFragment target;

    /**
     * Views holding click listeners, kept so unbind can remove each listener. The Meteolux button
     * appears only here because the fragment has no field for it.
     */
    private View helpButtonView;
    private View contactButtonView;
    private View aboutRmiButtonView;
    private View aboutKnmiButtonView;
    private View enterCodeButtonView;
    private View copyrightTextViewView;
    private View meteoluxButtonView;

    @UiThread
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from the layout, naming the field in its
        // message. A layout change that drops one of these views therefore fails at bind time, not
        // later with a null field.
        target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_info_main_container, "field 'mContainer'");
        target.container = Utils.findRequiredViewAsType(source, R.id.mto_fragment_info_container, "field 'container'", LinearLayout.class);
        View view;
        // One lookup serves both the button field and its click listener, and castView checks that
        // the view is a Button.
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_help_button, "field 'mHelpButton' and method 'onHelpClick'");
        target.mHelpButton = Utils.castView(view, R.id.mto_fragment_info_help_button, "field 'mHelpButton'", Button.class);
        helpButtonView = view;
        // Debounced listeners ignore further clicks on any debounced view until the posted
        // re-enable runs on the main thread. This stops a double tap from opening a screen twice.
        helpButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_contact_button, "field 'mContactButton' and method 'onContactClick'");
        target.mContactButton = Utils.castView(view, R.id.mto_fragment_info_contact_button, "field 'mContactButton'", Button.class);
        contactButtonView = view;
        contactButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick(p0);
            }
        });
        // The RMI, KNMI and enter code buttons all forward to onAboutCompanyClick, which tells
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_about_rmi_button, "field 'mAboutRmiButton' and method 'onAboutCompanyClick'");
        target.mAboutRmiButton = Utils.castView(view, R.id.mto_fragment_info_about_rmi_button, "field 'mAboutRmiButton'", Button.class);
        aboutRmiButtonView = view;
        aboutRmiButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutCompanyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_about_knmi_button, "field 'mAboutKnmiButton' and method 'onAboutCompanyClick'");
        target.mAboutKnmiButton = Utils.castView(view, R.id.mto_fragment_info_about_knmi_button, "field 'mAboutKnmiButton'", Button.class);
        aboutKnmiButtonView = view;
        aboutKnmiButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutCompanyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_enter_code_button, "field 'mEnterCodeButton' and method 'onAboutCompanyClick'");
        target.mEnterCodeButton = Utils.castView(view, R.id.mto_fragment_info_enter_code_button, "field 'mEnterCodeButton'", Button.class);
        enterCodeButtonView = view;
        enterCodeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutCompanyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_copyright_text_view, "field 'mCopyrightTextView' and method 'onInfoCopyrightClicked'");
        target.mCopyrightTextView = Utils.castView(view, R.id.mto_fragment_info_copyright_text_view, "field 'mCopyrightTextView'", TextView.class);
        copyrightTextViewView = view;
        // Because of the debounce, quick taps that land before the re-enable runs count once
        // toward the five-tap threshold.
        copyrightTextViewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoCopyrightClicked();
            }
        });
        // The Meteolux button is looked up only for its listener and is not stored on the
        // fragment, but it must still exist in the layout.
        view = Utils.findRequiredView(source, R.id.mto_fragment_info_about_meteolux_button, "method 'onAboutCompanyClick'");
        meteoluxButtonView = view;
        meteoluxButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutCompanyClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InfoFragment target = this.target;
        // Throws on a second unbind because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clears the fragment's view fields so the fragment keeps no references into the destroyed
        // view hierarchy.
        target.mContainer = null;
        target.container = null;
        target.mHelpButton = null;
        target.mContactButton = null;
        target.mAboutRmiButton = null;
        target.mAboutKnmiButton = null;
        target.mEnterCodeButton = null;
        target.mCopyrightTextView = null;

        // Listeners are removed too, since each one holds the fragment through the captured
        // target.
        helpButtonView.setOnClickListener(null);
        helpButtonView = null;
        contactButtonView.setOnClickListener(null);
        contactButtonView = null;
        aboutRmiButtonView.setOnClickListener(null);
        aboutRmiButtonView = null;
        aboutKnmiButtonView.setOnClickListener(null);
        aboutKnmiButtonView = null;
        enterCodeButtonView.setOnClickListener(null);
        enterCodeButtonView = null;
        copyrightTextViewView.setOnClickListener(null);
        copyrightTextViewView = null;
        meteoluxButtonView.setOnClickListener(null);
        meteoluxButtonView = null;

        // The toolbar fields are cleared last by MenuFragment_ViewBinding, which checks and nulls
        // its own copy of the target.
        super.unbind();
    }
}
