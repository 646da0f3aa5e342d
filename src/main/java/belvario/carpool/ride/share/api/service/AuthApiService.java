/*
 * Builds the request bodies for the social and phone sign-in endpoints as string-keyed maps, calls
 * AuthApi and maps each AuthResponse to a model. The envelope's result object is parsed with Gson
 * into a UserProfile for social sign-in or an AccountSession for phone sign-in, and the token
 * under "AccessToken" is then set on it. When the AuthApi comes from ApiServiceProvider, error
 * envelopes and failed requests never reach these mappers, because its call adapter turns them
 * into stream errors first.
 */
package belvario.carpool.ride.share.api.service;

import belvario.carpool.ride.share.api.AuthResponse;
import belvario.carpool.ride.share.auth.model.AccountSession;
import belvario.carpool.ride.share.auth.model.UserProfile;
import belvario.carpool.ride.share.domain.SocialCredential;
import belvario.carpool.ride.share.domain.SocialCredentialType;
import belvario.carpool.ride.share.domain.SocialLogin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * Signs in and out against the auth endpoints and parses the answers. The access token is not
 * one of the user fields; it is read from "AccessToken" of the result and set on the parsed model.
 */
public class AuthApiService {

    private final AuthApi api;
    private final Gson gson = new Gson();

    public AuthApiService(AuthApi api) {
        this.api = api;
    }

    /**
     * The path segment of a social network; the enum's own SN type differs for Google.
     */
    private static String network(SocialCredentialType type) {
        return type.name().toLowerCase(Locale.US);
    }

    private static String accessToken(JsonObject result) {
        JsonElement token = result.get("AccessToken");
        // A missing or JSON-null token gives null, so the model's token stays unset rather than
        // failing the stream.
        return token == null || token.isJsonNull() ? null : token.getAsString();
    }

    private final Func1<AuthResponse, UserProfile> toUserProfile = new Func1<AuthResponse, UserProfile>() {
        @Override
        public UserProfile call(AuthResponse response) {
            JsonObject result = response.getResult();
            // getResult() never returns null, so an answer without a Result yields a model with
            // Gson's defaults instead of an error.
            UserProfile profile = gson.fromJson(result, UserProfile.class);
            profile.setAccessToken(accessToken(result));
            return profile;
        }
    };

    /**
     * Same steps as toUserProfile, for the phone sign-in model.
     */
    private final Func1<AuthResponse, AccountSession> toAccountSession = new Func1<AuthResponse, AccountSession>() {
        @Override
        public AccountSession call(AuthResponse response) {
            JsonObject result = response.getResult();
            AccountSession session = gson.fromJson(result, AccountSession.class);
            session.setAccessToken(accessToken(result));
            return session;
        }
    };

    /**
     * Body: {"SnType", "Token", "Code"}.
     */
    public Observable<UserProfile> signInSocial(SocialLogin login) {
        Map<String, Object> body = new HashMap<>();
        body.put("SnType", login.getCredentialType().getSnType());
        body.put("Token", login.getToken());
        body.put("Code", login.getSecret());
        // The path segment comes from the credential type, and the body carries the same type
        // again as SnType.
        return api.signInWithCode(network(login.getCredentialType()), body).map(toUserProfile);
    }

    /**
     * Body: {"SnType", "UserId", "AccessToken", "ExpiresIn", "Label", "DisplayName"}.
     */
    public Observable<UserProfile> signInWithCredential(SocialCredential credential) {
        Map<String, Object> body = new HashMap<>();
        body.put("SnType", credential.getCredentialType().getSnType());
        body.put("UserId", credential.getAccountId());
        // AccessToken and ExpiresIn are sent only when the credential has a first contact;
        // otherwise both keys are absent from the body.
        if (credential.getFirstContact() != null) {
            body.put("AccessToken", credential.getFirstContact().getAddress());
            body.put("ExpiresIn", credential.getFirstContact().getDistance());
        }
        body.put("Label", credential.getLabel());
        body.put("DisplayName", credential.getDisplayName());
        return api.signInWithToken(network(credential.getCredentialType()), body).map(toUserProfile);
    }

    /**
     * Body: {"Phone", "SessionId", "Token"}: the verified phone and the verification session.
     */
    public Observable<AccountSession> signInWithToken(String phone, String sessionId, String token) {
        Map<String, Object> body = new HashMap<>();
        body.put("Phone", phone);
        body.put("SessionId", sessionId);
        body.put("Token", token);
        return api.signInWithPhone(body).map(toAccountSession);
    }

    /**
     * Returns the raw envelope; callers get no parsed model from logout.
     */
    public Observable<AuthResponse> logout() {
        return api.logout();
    }
}
