/*
 * A one-method contract for setting up crash reporting with a given context.
 */
package be.galsavo.kmi.meteo.manager;

import android.content.Context;

public interface CrashReportingManager {

    void register(Context context);

}
