/*
 * Shows the observation map in a WebView, with buttons that open the dashboard or the
 * report-observations activity. onViewCreated keeps the WebView hidden, enables JavaScript and
 * fades the view in whenever a page finishes loading. It then builds the map URL from the server,
 * device id, language and optional coordinates. The page loads only when the environment, device
 * id and language are all non-null. Each load also checks the expert flags stored by
 * ReportObservationsFragment and may show a one-time expert dialog.
 */
package be.galsavo.kmi.meteo.gui.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.Environment;
import be.galsavo.kmi.meteo.common.managers.MeteoLocationManager;
import be.galsavo.kmi.meteo.common.managers.NotificationManager;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.analytics.AnalyticsManager;
import be.galsavo.kmi.meteo.common.managers.generals.EnvironmentPrefManager;
import be.galsavo.kmi.meteo.common.managers.generals.PreferencesManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.common.models.Coordinates;
import be.galsavo.kmi.meteo.common.network.Server;
import be.galsavo.kmi.meteo.common.utils.BuildConfigUtils;
import be.galsavo.kmi.meteo.gui.activities.DashboardActivity;
import be.galsavo.kmi.meteo.gui.activities.ReportObservationsActivity;
import be.galsavo.kmi.meteo.utils.UiUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

public class ReportingFragment extends MenuFragment {

    @BindView(R.id.mto_reporting_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_reporting_web_view)
    protected WebView mWebView;

    private static final String EXPERT_KEY = "EXPERT_KEY";

    private static final String EXPERT_POPUP_SHOWN = "EXPERT_POPUP_SHOWN";

    /**
     * Both flags default to false. The dialog shows only for an expert who has not seen it yet.
     */
    private void displayExpertPopupIfNeeded() {

        PreferencesManager pref = PreferencesManager.getInstance();
        boolean isExpert = pref.getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT).getBoolean(EXPERT_KEY, false);
        boolean popupShown = pref.getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT).getBoolean(EXPERT_POPUP_SHOWN, false);

        if (isExpert && !popupShown) {
            new MaterialDialog.Builder(getActivity())
                    .iconRes(R.drawable.mto_big_expert_badge)
                    .title(R.string.mto_expert_info_title)
                    .content(R.string.mto_expert_info_content)
                    .positiveText(R.string.mto_dismiss)
                    .contentColorRes(R.color.light_gray)
                    .titleColorRes(R.color.mto_black)
                    .backgroundColorRes(R.color.mto_white)
                    .positiveColor(getResources().getColor(R.color.mto_medium_blue))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .build()
                    .show();

            // The shown flag is saved right after show(), not on dismissal, so the dialog appears
            // once even if the user never taps the button.
            pref.getPreferencesFor(PreferencesManager.PreferenceFile.EXPERT).edit().putBoolean(EXPERT_POPUP_SHOWN, true).apply();
        }
    }

    /**
     * Fills the t= query value: RMI when BuildConfigUtils.isIrm() is true, otherwise KNMI.
     */
    private String getTarget() {
        if (BuildConfigUtils.isIrm()) {
            return "RMI";
        } else {
            return "KNMI";
        }
    }

    public static ReportingFragment newInstance() {
        Bundle args = new Bundle();
        ReportingFragment fragment = new ReportingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void openWebView(@NonNull String serverUrl, @NonNull String deviceId, @NonNull String language, @NonNull String longitudeParameter, @NonNull String latitudeParameter) {
        // With server S, device D, the RMI build and language nl, the URL reads
        // S?s=getObservationMap&k=<key>&device_id=D&t=RMI&l=nl, followed by &lat=… and then
        // &long=… when coordinates exist. Latitude comes before longitude regardless of the
        // parameter order.
        String url = serverUrl + "?s=getObservationMap&k=" + Server.generateKey("getObservationMap") + "&device_id=" + deviceId + "&t=" + getTarget() + "&l=" + language + latitudeParameter + longitudeParameter;

        mWebView.loadUrl(url);

        // Runs after every load request, but the preference check makes the dialog appear at most
        // once until the flag is reset.
        displayExpertPopupIfNeeded();
    }

    @Override
    protected void setupViews(View v) {
        super.setupViews(v);
        // INVISIBLE hides the separator but keeps its layout space, unlike GONE.
        mToolbarSeparator.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_reporting;
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_menu_report);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.mto_fragment_reporting_dashboard_button)
    public void onDashboardClick(ImageButton dashboardButton) {
        Intent intent = DashboardActivity.createIntent(getActivity());
        startActivity(intent);
    }

    @OnClick(R.id.mto_fragment_reporting_report_button)
    public void onReportClick(View reportButton) {
        Intent intent = ReportObservationsActivity.createIntent(getActivity());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen hit is sent on every resume, not only on the first display.
        AnalyticsManager.getInstance().sendScreenHit("observation_main");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays hidden until the first page finishes; the client below then fades it in.
        mWebView.setVisibility(View.INVISIBLE);

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, so later navigations inside the WebView also
                // trigger the fade.
                UiUtils.fadeIn(view);
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);

        Coordinates coordinates = MeteoLocationManager.getInstance().produceLocation().getCoordinates();

        // Without coordinates both parameters are empty strings, so the URL simply omits lat and
        // long.
        String latitudeParameter = coordinates == null ? "" : "&lat=" + coordinates.getLatitudeTrimmed();
        String longitudeParameter = coordinates == null ? "" : "&long=" + coordinates.getLongitudeTrimmed();

        Environment environment = EnvironmentPrefManager.get();

        String deviceId = NotificationManager.getInstance().getCurrentNotificationConfiguration().getDeviceId();

        String currentLocale = UserLocaleManager.getInstance().getCurrentLocale().getLanguage();

        // If any of the three is null, nothing loads, the WebView stays invisible and the expert
        // dialog is not checked.
        if (environment != null && deviceId != null && currentLocale != null) {
            openWebView(environment.getServerUrl(), deviceId, currentLocale, longitudeParameter, latitudeParameter);
        }
    }

}
