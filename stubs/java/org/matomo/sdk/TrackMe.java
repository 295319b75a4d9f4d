// Stand-in for the Matomo Android SDK (org.matomo.sdk.TrackMe): the query parameters of one hit,
// e.g. "url" and "action_name" for a screen, "e_c" and "e_a" for an event.
package org.matomo.sdk;

import java.util.HashMap;
import java.util.Map;

public class TrackMe {

    private final Map<String, String> mParams = new HashMap<>();

    public TrackMe set(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public String get(String key) {
        return mParams.get(key);
    }

    @Override
    public String toString() {
        return mParams.toString();
    }
}
