/*
 * Holds one EnterCodeResponse, which may be null, set once through the constructor and read back
 * unchanged by getResponse.
 */
package be.galsavo.kmi.meteo.common.models.code;

import androidx.annotation.Nullable;

public class EnterCodeBroadcast {

    @Nullable
    private EnterCodeResponse response;

    public EnterCodeBroadcast(@Nullable EnterCodeResponse response) { this.response = response; }

    @Nullable
    public EnterCodeResponse getResponse() { return response; }
}
