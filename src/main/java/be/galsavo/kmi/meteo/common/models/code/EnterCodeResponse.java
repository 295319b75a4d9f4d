/*
 * Gson fills these from is_error and message; an absent is_error leaves error false and an absent
 * message leaves it null.
 */
package be.galsavo.kmi.meteo.common.models.code;

import com.google.gson.annotations.SerializedName;

public class EnterCodeResponse {

    @SerializedName("is_error")
    protected boolean error;

    @SerializedName("message")
    protected String message;

    public String getMessage() { return message; }

    public boolean isError() { return error; }
}
