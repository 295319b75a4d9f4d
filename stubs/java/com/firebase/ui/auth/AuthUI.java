// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.AuthUI): the sign-in intent opens the
// stand-in sign-in screen StubSignInActivity, with the theme and logo given to the builder.
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.List;

public final class AuthUI {

    static final String EXTRA_THEME = "com.firebase.ui.auth.THEME";
    static final String EXTRA_LOGO = "com.firebase.ui.auth.LOGO";

    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static final class IdpConfig {
        private final String mProviderId;

        private IdpConfig(String providerId) {
            mProviderId = providerId;
        }

        public static final class EmailBuilder {
            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }
    }

    public static final class SignInIntentBuilder {
        private List<IdpConfig> mProviders;
        private int mLogo;
        private int mTheme;

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            mProviders = providers;
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            mLogo = logo;
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            mTheme = theme;
            return this;
        }

        /**
         * The list given to setAvailableProviders is kept but never put in the intent, so every
         * build opens the same e-mail-and-name screen. FirebaseUI instead offers a sign-in option
         * for each configured provider.
         */
        public Intent build() {
            return new Intent(FirebaseApp.getInstance().getApplicationContext(), StubSignInActivity.class)
                    .putExtra(EXTRA_THEME, mTheme)
                    .putExtra(EXTRA_LOGO, mLogo);
        }
    }
}
