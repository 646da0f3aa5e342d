/*
 * Reads a profile from a JSON object that holds it under the "Profile" key. It serializes the
 * object to text and lets Gson fill a private wrapper class.
 */
package belvario.carpool.ride.share.mapper.response;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.profile.model.ProfileDto;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

public class ProfileJsonConverter implements ResponseParser {
    private final Gson gson = new Gson();

    @Override
    public Object parse(JsonObject json) {
        return parseProfile(json);
    }

    /**
     * List results are not supported and always throw.
     */
    @Override
    public ListResult<ProfileDto> parseResult(JsonObject json) {
        throw new UnsupportedOperationException();
    }

    public ProfileDto parseProfile(JsonObject json) {
        ProfileHolder h = gson.fromJson(json.toString(), ProfileHolder.class);
        // If the JSON has no "Profile" key, the wrapper field stays unset and null is returned.
        return h.getProfile();
    }

    private static class ProfileHolder {
        @SerializedName("Profile")
        @Expose
        private ProfileDto profile;

        public ProfileDto getProfile() {
            return profile;
        }
    }
}
