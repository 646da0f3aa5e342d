/*
 * Turns an auth response JSON object into an AccountSession using one Gson instance created with
 * the parser; parse delegates to parseSession, and list results are not supported.
 */
package belvario.carpool.ride.share.auth.parser;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.auth.model.AccountSession;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class AccountParser implements ResponseParser<AccountSession>
{
    private final Gson gson;

    public AccountParser()
    {
        gson = new Gson();
    }

    @Override
    public AccountSession parse(JsonObject json)
    {
        return parseSession(json);
    }

    @Override
    public ListResult<AccountSession> parseResult(JsonObject json)
    {
        // Throws on every call, so callers must use parse for this type.
        throw new UnsupportedOperationException();
    }

    public AccountSession parseSession(JsonObject json)
    {
        return gson.fromJson(json, AccountSession.class);
    }
}
