// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult):
// the result code of the sign-in screen.
package com.firebase.ui.auth.data.model;

public class FirebaseAuthUIAuthenticationResult {

    private final Integer mResultCode;

    public FirebaseAuthUIAuthenticationResult(Integer resultCode) {
        mResultCode = resultCode;
    }

    public Integer getResultCode() {
        return mResultCode;
    }
}
