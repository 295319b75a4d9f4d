/*
 * Lets the user type a numeric code and sends it for validation. Input is filtered down to digits,
 * and the validate button is enabled only once there are more than three characters. Pressing the
 * button or the keyboard's done action calls validateCode, which switches to the loading child,
 * hides the keyboard and posts a subscription request on the event bus with the device id and the
 * current language. The answer arrives in getCodeStatus, which brings back the button after half a
 * second and then either shows an error snackbar or finishes the activity with a success result
 * that carries the message.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeBroadcast;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeRequest;
import be.galsavo.kmi.meteo.common.models.code.EnterCodeSubscription;
import be.galsavo.kmi.meteo.gui.views.others.SimpleTextWatcher;
import be.galsavo.kmi.meteo.utils.SnackbarUtils;

import butterknife.BindView;

import com.sellevex.toolkit.helpers.UiHelper;
import com.squareup.otto.Subscribe;

public class EnterCodeFragment extends MenuFragment {

    /**
     * These are child indices inside mSwitcher: the validate button and the loading indicator.
     */
    private static final int BUTTON_CHILD = 0;
    private static final int LOADING_CHILD = 1;

    @BindView(R.id.enter_code_container)
    protected View mContainer;

    @BindView(R.id.enter_code_title)
    protected TextView mTitle;

    @BindView(R.id.enter_code_edit)
    protected EditText mEditText;

    @BindView(R.id.mto_enter_code_validate)
    protected Button mValidateButton;

    @BindView(R.id.enter_code_switcher)
    protected ViewAnimator mSwitcher;

    /**
     * An error stays on screen as a snackbar on the activity's content view. Any non-error message
     * ends the activity with RESULT_OK, passing the success flag and the message as extras to the
     * caller. When the fragment has no activity, nothing happens.
     */
    private void displayMessage(@NonNull String text, boolean isError) {
        Activity activity = getActivity();
        if (activity != null) {
            if (isError) {
                View rootView = activity.findViewById(android.R.id.content);
                SnackbarUtils.showError(rootView, text);
            } else {
                Intent successIntent = new Intent();
                successIntent.putExtra("ENTER_CODE_SUCCESS_ARG", true);
                successIntent.putExtra("ENTER_CODE_MESSAGE_ARG", text);
                activity.setResult(Activity.RESULT_OK, successIntent);
                activity.finish();
            }
        }
    }

    /**
     * Non-digits are removed from every inserted chunk before it reaches the field. For example,
     * pasting "12a-3" inserts "123".
     */
    private InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> source.toString().replaceAll("[^0-9]", "");

    public static EnterCodeFragment newInstance() {
        return new EnterCodeFragment();
    }

    private void validateCode(@NonNull String code) {
        FragmentActivity activity = getActivity();
        // Without an activity, nothing is sent and the switcher keeps showing the button.
        if (activity == null) return;
        mSwitcher.setDisplayedChild(LOADING_CHILD);
        UiHelper.requestHideKeyboard(activity, mValidateButton);

        EnterCodeRequest codeRequest = new EnterCodeRequest();
        codeRequest.setCode(code);
        codeRequest.setDeviceId(NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId());
        BusProvider.getBus().post(new EnterCodeSubscription(UserLocaleManager.getInstance().getCurrentLocale().getLanguage(), codeRequest));
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_info_enter_code);
    }

    @Subscribe
    public void getCodeStatus(EnterCodeBroadcast event) {
        // Posting on the switcher runs the update on the UI thread 500 ms after the answer
        // arrives, and the loading child stays visible until then.
        mSwitcher.postDelayed(() -> {
            mSwitcher.setDisplayedChild(BUTTON_CHILD);
            // A missing response or a missing message counts as an error and shows the default
            // error string formatted with the argument 100.
            if (event.getResponse() != null && event.getResponse().getMessage() != null) {
                displayMessage(event.getResponse().getMessage(), event.getResponse().isError());
            } else {
                displayMessage(getString(R.string.mto_error_default, 100), true);
            }
        }, 500);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }

        mTitle.requestFocus();
        mEditText.setFilters(new InputFilter[]{inputFilter});
        mEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // At least four characters are needed: "123" keeps the button disabled and "1234"
                // enables it.
                mValidateButton.setEnabled(editable != null && editable.length() > 3);
            }
        });
        // The done action applies the same length rule as the button. Returning false leaves the
        // action unconsumed, so the default editor handling still runs.
        mEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_DONE && mEditText.getText() != null) {
                final String text = mEditText.getText().toString();

                if (!text.isEmpty() && text.length() > 3) {
                    validateCode(text);
                }
            }
            return false;
        });

        // The click does not check the length again, because the button is only enabled when there
        // are more than three characters.
        mValidateButton.setOnClickListener(v -> validateCode(mEditText.getText().toString()));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_enter_code;
    }
}
