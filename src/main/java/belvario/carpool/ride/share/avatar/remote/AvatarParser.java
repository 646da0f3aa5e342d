package belvario.carpool.ride.share.avatar.remote;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.avatar.model.AvatarImage;

import com.google.gson.a.c;
import com.google.gson.e;
import com.google.gson.m;

public class AvatarParser implements ResponseParser<AvatarImage> {

    private final e gson = new e();

    @Override
    public AvatarImage parse(m response) {
        return parseAvatar(response);
    }

    @Override
    public ListResult<AvatarImage> parseResult(m response) {
        // Avatars arrive one at a time, so list parsing always throws.
        throw new UnsupportedOperationException();
    }

    /**
     * Reads the object under "Avatars"; the result is null when that key is absent.
     */
    public AvatarImage parseAvatar(m response) {
        AvatarEnvelope envelope = gson.a(response, AvatarEnvelope.class);
        return envelope.getAvatar();
    }

    // The avatar is wrapped in an "Avatars" object
    private static class AvatarEnvelope {
        @com.google.gson.a.a_2
        @c("Avatars")
        private AvatarImage avatar;

        public AvatarImage getAvatar() {
            return avatar;
        }
    }

}
