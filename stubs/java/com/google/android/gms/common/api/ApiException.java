// Stand-in for Google Play services (com.google.android.gms.common.api.ApiException): a failed
// services call with its Status.
package com.google.android.gms.common.api;

public class ApiException extends Exception {

    private final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": stand-in services call failed");
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
