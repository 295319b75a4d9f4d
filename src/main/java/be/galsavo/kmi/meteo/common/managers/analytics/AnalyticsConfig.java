/*
 * Holds the tracking id, app name and app version for analytics setup. The fields have getters but
 * no setters. Callers chain setters on the nested Builder and call build, which copies the
 * builder's current values into a new config.
 */
package be.galsavo.kmi.meteo.common.managers.analytics;

public class AnalyticsConfig {
    private String mTrackingId;
    private String mAppName;
    private String mAppVersion;

    public String getAppName() {
        return mAppName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getTrackingId() {
        return mTrackingId;
    }

    /**
     * Private, so a config can only come from Builder.build; fields left unset on the builder
     * arrive here as null and are not checked.
     */
    private AnalyticsConfig(Builder builder) {
        mTrackingId = builder.mTrackingId;
        mAppName = builder.mAppName;
        mAppVersion = builder.mAppVersion;
    }

    public static class Builder {
        private String mTrackingId;
        private String mAppName;
        private String mAppVersion;

        public AnalyticsConfig build() {
            return new AnalyticsConfig(this);
        }

        public Builder setAppName(String appName) {
            mAppName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.mAppVersion = appVersion;
            return this;
        }

        public Builder setTrackingId(String trackingId) {
            this.mTrackingId = trackingId;
            return this;
        }
    }
}
