/*
 * Base for the widget renderers. create picks a subclass from the widget type, and each subclass
 * turns a Weather or an error text into RemoteViews built on its own layout.
 */
package be.galsavo.kmi.meteo.widget.view;

import android.widget.RemoteViews;

import be.galsavo.kmi.meteo.common.models.forecast.Weather;
import be.galsavo.kmi.meteo.widget.model.AppWidget;

import com.sellevex.toolkit.ui.BaseApplication;

public abstract class BaseWidgetView {
    /**
     * Both large types share LargeWidgetView, and any type other than large or medium falls to
     * SmallWidgetView.
     */
    public static BaseWidgetView create(AppWidget appWidget) {
        switch (appWidget.getType()) {
            case LARGE_SIZE_1:
            case LARGE_SIZE_2:
                return new LargeWidgetView(appWidget);
            case MEDIUM:
                return new MediumWidgetView(appWidget);
            default:
                return new SmallWidgetView(appWidget);
        }
    }

    protected RemoteViews createRemoteViews() {
        return new RemoteViews(BaseApplication.getContext().getApplicationContext().getPackageName(), getLayoutId());
    }

    protected void applyBackground(RemoteViews remoteViews, int viewId, int resId) {
        // RemoteViews can only call view methods by name, so the background resource is set by
        // calling setBackgroundResource.
        remoteViews.setInt(viewId, "setBackgroundResource", resId);
    }

    protected abstract int getLayoutId();

    public abstract RemoteViews display(Weather weather);

    public abstract RemoteViews displayError(String appWidgetError);
}
