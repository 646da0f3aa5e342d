/*
 * Reads a response object as a Link with Gson; lists are not supported.
 */
package belvario.carpool.ride.share.bankcard.remote.mapper;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.model.payment.Link;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class ImageParser implements ResponseParser<Link> {

    private final Gson gson = new Gson();

    @Override
    public Link parse(JsonObject response) {
        return parseImage(response);
    }

    @Override
    public ListResult<Link> parseResult(JsonObject response) {
        // Any list request fails immediately, with the response text included in the exception
        // message.
        throw new UnsupportedOperationException("List does not supported " + response);
    }

    public Link parseImage(JsonObject result) {
        // The whole object is read as a Link, so its keys must match Link's fields as Gson maps
        // them.
        return gson.fromJson(result, Link.class);
    }
}
