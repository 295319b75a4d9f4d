/*
 * Shows a web page with conditions in French when the app locale's language is "fr" and in Dutch
 * for any other locale. Pressing accept returns RESULT_OK to the caller and closes the activity.
 * The layout comes from getLayoutId, and the views are bound by BaseActivity.onCreate.
 */
package be.galsavo.kmi.meteo.gui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.generals.AppLocaleManager;

import butterknife.BindView;

public class CguActivity extends BaseActivity {
    @BindView(R.id.cgu_webview)
    WebView webView;

    @BindView(R.id.cgu_button_accept)
    Button acceptButton;

    String frenchUrl = "https://app.forecast.example/services/appv4/images/doc/general_conditions-fr.html";
    String dutchUrl = "https://app.forecast.example/services/appv4/images/doc/general_conditions-nl.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cgu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound inside super.onCreate, so webView and acceptButton must not be used
        // before this call.
        super.onCreate(savedInstanceState);
        // Remote URL loading

        String url;
        if (AppLocaleManager.getInstance().getCurrentLocale().getLanguage().equals("fr")) {
            url = frenchUrl;
        } else {
            url = dutchUrl;
        }
        webView.loadUrl(url);

        acceptButton.setOnClickListener(this::myOnClickListener);
    }

    private void myOnClickListener(View view) {
        // An empty Intent goes back with RESULT_OK, so the caller learns that the user accepted
        // only from the result code.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
