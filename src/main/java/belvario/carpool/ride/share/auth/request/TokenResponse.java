/*
 * Token data for a remote user: access and refresh tokens with their expiry values, email and
 * salt, mapped by Gson to snake_case keys. The constructor is private, so code builds instances
 * through the nested Builder, which collects each value with chained setters and passes them all
 * to the constructor in build. Any value never set stays null, and the expiry fields are boxed
 * Longs, so an unset expiry is null rather than 0.
 */
package belvario.carpool.ride.share.auth.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse
{
    @Expose
    @SerializedName("remote_user_id")
    private String userId;
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("access_token_expires_in")
    private Long accessTokenExpiresIn;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    @Expose
    @SerializedName("refresh_token_expires_in")
    private Long refreshTokenExpiresIn;
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("salt")
    private String salt;


    /**
     * Private and reached only from Builder.build; Gson can still create instances while
     * deserializing without calling it.
     */
    private TokenResponse(String userId, String accessToken, Long accessTokenExpiresIn, String refreshToken, Long refreshTokenExpiresIn, String email, String salt)
    {
        this.userId = userId;
        this.accessToken = accessToken;
        this.accessTokenExpiresIn = accessTokenExpiresIn;
        this.refreshToken = refreshToken;
        this.refreshTokenExpiresIn = refreshTokenExpiresIn;
        this.email = email;
        this.salt = salt;
    }

    public static class Builder
    {
        private String accessToken;
        private Long accessTokenExpiresIn;
        private String refreshToken;
        private Long refreshTokenExpiresIn;
        private String email;
        private String salt;
        private String userId;

        /**
         * Takes a primitive long and autoboxes it, so once an expiry is set the builder cannot
         * reset it to null.
         */
        public Builder accessTokenExpiresIn(long accessTokenExpiresIn)
        {
            this.accessTokenExpiresIn = accessTokenExpiresIn;
            return this;
        }

        public Builder refreshTokenExpiresIn(long refreshTokenExpiresIn)
        {
            this.refreshTokenExpiresIn = refreshTokenExpiresIn;
            return this;
        }

        public Builder userId(String userId)
        {
            this.userId = userId;
            return this;
        }

        public Builder accessToken(String accessToken)
        {
            this.accessToken = accessToken;
            return this;
        }

        public Builder refreshToken(String refreshToken)
        {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder email(String email)
        {
            this.email = email;
            return this;
        }
        public Builder salt(String salt)
        {
            this.salt = salt;
            return this;
        }

        /**
         * Creates a new TokenResponse from the current values on each call; the builder is not
         * reset, so it can produce several instances.
         */
        public TokenResponse build()
        {
            return new TokenResponse(userId, accessToken, accessTokenExpiresIn, refreshToken, refreshTokenExpiresIn, email, salt);
        }
    }
}
