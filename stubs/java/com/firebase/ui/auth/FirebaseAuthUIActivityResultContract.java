// Stand-in for FirebaseUI Auth (com.firebase.ui.auth.FirebaseAuthUIActivityResultContract): starts
// the sign-in intent and gives back its result code.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public class FirebaseAuthUIActivityResultContract extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Intent input) {
        return input;
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, @Nullable Intent intent) {
        // The intent is ignored, whereas FirebaseUI also reads an IdpResponse from it.
        return new FirebaseAuthUIAuthenticationResult(resultCode);
    }
}
