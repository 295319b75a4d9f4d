/*
 * Wraps a Bundle in a platform ClearCredentialStateRequest through one static factory.
 */
package androidx.credentials;

import android.os.Bundle;

public abstract class u {
    public static android.credentials.ClearCredentialStateRequest a(Bundle bundle) {
        return new android.credentials.ClearCredentialStateRequest(bundle);
    }
}
