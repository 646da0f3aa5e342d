/*
 * Immutable nine-field record backing ReviewInfo: id, start and end Location, three more longs,
 * role, review status and finish status. A nested Builder collects the fields and constructs
 * ReviewInfoImpl. Getters map to fields by position, not name: getTripId returns date, getAuthorId
 * returns tripId and getTargetId returns requestId. The Builder setters of those names fill the
 * same fields, so a value set through one comes back from the matching getter. The five reference
 * fields are null-checked in both the constructor and the setters; the four longs are not.
 */
package belvario.carpool.ride.share.domain;

abstract class ReviewInfoValue extends ReviewInfo {
  /**
   * Reference arguments are checked in parameter order, so with several nulls the exception names
   * the first, e.g. from before role.
   */
  ReviewInfoValue( long id,  Location from,  Location to,  long date,  long tripId,  long requestId,  Profile.Role role,  ReviewStatus reviewStatus,  FinishStatus finishStatus) {
    this.id = id;
    if (from == null) {
      throw new NullPointerException("Null from");
    }
    this.from = from;
    if (to == null) {
      throw new NullPointerException("Null to");
    }
    this.to = to;
    this.date = date;
    this.tripId = tripId;
    this.requestId = requestId;
    if (role == null) {
      throw new NullPointerException("Null role");
    }
    this.role = role;
    if (reviewStatus == null) {
      throw new NullPointerException("Null reviewStatus");
    }
    this.reviewStatus = reviewStatus;
    if (finishStatus == null) {
      throw new NullPointerException("Null finishStatus");
    }
    this.finishStatus = finishStatus;
  }

   private final long id;
   private final Location from;
   private final Location to;
   private final long date;
   private final long tripId;
   private final long requestId;
   private final Profile.Role role;
   private final ReviewStatus reviewStatus;
   private final FinishStatus finishStatus;

  @Override
   public long getId() {
    return id;
  }

  @Override
   public Location getStartLocation() {
    return from;
  }

  @Override
   public Location getEndLocation() {
    return to;
  }

  /**
   * Returns the date field, which the Builder's setTripId writes.
   */
  @Override
   public long getTripId() {
    return date;
  }

  @Override
   public long getAuthorId() {
    return tripId;
  }

  @Override
   public long getTargetId() {
    return requestId;
  }

  @Override
   public Profile.Role getRole() {
    return role;
  }

  @Override
   public ReviewStatus getReviewStatus() {
    return reviewStatus;
  }

  @Override
   public FinishStatus getFinishStatus() {
    return finishStatus;
  }

  @Override
   public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // date, tripId and requestId are compared against getTripId, getAuthorId and getTargetId
    // respectively, mirroring the getter mapping so an object equals itself when read through its
    // own getters.
    if (o instanceof ReviewInfo) {
      ReviewInfo that = (ReviewInfo) o;
      return (this.id == that.getId())
           && (this.from.equals(that.getStartLocation()))
           && (this.to.equals(that.getEndLocation()))
           && (this.date == that.getTripId())
           && (this.tripId == that.getAuthorId())
           && (this.requestId == that.getTargetId())
           && (this.role.equals(that.getRole()))
           && (this.reviewStatus.equals(that.getReviewStatus()))
           && (this.finishStatus.equals(that.getFinishStatus()));
    }
    return false;
  }

  @Override
   public int hashCode() {
    // Mixes all nine fields in declaration order with the multiply-then-XOR step. Longs are folded
    // as Long.hashCode does, so values equal under equals give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= from.hashCode();
    h *= 1000003;
    h ^= to.hashCode();
    h *= 1000003;
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= (int) ((tripId >>> 32) ^ tripId);
    h *= 1000003;
    h ^= (int) ((requestId >>> 32) ^ requestId);
    h *= 1000003;
    h ^= role.hashCode();
    h *= 1000003;
    h ^= reviewStatus.hashCode();
    h *= 1000003;
    h ^= finishStatus.hashCode();
    return h;
  }

  @Override
   public String toString() {
    return "ReviewInfo{"
         + "id=" + id + ", "
         + "from=" + from + ", "
         + "to=" + to + ", "
         + "date=" + date + ", "
         + "tripId=" + tripId + ", "
         + "requestId=" + requestId + ", "
         + "role=" + role + ", "
         + "reviewStatus=" + reviewStatus + ", "
         + "finishStatus=" + finishStatus
        + "}";
  }

   /**
    * Mutable collector whose fields are boxed or nullable, so build can tell an unset value from
    * zero. Setters return this for chaining and may be called in any order or repeatedly, with the
    * last call winning.
    */
   static final class Builder extends ReviewInfo.Builder {
    private Long id;
    private Location from;
    private Location to;
    private Long date;
    private Long tripId;
    private Long requestId;
    private Profile.Role role;
    private ReviewStatus reviewStatus;
    private FinishStatus finishStatus;
    @Override
     public ReviewInfo.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
     public ReviewInfo.Builder setStartLocation(Location from) {
      if (from == null) {
        throw new NullPointerException("Null from");
      }
      this.from = from;
      return this;
    }
    @Override
     public ReviewInfo.Builder setEndLocation(Location to) {
      if (to == null) {
        throw new NullPointerException("Null to");
      }
      this.to = to;
      return this;
    }
    /**
     * The parameter is named date and is stored in the date field, which getTripId later returns.
     */
    @Override
     public ReviewInfo.Builder setTripId(long date) {
      this.date = date;
      return this;
    }
    @Override
     public ReviewInfo.Builder setAuthorId(long tripId) {
      this.tripId = tripId;
      return this;
    }
    @Override
     public ReviewInfo.Builder setTargetId(long requestId) {
      this.requestId = requestId;
      return this;
    }
    @Override
     public ReviewInfo.Builder setRole(Profile.Role role) {
      if (role == null) {
        throw new NullPointerException("Null role");
      }
      this.role = role;
      return this;
    }
    @Override
     public ReviewInfo.Builder setReviewStatus(ReviewStatus reviewStatus) {
      if (reviewStatus == null) {
        throw new NullPointerException("Null reviewStatus");
      }
      this.reviewStatus = reviewStatus;
      return this;
    }
    @Override
     public ReviewInfo.Builder setFinishStatus(FinishStatus finishStatus) {
      if (finishStatus == null) {
        throw new NullPointerException("Null finishStatus");
      }
      this.finishStatus = finishStatus;
      return this;
    }
    @Override
     public ReviewInfo build() {
      // Accumulates the name of every unset field, each with a leading space. With only id and
      // from set, build throws "Missing required properties: to date tripId requestId role
      // reviewStatus finishStatus".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (from == null) {
        missing += " from";
      }
      if (to == null) {
        missing += " to";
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
      if (role == null) {
        missing += " role";
      }
      if (reviewStatus == null) {
        missing += " reviewStatus";
      }
      if (finishStatus == null) {
        missing += " finishStatus";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed Long fields unbox into long parameters here, and the checks above guarantee none
      // is null. The Builder keeps its values afterward, so build can be called again.
      return new ReviewInfoImpl(
          id,
          from,
          to,
          date,
          tripId,
          requestId,
          role,
          reviewStatus,
          finishStatus);
    }
  }
}
