// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.RemoteMessage): a message
// held in a Bundle with the keys of the real one: "google.to" for the address, and
// "gcm.notification.title" / "gcm.notification.body" for the notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public String getTo() {
        return mBundle.getString("google.to");
    }

    /**
     * Null when the message has no notification part.
     */
    public Notification getNotification() {
        if (mBundle.getString("gcm.notification.title") == null && mBundle.getString("gcm.notification.body") == null) {
            return null;
        }
        return new Notification(mBundle);
    }

    public static class Notification {
        private final Bundle mBundle;

        Notification(Bundle bundle) {
            mBundle = bundle;
        }

        public String getBody() {
            return mBundle.getString("gcm.notification.body");
        }
    }

    public static class Builder {
        private final Bundle mBundle = new Bundle();

        public Builder(String to) {
            mBundle.putString("google.to", to);
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(mBundle));
        }
    }
}
