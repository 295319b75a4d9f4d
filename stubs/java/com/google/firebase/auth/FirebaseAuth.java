// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseAuth): keeps the signed-in user
// (set by the stand-in sign-in screen through updateCurrentUser) in the SharedPreferences file
// "firebase_auth", so it survives a restart, until signOut().
package com.google.firebase.auth;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

public class FirebaseAuth {

    private static FirebaseAuth sInstance;

    private final SharedPreferences mPreferences;

    private FirebaseAuth(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("firebase_auth", 0));
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = mPreferences.getString("uid", null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(uid, mPreferences.getString("email", null),
                mPreferences.getString("display_name", null), mPreferences.getString("provider_id", null));
    }

    public Task<Void> updateCurrentUser(FirebaseUser user) {
        // Only these four fields survive; Firebase Auth persists the whole user, tokens included,
        // so nothing else of the given user comes back here.
        mPreferences.edit()
                .putString("uid", user.getUid())
                .putString("email", user.getEmail())
                .putString("display_name", user.getDisplayName())
                .putString("provider_id", user.getProviderData().get(1).getProviderId())
                .commit();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public void signOut() {
        mPreferences.edit().clear().commit();
    }
}
