/*
 * Reads JSON objects into review payloads with Gson, either as a single payload or as a page of
 * them. parseResult reads the body into a private response type whose "Reviews" array sits beside
 * the paging fields inherited from PagedResponse, then wraps both in a ListResult.
 */
package belvario.carpool.ride.share.review.mapping;

import belvario.carpool.ride.share.api.ListResult;
import belvario.carpool.ride.share.api.ResponseParser;
import belvario.carpool.ride.share.api.PagedResponse;
import belvario.carpool.ride.share.review.payload.ReviewPayload;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonObject;

import java.util.List;

public class ReviewListParser
  implements ResponseParser<ReviewPayload>
{
  /**
   * One Gson instance is kept for the parser's lifetime and reused by both parse methods.
   */
  private final Gson gson = new Gson();
  
  @Override
  public ReviewPayload parse(JsonObject json)
  {
    return this.gson.fromJson(json, ReviewPayload.class);
  }
  
  @Override
  public ListResult<ReviewPayload> parseResult(JsonObject json)
  {
    ReviewListResponse response = this.gson.fromJson(json, ReviewListResponse.class);
    return new ListResult<>(response.getReviews(), response.getPaging());
  }
  
  /**
   * Serves only as a Gson target; callers reach its list and paging through the ListResult.
   */
  private static class ReviewListResponse
    extends PagedResponse
  {
    @Expose
    @SerializedName("Reviews")
    private List<ReviewPayload> reviews;
    
    public List<ReviewPayload> getReviews()
    {
      return this.reviews;
    }
  }
}
