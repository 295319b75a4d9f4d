package be.galsavo.kmi.meteo.common;

import androidx.annotation.Nullable;

public enum Environment {

    DEV(Endpoints.DEV),
    PRODUCTION(Endpoints.PRODUCTION),;

    private final String mUrl;

    Environment(String url) {
        mUrl = url;
    }

    /**
     * Get the URL linked to the current environment. If there are no defined URL, return <code>null</code>
     */
    @Nullable
    public String getServerUrl() {
        // Every constant passes a non-null endpoint, so null only comes from a constant without
        // one.
        return System.getProperty("meteo.server.url", mUrl);
    }
}
