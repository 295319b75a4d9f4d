/*
 * Holds one process-wide Context in a static field; get throws IllegalStateException until init
 * stores a non-null context, and isInit checks that state without throwing.
 */
package com.sellevex.toolkit.ui;

import android.content.Context;

public class AppContext {

    private static Context sContext;

    private static void checkInit() {
        if (sContext == null){
            throw new IllegalStateException("Singleton not initialized");
        }
    }

    public static Context get() {
        checkInit();
        return sContext;
    }

    public static void init(Context context) {
        sContext = context;
    }

    public static boolean isInit() {
        return sContext != null;
    }

}
