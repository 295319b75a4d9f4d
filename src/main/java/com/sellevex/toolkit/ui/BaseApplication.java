/*
 * Registers the application itself with AppContext in onCreate, so getContext works once the
 * application has been created.
 */
package com.sellevex.toolkit.ui;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    public static Context getContext() {
        return AppContext.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
    }
}
