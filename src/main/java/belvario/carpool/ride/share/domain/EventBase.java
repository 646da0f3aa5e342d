/*
 * Holds one immutable event record of thirty values and builds it through a nested builder that
 * checks the required values before constructing a TripEvent. Several accessors and setters pair
 * with fields of different names, for example getTripName returns title, getRequestId returns date
 * and setComment stores title. A maintainer must therefore follow the field, not the method name.
 * equals, hashCode and toString all walk the thirty fields in declaration order. The five
 * references type, title, trip, request and reviewRequest are rejected when null, both in the
 * constructor and in their builder setters.
 */
package belvario.carpool.ride.share.domain;

import belvario.carpool.ride.share.deeplink.DeepLink;
import java.util.List;

abstract class EventBase extends Event {

  /**
   * Every primitive field here is also a required builder value, so an object made by build never
   * gets a long or boolean by default.
   */
  private final long id;
  private final boolean unread;
  /**
   * type and title are never null once constructed, while message and image may be null.
   */
  private final Type type;
  private final String title;
  private final String message;
  private final long date;
  private final LocalizedText image;
  private final long tripId;
  private final long requestId;
  private final long userId;
  private final Profile profile;
  private final ReviewStatus reviewStatus;
  private final boolean resolved;
  private final Location from;
  private final Location to;
  private final long tripTime;
  private final long tripDate;

  /**
   * trip, request and reviewRequest are required and never null, and the other references in this
   * group may be null and are compared null-safely.
   */
  private final TripRecord trip;
  private final TripRequest request;
  private final RideSearchParams car;
  private final String reasonTag;
  private final DeepLink actionDeepLink;
  private final String actionText;
  private final String confirmationText;
  private final List<ReviewedRequest> reviewRequest;
  private final long commentId;
  private final Review review;
  private final AppealType appealType;
  private final DeepLink contentDeepLink;
  private final Location location;

  /**
   * Fails fast with a NullPointerException naming the first null required reference, checked in
   * the order type, title, trip, request, reviewRequest. Other references are stored as given. The
   * list is assigned, not copied, so later changes a caller makes to it show through
   * getPassengers.
   */
  EventBase(long id, boolean unread, Type type, String title, String message, long date,
      LocalizedText image, long tripId, long requestId, long userId,
      Profile profile, ReviewStatus reviewStatus, boolean resolved,
      Location from, Location to, long tripTime,
      long tripDate, TripRecord trip, TripRequest request, RideSearchParams car,
      String reasonTag, DeepLink actionDeepLink, String actionText,
      String confirmationText, List<ReviewedRequest> reviewRequest, long commentId, Review review,
      AppealType appealType, DeepLink contentDeepLink, Location location) {
    this.id = id;
    this.unread = unread;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.message = message;
    this.date = date;
    this.image = image;
    this.tripId = tripId;
    this.requestId = requestId;
    this.userId = userId;
    this.profile = profile;
    this.reviewStatus = reviewStatus;
    this.resolved = resolved;
    this.from = from;
    this.to = to;
    this.tripTime = tripTime;
    this.tripDate = tripDate;
    if (trip == null) {
      throw new NullPointerException("Null trip");
    }
    this.trip = trip;
    if (request == null) {
      throw new NullPointerException("Null request");
    }
    this.request = request;
    this.car = car;
    this.reasonTag = reasonTag;
    this.actionDeepLink = actionDeepLink;
    this.actionText = actionText;
    this.confirmationText = confirmationText;
    if (reviewRequest == null) {
      throw new NullPointerException("Null reviewRequest");
    }
    this.reviewRequest = reviewRequest;
    this.commentId = commentId;
    this.review = review;
    this.appealType = appealType;
    this.contentDeepLink = contentDeepLink;
    this.location = location;
  }

  @Override
  public long getId() {
    return id;
  }

  /**
   * Backed by resolved, while isHidden below is backed by unread, so the two flags are independent
   * and can both be true.
   */
  @Override
  public boolean isVisible() {
    return resolved;
  }

  @Override
  public Location getFromLocation() {
    return from;
  }

  @Override
  public Location getToLocation() {
    return to;
  }

  @Override
  public long getStartTime() {
    return tripTime;
  }

  @Override
  public long getEndTime() {
    return tripDate;
  }

  /**
   * Returns the required trip record, which the constructor guarantees is not null.
   */
  @Override
  public TripRecord getPaymentType() {
    return trip;
  }

  @Override
  public TripRequest getTripRequest() {
    return request;
  }

  @Override
  public RideSearchParams getDriver() {
    return car;
  }

  @Override
  public String getComment() {
    return reasonTag;
  }

  @Override
  public DeepLink getDriverAvatar() {
    return actionDeepLink;
  }

  @Override
  public String getTitle() {
    return actionText;
  }

  @Override
  public String getSubtitle() {
    return confirmationText;
  }

  /**
   * Returns the stored reviewRequest list itself, so callers share it with this object.
   */
  @Override
  public List<ReviewedRequest> getPassengers() {
    return reviewRequest;
  }

  /**
   * Backed by commentId, and equals pairs the two the same way.
   */
  @Override
  public long getCreatedTime() {
    return commentId;
  }

  @Override
  public Review getReview() {
    return review;
  }

  @Override
  public AppealType getAppealType() {
    return appealType;
  }

  @Override
  public DeepLink getPassengerAvatar() {
    return contentDeepLink;
  }

  @Override
  public Location getMeetPoint() {
    return location;
  }

  /**
   * Never null, because the constructor rejects a null type.
   */
  @Override
  public Type getType() {
    return type;
  }

  @Override
  public String getTripName() {
    return title;
  }

  /**
   * Backed by date, while getTripId is backed by requestId and getUpdatedTime by tripId. equals
   * relies on exactly this pairing.
   */
  @Override
  public long getRequestId() {
    return date;
  }

  @Override
  public LocalizedText getTripInfo() {
    return image;
  }

  @Override
  public long getUpdatedTime() {
    return tripId;
  }

  @Override
  public long getTripId() {
    return requestId;
  }

  @Override
  public Profile getProfile() {
    return profile;
  }

  @Override
  public ReviewStatus getReviewStatus() {
    return reviewStatus;
  }

  /**
   * Accepts any Event and reads its accessors, matching each field against the accessor this class
   * returns it from. Required references use plain equals. Nullable ones treat two nulls as equal
   * and a null against a non-null as unequal. Longs and booleans compare with ==. The list uses
   * List.equals, so element order and content both count.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event) {
      Event that = (Event) o;
      // isHidden pairs with unread here, isVisible pairs with resolved further down, and
      // getTimestamp pairs with userId.
      return (this.id == that.getId())
          && (this.unread == that.isHidden())
          && (this.type.equals(that.getType()))
          && (this.title.equals(that.getTripName()))
          && ((this.message == null) ? (that.message() == null)
          : this.message.equals(that.message()))
          && (this.date == that.getRequestId())
          && ((this.image == null) ? (that.getTripInfo() == null)
          : this.image.equals(that.getTripInfo()))
          && (this.tripId == that.getUpdatedTime())
          && (this.requestId == that.getTripId())
          && (this.userId == that.getTimestamp())
          && ((this.profile == null) ? (that.getProfile() == null)
          : this.profile.equals(that.getProfile()))
          && ((this.reviewStatus == null) ? (that.getReviewStatus() == null)
          : this.reviewStatus.equals(that.getReviewStatus()))
          && (this.resolved == that.isVisible())
          && ((this.from == null) ? (that.getFromLocation() == null)
          : this.from.equals(that.getFromLocation()))
          && ((this.to == null) ? (that.getToLocation() == null)
          : this.to.equals(that.getToLocation()))
          && (this.tripTime == that.getStartTime())
          && (this.tripDate == that.getEndTime())
          && (this.trip.equals(that.getPaymentType()))
          && (this.request.equals(that.getTripRequest()))
          && ((this.car == null) ? (that.getDriver() == null)
          : this.car.equals(that.getDriver()))
          && ((this.reasonTag == null) ? (that.getComment() == null)
          : this.reasonTag.equals(that.getComment()))
          && ((this.actionDeepLink == null) ? (that.getDriverAvatar() == null)
          : this.actionDeepLink.equals(that.getDriverAvatar()))
          && ((this.actionText == null) ? (that.getTitle() == null)
          : this.actionText.equals(that.getTitle()))
          && ((this.confirmationText == null) ? (that.getSubtitle() == null)
          : this.confirmationText.equals(that.getSubtitle()))
          && (this.reviewRequest.equals(that.getPassengers()))
          && (this.commentId == that.getCreatedTime())
          && ((this.review == null) ? (that.getReview() == null)
          : this.review.equals(that.getReview()))
          && ((this.appealType == null) ? (that.getAppealType() == null)
          : this.appealType.equals(that.getAppealType()))
          && ((this.contentDeepLink == null) ? (that.getPassengerAvatar() == null)
          : this.contentDeepLink.equals(that.getPassengerAvatar()))
          && ((this.location == null) ? (that.getMeetPoint() == null)
          : this.location.equals(that.getMeetPoint()));
    }
    return false;
  }

  /**
   * Uses the same field order as equals: multiply by 1000003, then XOR the field's hash. Longs
   * fold as (int)((v >>> 32) ^ v), the Long.hashCode formula, so id 5 gives 5 and id 1L << 32
   * gives 1. Booleans give 1231 or 1237, and null references give 0. Products wrap on int
   * overflow.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= unread ? 1231 : 1237;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (int) ((tripId >>> 32) ^ tripId);
    h *= 1000003;
    h ^= (int) ((requestId >>> 32) ^ requestId);
    h *= 1000003;
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    h ^= (profile == null) ? 0 : profile.hashCode();
    h *= 1000003;
    h ^= (reviewStatus == null) ? 0 : reviewStatus.hashCode();
    h *= 1000003;
    h ^= resolved ? 1231 : 1237;
    h *= 1000003;
    h ^= (from == null) ? 0 : from.hashCode();
    h *= 1000003;
    h ^= (to == null) ? 0 : to.hashCode();
    h *= 1000003;
    h ^= (int) ((tripTime >>> 32) ^ tripTime);
    h *= 1000003;
    h ^= (int) ((tripDate >>> 32) ^ tripDate);
    h *= 1000003;
    h ^= trip.hashCode();
    h *= 1000003;
    h ^= request.hashCode();
    h *= 1000003;
    h ^= (car == null) ? 0 : car.hashCode();
    h *= 1000003;
    h ^= (reasonTag == null) ? 0 : reasonTag.hashCode();
    h *= 1000003;
    h ^= (actionDeepLink == null) ? 0 : actionDeepLink.hashCode();
    h *= 1000003;
    h ^= (actionText == null) ? 0 : actionText.hashCode();
    h *= 1000003;
    h ^= (confirmationText == null) ? 0 : confirmationText.hashCode();
    h *= 1000003;
    // List.hashCode depends on both element order and content, which keeps it consistent with the
    // List.equals used above.
    h ^= reviewRequest.hashCode();
    h *= 1000003;
    h ^= (int) ((commentId >>> 32) ^ commentId);
    h *= 1000003;
    h ^= (review == null) ? 0 : review.hashCode();
    h *= 1000003;
    h ^= (appealType == null) ? 0 : appealType.hashCode();
    h *= 1000003;
    h ^= (contentDeepLink == null) ? 0 : contentDeepLink.hashCode();
    h *= 1000003;
    h ^= (location == null) ? 0 : location.hashCode();
    return h;
  }

  @Override
  public String message() {
    return message;
  }

  /**
   * Backed by unread, the flag toString prints as isUnread.
   */
  @Override
  public boolean isHidden() {
    return unread;
  }

  @Override
  public long getTimestamp() {
    return userId;
  }

  /**
   * Labels follow the field names, except that unread prints as isUnread, the same name build
   * reports when it is missing.
   */
  @Override
  public String toString() {
    return "Event{"
        + "id=" + id + ", "
        + "isUnread=" + unread + ", "
        + "type=" + type + ", "
        + "title=" + title + ", "
        + "message=" + message + ", "
        + "date=" + date + ", "
        + "image=" + image + ", "
        + "tripId=" + tripId + ", "
        + "requestId=" + requestId + ", "
        + "userId=" + userId + ", "
        + "profile=" + profile + ", "
        + "reviewStatus=" + reviewStatus + ", "
        + "resolved=" + resolved + ", "
        + "from=" + from + ", "
        + "to=" + to + ", "
        + "tripTime=" + tripTime + ", "
        + "tripDate=" + tripDate + ", "
        + "trip=" + trip + ", "
        + "request=" + request + ", "
        + "car=" + car + ", "
        + "reasonTag=" + reasonTag + ", "
        + "actionDeepLink=" + actionDeepLink + ", "
        + "actionText=" + actionText + ", "
        + "confirmationText=" + confirmationText + ", "
        + "reviewRequest=" + reviewRequest + ", "
        + "commentId=" + commentId + ", "
        + "review=" + review + ", "
        + "appealType=" + appealType + ", "
        + "contentDeepLink=" + contentDeepLink + ", "
        + "location=" + location
        + "}";
  }

  /**
   * Primitive values are held boxed so that null means never set, and build reports those. Several
   * setters store into fields whose names differ from their own. setTripName stores
   * confirmationText, setTitle stores message, setComment stores title and setSubtitle stores
   * actionText. setVisible stores unread, setHidden stores resolved, setRequestId stores date and
   * setUpdatedTime stores requestId.
   */
  static final class Builder extends Event.Builder {
    private Boolean unread;
    private Long date;
    private Boolean resolved;
    private Long tripTime;
    private Long tripDate;
    private Long commentId;
    private RideSearchParams car;
    private Long id;
    private Long tripId;
    private Long requestId;
    private String actionText;
    private String confirmationText;
    private String message;
    private String title;
    private Type type;
    private LocalizedText image;
    private Profile profile;
    private ReviewStatus reviewStatus;
    private Location from;
    private Location to;
    private TripRecord trip;
    private TripRequest request;
    private Long userId;
    private String reasonTag;
    private DeepLink actionDeepLink;
    private List<ReviewedRequest> reviewRequest;
    private Review review;
    private AppealType appealType;
    private DeepLink contentDeepLink;
    private Location location;

    @Override
    public Event.Builder setId(long id) {
      this.id = id;
      return this;
    }

    /**
     * Stores unread, so a value passed here is what isHidden later returns, not isVisible.
     */
    @Override
    public Event.Builder setVisible(boolean unread) {
      this.unread = unread;
      return this;
    }

    /**
     * Rejects null at once, naming the call site. A type that is never set is reported by build
     * instead.
     */
    @Override
    public Event.Builder setType(Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public Event.Builder setTripName(String confirmationText) {
      this.confirmationText = confirmationText;
      return this;
    }

    @Override
    public Event.Builder setTitle(String message) {
      this.message = message;
      return this;
    }

    @Override
    public Event.Builder setRequestId(long date) {
      this.date = date;
      return this;
    }

    @Override
    public Event.Builder setTripInfo(LocalizedText image) {
      this.image = image;
      return this;
    }

    @Override
    public Event.Builder setTripId(long tripId) {
      this.tripId = tripId;
      return this;
    }

    /**
     * Stores requestId, which getTripId returns. setTripId instead stores tripId, which
     * getUpdatedTime returns.
     */
    @Override
    public Event.Builder setUpdatedTime(long requestId) {
      this.requestId = requestId;
      return this;
    }

    @Override
    public Event.Builder setProfile(Profile profile) {
      this.profile = profile;
      return this;
    }

    @Override
    public Event.Builder setReviewStatus(ReviewStatus reviewStatus) {
      this.reviewStatus = reviewStatus;
      return this;
    }

    /**
     * Stores resolved, so the value comes back from isVisible.
     */
    @Override
    public Event.Builder setHidden(boolean resolved) {
      this.resolved = resolved;
      return this;
    }

    @Override
    public Event.Builder setFromLocation(Location from) {
      this.from = from;
      return this;
    }

    @Override
    public Event.Builder setToLocation(Location to) {
      this.to = to;
      return this;
    }

    @Override
    public Event.Builder setStartTime(long tripTime) {
      this.tripTime = tripTime;
      return this;
    }

    @Override
    public Event.Builder setEndTime(long tripDate) {
      this.tripDate = tripDate;
      return this;
    }

    @Override
    public Event.Builder setPaymentType(TripRecord trip) {
      if (trip == null) {
        throw new NullPointerException("Null trip");
      }
      this.trip = trip;
      return this;
    }

    @Override
    public Event.Builder setTripRequest(TripRequest request) {
      if (request == null) {
        throw new NullPointerException("Null request");
      }
      this.request = request;
      return this;
    }

    @Override
    public Event.Builder setDriver(RideSearchParams car) {
      this.car = car;
      return this;
    }

    /**
     * Stores title, a required value. Null is rejected here, and never calling this makes build
     * fail with title listed as missing.
     */
    @Override
    public Event.Builder setComment(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    @Override
    public Event.Builder setDriverAvatar(DeepLink actionDeepLink) {
      this.actionDeepLink = actionDeepLink;
      return this;
    }

    @Override
    public Event.Builder setSubtitle(String actionText) {
      this.actionText = actionText;
      return this;
    }

    /**
     * Keeps the caller's list without copying it, and null is rejected.
     */
    @Override
    public Event.Builder setPassengers(List<ReviewedRequest> reviewRequest) {
      if (reviewRequest == null) {
        throw new NullPointerException("Null reviewRequest");
      }
      this.reviewRequest = reviewRequest;
      return this;
    }

    @Override
    public Event.Builder setCreatedTime(long commentId) {
      this.commentId = commentId;
      return this;
    }

    /**
     * Stores userId, the value getTimestamp later returns.
     */
    @Override
    public Event.Builder setTimestamp(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public Event.Builder setReview(Review review) {
      this.review = review;
      return this;
    }

    @Override
    public Event.Builder setAppealType(AppealType appealType) {
      this.appealType = appealType;
      return this;
    }

    @Override
    public Event.Builder setPassengerAvatar(DeepLink contentDeepLink) {
      this.contentDeepLink = contentDeepLink;
      return this;
    }

    @Override
    public Event.Builder setMeetPoint(Location location) {
      this.location = location;
      return this;
    }

    /**
     * Gathers every missing required value before throwing, so one message lists them all in check
     * order. With only id and commentId unset it reads "Missing required properties: id
     * commentId". Nullable references are not checked and pass through as null.
     */
    @Override public Event build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (unread == null) {
        missing += " isUnread";
      }
      if (type == null) {
        missing += " type";
      }
      if (title == null) {
        missing += " title";
      }
      if (date == null) {
        missing += " date";
      }
      if (tripId == null) {
        missing += " tripId";
      }
      if (requestId == null) {
        missing += " requestId";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (resolved == null) {
        missing += " resolved";
      }
      if (tripTime == null) {
        missing += " tripTime";
      }
      if (tripDate == null) {
        missing += " tripDate";
      }
      if (trip == null) {
        missing += " trip";
      }
      if (request == null) {
        missing += " request";
      }
      if (reviewRequest == null) {
        missing += " reviewRequest";
      }
      if (commentId == null) {
        missing += " commentId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order. Unboxing the Long and Boolean fields
      // cannot throw, because the checks above rule out null.
      return new TripEvent(
          id,
          unread,
          type,
          title,
          message,
          date,
          image,
          tripId,
          requestId,
          userId,
          profile,
          reviewStatus,
          resolved,
          from,
          to,
          tripTime,
          tripDate,
          trip,
          request,
          car,
          reasonTag,
          actionDeepLink,
          actionText,
          confirmationText,
          reviewRequest,
          commentId,
          review,
          appealType,
          contentDeepLink,
          location);
    }
  }

}
