/*
 * Turns a Gson JsonObject response into one T, or into a ListResult of T.
 */
package belvario.carpool.ride.share.api;

import com.google.gson.JsonObject;

public interface ResponseParser<T> {

    T parse(JsonObject response);

    ListResult<T> parseResult(JsonObject response);

}
