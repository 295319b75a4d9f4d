/*
 * Applies a chosen Locale to Android resources and announces changes on the event bus. setLanguage
 * does the work: it sets the JVM default locale, updates the given context's resource
 * configuration in place and returns a copy carrying the locale. localizedContext wraps that copy
 * in a new configuration context. setLocale is the entry point: it does nothing when the language
 * already matches, and otherwise localizes and then posts an EventLocaleChanged.
 */
package be.galsavo.kmi.meteo.common.managers.generals;

import android.content.Context;
import android.content.res.Configuration;

import be.galsavo.kmi.meteo.common.bus.BusProvider;
import be.galsavo.kmi.meteo.common.bus.events.EventLocaleChanged;

import com.sellevex.toolkit.ui.AppContext;

import java.util.Locale;

public class AppLocaleManager {
    private static AppLocaleManager sSharedInstance;

    private AppLocaleManager() {
    }

    public static AppLocaleManager getInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new AppLocaleManager();
        }
        return sSharedInstance;
    }

    /**
     * get the current selected locale
     *
     * @return
     */
    public Locale getCurrentLocale() {
        // Read from the application context's resources rather than from the JVM default, so it
        // changes only when those resources are updated.
        return AppContext.get().getResources().getConfiguration().locale;
    }

    /**
     * Get a localised context from a specific locale
     *
     * @param context
     * @param locale
     * @return
     */
    public Context localizedContext(Context context, Locale locale) {
        Configuration configuration = setLanguage(context, locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Set current application/activity selected language
     *
     * @param context
     * @return
     */
    public Configuration setCurrentLanguage(Context context) {
        // Re-applies the locale already on the application resources to the given context.
        Locale locale = getCurrentLocale();
        return setLanguage(context, locale);
    }

    /**
     * Set application/activity selected language
     *
     * @param context
     * @param locale
     * @return
     */
    public Configuration setLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        context.getResources().getConfiguration().setLocale(locale);
        // This copy is the one passed to updateConfiguration and returned, so localizedContext can
        // build a configuration context from it.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return config;
    }

    /**
     * set the application current locale
     *
     * @param context
     * @param locale
     * @return
     */
    public Context setLocale(Context context, Locale locale) {
        String desiredLanguage = locale.getLanguage();
        String languageSelected = context.getResources().getConfiguration().locale.getLanguage();
        // Only language codes are compared, so moving from nl-BE to nl returns the same context
        // and posts no event.
        if (languageSelected.equals(desiredLanguage)) {
            return context;
        }
        Context localized = localizedContext(context, locale);
        // Posted after the localized context is built, so the resources already carry the new
        // locale when listeners are notified.
        BusProvider.getBus().post(new EventLocaleChanged(locale));
        return localized;
    }
}
