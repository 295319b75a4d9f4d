package be.galsavo.kmi.meteo.widget.activity;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.sellevex.toolkit.ui.BaseApplication;

public class SmallWidgetConfigurationActivity extends BaseWidgetConfigurationActivity {

    /**
     * Request code is the widget id: PendingIntents match without regard to extras, so
     * each widget gets its own one, holding its own widget id.
     */
    public static PendingIntent createPendingIntent(int widgetId) {
        final Intent intent = new Intent(BaseApplication.getContext(), SmallWidgetConfigurationActivity.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return PendingIntent.getActivity(
                BaseApplication.getContext(),
                widgetId,
                intent,
                getPendingIntentFlagForVersion());
    }

    @Override
    protected AppWidget.Type getWidgetType() {
        // Passed to the city selector fragment.
        return AppWidget.Type.SMALL;
    }

    private static int getPendingIntentFlagForVersion() {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
