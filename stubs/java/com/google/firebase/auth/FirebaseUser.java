// Stand-in for Firebase Auth (com.google.firebase.auth.FirebaseUser): a signed-in user. Like the
// real one, its provider data starts with the "firebase" entry, followed by the provider the user
// signed in with (e.g. "password").
package com.google.firebase.auth;

import java.util.Arrays;
import java.util.List;

public class FirebaseUser implements UserInfo {

    private final String mUid;
    private final String mEmail;
    private final String mDisplayName;
    private final String mProviderId;

    public FirebaseUser(String uid, String email, String displayName, String providerId) {
        mUid = uid;
        mEmail = email;
        mDisplayName = displayName;
        mProviderId = providerId;
    }

    public String getUid() {
        return mUid;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public List<? extends UserInfo> getProviderData() {
        UserInfo signInProvider = () -> mProviderId;
        return Arrays.asList(this, signInProvider);
    }
}
