// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): issues
// one random token per install, kept in the SharedPreferences file "firebase_messaging"; send()
// accepts any message that has an address, and sends nothing.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging sInstance;

    private final SharedPreferences mPreferences;

    private FirebaseMessaging(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseMessaging(FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("firebase_messaging", 0));
        }
        return sInstance;
    }

    public synchronized Task<String> getToken() {
        String token = mPreferences.getString("token", null);
        // Firebase gets the token from its backend, asynchronously; here it is made locally and
        // the task is complete on return.
        if (token == null) {
            token = UUID.randomUUID().toString();
            mPreferences.edit().putString("token", token).commit();
        }
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token);
        return source.getTask();
    }

    public void send(RemoteMessage message) {
        if (TextUtils.isEmpty(message.getTo())) {
            throw new IllegalArgumentException("Missing 'to'");
        }
    }
}
