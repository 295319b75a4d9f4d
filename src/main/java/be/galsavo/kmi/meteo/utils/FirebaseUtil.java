/*
 * Classifies a signed-in Firebase user by the sign-in provider in its provider data, and the
 * nested enum gives each account type a short name string.
 */
package be.galsavo.kmi.meteo.utils;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;

import java.util.List;

public class FirebaseUtil {

    public static FirebaseAccountType getUserAccountType(FirebaseUser firebaseUser) {
        List<? extends UserInfo> providerData = firebaseUser.getProviderData();
        // firebaseUser must be non-null. Entry 0 of the provider data is skipped and the linked
        // provider is read from entry 1, so a user with zero or one entry counts as FIREBASE.
        if (providerData.size() <= 1) {
            return FirebaseAccountType.FIREBASE;
        }
        // Only the second entry is examined, and unknown provider ids fall back to FIREBASE. For
        // example, entries [firebase, google.com] give GOOGLE, whose getName is google.
        switch (providerData.get(1).getProviderId()) {
            case "facebook.com":
                return FirebaseAccountType.FACEBOOK;
            case "google.com":
                return FirebaseAccountType.GOOGLE;
            case "password":
                return FirebaseAccountType.EMAIL;
            case "twitter.com":
                return FirebaseAccountType.TWITTER;
            default:
                return FirebaseAccountType.FIREBASE;
        }
    }

    public enum FirebaseAccountType {
        /**
         * EMAIL's name is own rather than email; the other names are their constant in lower case.
         */
        EMAIL("own"),
        GOOGLE("google"),
        FACEBOOK("facebook"),
        TWITTER("twitter"),
        FIREBASE("firebase");

        private final String name;

        FirebaseAccountType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

}
