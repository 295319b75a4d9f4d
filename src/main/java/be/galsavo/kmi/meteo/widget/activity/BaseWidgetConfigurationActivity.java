/*
 * Base configuration screen for a widget: it reads the widget id from the launching intent,
 * finishes when none is valid, and shows a WidgetCitiesSelectorFragment built from that id and the
 * widget type that each subclass supplies.
 */
package be.galsavo.kmi.meteo.widget.activity;

import android.appwidget.AppWidgetManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.activities.SingleFragmentActivity;
import be.galsavo.kmi.meteo.widget.fragment.WidgetCitiesSelectorFragment;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

public abstract class BaseWidgetConfigurationActivity extends SingleFragmentActivity {

    /**
     * Stays 0 when the intent has no extras, which is the value of INVALID_APPWIDGET_ID, so that
     * case also finishes.
     */
    private int mAppWidgetId;

    @Override
    protected int getLayoutId() {
        return R.layout.mto_activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        return WidgetCitiesSelectorFragment.newInstance(mAppWidgetId, getWidgetType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mAppWidgetId = bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // No valid widget id was passed
            finish();
        }

        // The id is set before this call, so createFragment sees it; super.onCreate still runs
        // after finish(), as Android requires of every onCreate.
        super.onCreate(savedInstanceState);
    }

    protected abstract AppWidget.Type getWidgetType();
}
