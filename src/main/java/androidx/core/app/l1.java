/*
 * Builds a platform decorated custom-view notification style through one static factory.
 */
package androidx.core.app;

import android.app.Notification;

public abstract class l1 {
    public static Notification.DecoratedCustomViewStyle a() {
        return new Notification.DecoratedCustomViewStyle();
    }
}
