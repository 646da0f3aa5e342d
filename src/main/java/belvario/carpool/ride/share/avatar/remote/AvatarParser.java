/*
 * Reads an avatar response whose image object sits under an "Avatars" key, unwrapping it through a
 * private envelope class; only single-object parsing is supported.
 */
package belvario.carpool.ride.share.avatar.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.avatar.model.AvatarImage;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class AvatarParser implements ResponseParser<AvatarImage> {

    private final Gson gson = new Gson();

    @Override
    public AvatarImage parse(JsonObject response) {
        return parseAvatar(response);
    }

    @Override
    public ListResult<AvatarImage> parseResult(JsonObject response) {
        // List parsing is not offered for avatars, so any call fails at once.
        throw new UnsupportedOperationException();
    }

    public AvatarImage parseAvatar(JsonObject response) {
        // Gson fills the envelope from the whole response; if the "Avatars" key is absent,
        // getAvatar returns null and so does this method.
        AvatarEnvelope envelope = gson.fromJson(response, AvatarEnvelope.class);
        return envelope.getAvatar();
    }

    // The avatar is wrapped in an "Avatars" object
    private static class AvatarEnvelope {
        @com.google.gson.annotations.Expose
        @SerializedName("Avatars")
        private AvatarImage avatar;

        public AvatarImage getAvatar() {
            return avatar;
        }
    }

}
