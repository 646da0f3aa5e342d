/*
 * Deserializes the claims reasons payload with Gson. Only parseResult does real work, reading the
 * "Claims" array into a ListResult; single-item parsing throws.
 */
package belvario.carpool.ride.share.complaint.api.impl;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.complaint.api.response.ComplaintTarget;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.List;

public class ClaimsConverter implements ResponseParser<ComplaintTarget> {

  private final Gson gson;

  public ClaimsConverter(Gson gson) {
    this.gson = gson;
  }

  @Override
  public ComplaintTarget parse(JsonObject json) {
    return parseResponse(json);
  }

  @Override
  public ListResult<ComplaintTarget> parseResult(JsonObject json) {
    ClaimsWrapper wrapper = gson.fromJson(json, ClaimsWrapper.class);
    // If the JSON has no "Claims" key, wrapper.claims is null and that null is passed into the
    // ListResult.
    return new ListResult<>(wrapper.claims);
  }

  /**
   * Always throws, so parse cannot be used for this payload.
   */
  public ComplaintTarget parseResponse(JsonObject json) {
    throw new UnsupportedOperationException();
  }

  private class ClaimsWrapper {

    @Expose
    @SerializedName("Claims")
    private List<ComplaintTarget> claims;
  }
}
