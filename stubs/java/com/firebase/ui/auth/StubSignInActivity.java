// Stand-in for FirebaseUI Auth's sign-in screens: an e-mail address and a name, "Sign in" or
// "Cancel". Signing in makes that user FirebaseAuth's current user (provider "password") and
// finishes with RESULT_OK; cancelling finishes with RESULT_CANCELED. Built in code, no resources.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.UUID;

public class StubSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(AuthUI.EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int logo = getIntent().getIntExtra(AuthUI.EXTRA_LOGO, 0);
        if (logo != 0) {
            ImageView logoView = new ImageView(this);
            logoView.setImageResource(logo);
            layout.addView(logoView);
        }
        EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        layout.addView(email);
        EditText name = new EditText(this);
        name.setHint("Name");
        layout.addView(name);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        layout.addView(signIn);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        layout.addView(cancel);
        setContentView(layout);

        // Any non-empty address signs in and no password is asked for or checked, unlike
        // FirebaseUI's e-mail flow. Each sign-in also gets a new random uid, so the same address
        // never maps to one stable account as it does in Firebase Auth.
        signIn.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                email.setError("Enter an e-mail address");
                return;
            }
            FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(UUID.randomUUID().toString(),
                    address, name.getText().toString().trim(), "password"));
            setResult(RESULT_OK);
            finish();
        });
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
    }
}
