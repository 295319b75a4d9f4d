/*
 * Handles the home-screen broadcasts shared by every widget size. Each deleted id goes to
 * WidgetManager.deleteWidget, and an update with at least one id looks up the stored widgets for
 * those ids and hands them to WidgetManager for a refresh.
 */
package be.galsavo.kmi.meteo.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import be.galsavo.kmi.meteo.widget.WidgetManager;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import java.util.List;

public class BaseWidgetProvider extends AppWidgetProvider {
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int i : appWidgetIds) {
            WidgetManager.getInstance().deleteWidget(i);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (appWidgetIds.length > 0) {
            List<AppWidget> widgetList = WidgetManager.getInstance().getWidgetsById(appWidgetIds);
            WidgetManager.getInstance().refreshWidgets(widgetList);
        }
    }
}
