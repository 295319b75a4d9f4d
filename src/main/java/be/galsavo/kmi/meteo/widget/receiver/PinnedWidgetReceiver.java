/*
 * Handles the broadcast for a pinned widget. It builds an AppWidget from the id, type name and
 * city id in the intent extras, adds it to WidgetManager and refreshes it at once.
 */
package be.galsavo.kmi.meteo.widget.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

public class PinnedWidgetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int widgetId = bundle.getInt("appWidgetId");
            // Enum.valueOf throws if the type extra is missing or names no constant.
            AppWidget appWidget = AppWidget.create(
                    widgetId,
                    AppWidget.Type.valueOf(bundle.getString("EXTRA_IS_LARGE_WIDGET")),
                    bundle.getString("EXTRA_CITY_ID"));
            WidgetManager.getInstance().addWidget(appWidget);
            WidgetManager.getInstance().refreshWidget(appWidget);
        }
    }
}
