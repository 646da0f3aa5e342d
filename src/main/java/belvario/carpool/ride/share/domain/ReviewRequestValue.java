/*
 * Immutable pairing of a TripRequest with an Event.ReviewStatus, exposed as a ReviewedRequest. The
 * constructor requires both to be non-null. Equality, hashing and toString delegate to those two
 * objects' own methods.
 */
package belvario.carpool.ride.share.domain;

abstract class ReviewRequestValue extends ReviewedRequest {
  ReviewRequestValue(TripRequest request, Event.ReviewStatus status) {
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
  }
  
  private final TripRequest request;
  private final Event.ReviewStatus status;

  @Override
  public TripRequest getRequest() {
    return request;
  }

  @Override
  public Event.ReviewStatus getReviewStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ReviewedRequest and matches on getRequest and getReviewStatus, so the result
    // depends on TripRequest.equals.
    if (o instanceof ReviewedRequest) {
      ReviewedRequest that = (ReviewedRequest) o;
      return (this.request.equals(that.getRequest()))
           && (this.status.equals(that.getReviewStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= request.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ReviewRequest{"
         + "request=" + request + ", "
         + "status=" + status
        + "}";
  }
}
