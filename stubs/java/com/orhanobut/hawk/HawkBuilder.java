// Stand-in for Hawk 1.x (com.orhanobut.hawk.HawkBuilder): collects the settings and builds the
// store. The password and encryption method are kept as given; nothing is encrypted.
package com.orhanobut.hawk;

import android.content.Context;

public class HawkBuilder {

    public enum EncryptionMethod {
        HIGHEST,
        MEDIUM,
        NO_ENCRYPTION
    }

    final Context mContext;
    String mPassword;
    LogLevel mLogLevel = LogLevel.NONE;
    EncryptionMethod mEncryptionMethod = EncryptionMethod.MEDIUM;

    HawkBuilder(Context context) {
        mContext = context.getApplicationContext();
    }

    public HawkBuilder setPassword(String password) {
        mPassword = password;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        mLogLevel = logLevel;
        return this;
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        mEncryptionMethod = encryptionMethod;
        return this;
    }

    public void build() {
        Hawk.onBuilt(this);
    }
}
