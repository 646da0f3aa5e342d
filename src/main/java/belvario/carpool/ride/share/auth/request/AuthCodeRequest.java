/*
 * Request body carrying an authorization code and redirect URL, written by Gson under the keys
 * "code" and "redirect_url"; both values are fixed at construction.
 */
package belvario.carpool.ride.share.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthCodeRequest
{
    @Expose
    @SerializedName("code")
    private final String code;

    @Expose
    @SerializedName("redirect_url")
    private final String redirectUrl;

    public AuthCodeRequest(String code, String redirectUrl)
    {
        this.code = code;
        this.redirectUrl = redirectUrl;
    }
}
