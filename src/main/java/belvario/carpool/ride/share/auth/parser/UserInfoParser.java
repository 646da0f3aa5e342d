/*
 * Converts a user JSON object into a UserProfile with a Gson built in the constructor and reused
 * for each call; parse simply calls parseUser.
 */
package belvario.carpool.ride.share.auth.parser;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.auth.model.UserProfile;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class UserInfoParser implements ResponseParser<UserProfile>
{
    private final Gson gson;

    public UserInfoParser()
    {
        gson = new Gson();
    }

    @Override
    public UserProfile parse(JsonObject json)
    {
        return parseUser(json);
    }

    @Override
    public ListResult<UserProfile> parseResult(JsonObject json)
    {
        // Throws on every call; only single objects are handled.
        throw new UnsupportedOperationException();
    }

    public UserProfile parseUser(JsonObject json)
    {
        // Keys missing from the JSON leave booleans false, userId 0 and strings null.
        return gson.fromJson(json, UserProfile.class);
    }
}
