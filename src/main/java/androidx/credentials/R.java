package androidx.credentials;

public final class R {

    public static final class drawable {
        public static final int ic_other_sign_in = 2131165338;
        public static final int ic_passkey = 2131165339;
        public static final int ic_password = 2131165340;

        private drawable() {
        }
    }

    public static final class string {
        public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2131820572;
        public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2131820573;

        private string() {
        }
    }

    private R() {
    }
}
