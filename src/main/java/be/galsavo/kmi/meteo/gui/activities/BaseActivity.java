/*
 * Base activity that locks phones to portrait, applies the app locale, inflates the subclass
 * layout and binds ButterKnife fields once, then registers with the event bus. The locale is
 * applied in attachBaseContext and applyOverrideConfiguration, and again in onCreate and onResume.
 * The activity itself is on the bus from onCreate to onDestroy. A separate listener object is
 * created in each onResume and unregistered in onPause, so connection, notification and
 * server-error events are handled only while the activity is in the foreground. The back button
 * goes to the fragment in the main container when that fragment implements OnBackPress.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventConnectionError;
import be.galsavo.kmi.meteo.common.bus.events.EventOnNotificationReceived;
import be.galsavo.kmi.meteo.common.bus.events.EventServerError;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.AppLocaleManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.utils.SnackbarUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;

import java.net.HttpURLConnection;
import java.util.Locale;

/**
 * Base class for android activities
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set true in onResume and false in onPause, and read through isVisible.
     */
    private boolean mIsVisible;
    /**
     * The bus subscriber from the latest onResume. It is kept so that onPause can unregister that
     * same instance.
     */
    private Object mListenerWeb;
    /**
     * ButterKnife binding from the single setContentView call. It is unbound in onDestroy.
     */
    private Unbinder bind;


    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        bindIfPossible();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindIfPossible();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindIfPossible();

    }

    private void bindIfPossible() {
        // onCreate already calls setContentView with getLayoutId, so a subclass that calls
        // setContentView again fails here.
        if (bind != null) throw new IllegalStateException("setContentView can only be called once");
        bind = ButterKnife.bind(this, this);
    }

    public interface OnBackPress {
        void onBackPress();
    }

    protected abstract int getLayoutId();

    static void showNotificationDialog(final BaseActivity activity, String message, final int id) {
        activity.showDialog(message, id);
    }

    private void showDialog(String message, final int id) {
        // Pressing OK cancels the system notification with the same id, so it does not stay behind
        // after the dialog is dismissed.
        new MaterialDialog.Builder(this).content(message).positiveText(android.R.string.ok).onPositive(
                (materialDialog, dialogAction) -> NotificationManager.getInstance().cancelNotification(id)).build().show();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Forces the current app locale onto every override configuration, so resources keep that
        // language after configuration changes.
        Locale currentLocale = AppLocaleManager.getInstance().getCurrentLocale();
        overrideConfiguration.setLocale(currentLocale);
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context context) {
        AppLocaleManager localeManager = AppLocaleManager.getInstance();
        Locale currentLocale = localeManager.getCurrentLocale();
        Context localizedContext = localeManager.localizedContext(context, currentLocale);
        super.attachBaseContext(localizedContext);
    }

    protected void handleBackPress() {
        try {
            // If the fragment in the container does not implement OnBackPress, the cast throws and
            // the default back action runs. A null fragment also falls back to that default.
            OnBackPress onBackPress = (OnBackPress) getSupportFragmentManager().findFragmentById(R.id.mto_activity_main_container);
            if (onBackPress != null) {
                onBackPress.onBackPress();
            } else {
                super.onBackPressed();
            }
        } catch (ClassCastException cce) {
            super.onBackPressed();
        }
    }

    protected boolean isVisible() {
        return mIsVisible;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform dimension by name. The method returns 0 when the resource does not
        // exist.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public final void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only devices where R.bool.mto_is_tablet is false are locked to portrait.
        if (!getResources().getBoolean(R.bool.mto_is_tablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppLocaleManager instance = AppLocaleManager.getInstance();
        // When BuildConfigUtils.isIrm() is true, the user's chosen locale is used. Otherwise the
        // locale is always UserLocaleManager.sNederlands.
        if (BuildConfigUtils.isIrm()) {
            Locale currentLocale = UserLocaleManager.getInstance().getCurrentLocale();
            instance.setLocale(this, currentLocale);
        } else {
            instance.setLocale(this, UserLocaleManager.sNederlands);
        }

        // The layout is inflated here, which triggers bindIfPossible, so ButterKnife fields are
        // ready as soon as super.onCreate returns to a subclass.
        setContentView(getLayoutId());
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        BusProvider.getBus().unregister(this);
        bind.unbind();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mIsVisible = false;
        BusProvider.getBus().unregister(mListenerWeb);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsVisible = true;

        AppLocaleManager instance = AppLocaleManager.getInstance();

        if (BuildConfigUtils.isIrm()) {
            Locale currentLocale = UserLocaleManager.getInstance().getCurrentLocale();
            instance.setLocale(this, currentLocale);
        } else {
            instance.setLocale(this, UserLocaleManager.sNederlands);
        }

        // A fresh anonymous subscriber is created on each resume because Otto finds handlers on
        // the registered object. The one from the previous resume was already unregistered in
        // onPause.
        mListenerWeb = new Object() {
            @Subscribe
            public void noConnectionBug(final EventConnectionError error) {
                // Only NO_CONNECTION shows a warning. All other error types are ignored.
                switch (error.getErrorType()) {
                    case NO_CONNECTION:
                        SnackbarUtils.showWarning(findViewById(android.R.id.content), R.string.mto_error_no_internet_connection);
                        break;
                    default:
                        break;
                }
            }

            @Subscribe
            public void onNotificationReceived(final EventOnNotificationReceived event) {
                final String message = event.getMessage();
                final int id = event.getId();
                if (message != null && !message.isEmpty()) {
                    showNotificationDialog(BaseActivity.this, message, id);
                }
            }

            @Subscribe
            public void onServerError(final EventServerError event) {
                switch (event.getServerError()) {
                    // Only HTTP 500 shows an error snackbar with the code. The fall-through into
                    // the empty default has no effect.
                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                        SnackbarUtils.showErrorWithCode(findViewById(android.R.id.content), R.string.mto_error_default, event.getServerError());
                    default:
                }

            }
        };

        BusProvider.getBus().register(mListenerWeb);

        ThemeManager.getInstance().setStatusBarColor(this, ThemeManager.getInstance().getTheme().resolve());
    }
}
