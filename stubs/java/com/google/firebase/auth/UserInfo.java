// Stand-in for Firebase Auth (com.google.firebase.auth.UserInfo): one identity provider entry of a
// user.
package com.google.firebase.auth;

public interface UserInfo {
    String getProviderId();
}
