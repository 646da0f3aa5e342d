/*
 * Immutable seven-field review record backing Review, with a nested Builder that gathers values
 * and constructs ReviewDataImpl. Getters map to fields by position: getTripId returns date,
 * getAuthorId returns tripId, getRating returns mark and getDirection returns type. The Builder
 * setters of those names write the same fields. Profile, text and type must be non-null both when
 * set and when constructed; the long and int fields accept any value.
 */
package belvario.carpool.ride.share.domain;

abstract class ReviewValue extends Review {
  ReviewValue(long id, Profile profile, long date, String text, int mark, long tripId, Type type) {
    this.id = id;
    if (profile == null) {
      throw new NullPointerException("Null profile");
    }
    this.profile = profile;
    this.date = date;
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
    this.mark = mark;
    this.tripId = tripId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  /**
   * Boxed Long and Integer fields make an unset id, date, mark or tripId read as null rather than
   * 0, so build can report it.
   */
  static final class Builder extends Review.Builder {
    private Long id;
    private Profile profile;
    private Long date;
    private String text;
    private Integer mark;
    private Long tripId;
    private Type type;
    /**
     * id has no default: build fails unless this is called, even when the intended id is 0.
     */
    public Review.Builder setId(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Review.Builder setAuthor(Profile profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }
    /**
     * Stores into date, which getTripId returns.
     */
    @Override
    public Review.Builder setTripId(long date) {
      this.date = date;
      return this;
    }
    @Override
    public Review.Builder setText(String text) {
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    /**
     * Any int is kept, including zero or negative; the rating is stored as mark with no range
     * check.
     */
    @Override
    public Review.Builder setRating(int rating) {
      this.mark = rating;
      return this;
    }
    @Override
    public Review.Builder setAuthorId(long tripId) {
      this.tripId = tripId;
      return this;
    }
    @Override
    public Review.Builder setDirection(Type type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public Review build() {
      // Collects missing names in field order. A Builder with only text and type set throws
      // "Missing required properties: id profile date mark tripId".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (profile == null) {
        missing += " profile";
      }
      if (date == null) {
        missing += " date";
      }
      if (text == null) {
        missing += " text";
      }
      if (mark == null) {
        missing += " mark";
      }
      if (tripId == null) {
        missing += " tripId";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ReviewDataImpl(
          id,
          profile,
          date,
          text,
          mark,
          tripId,
          type);
    }
  }
  
  private final long id;
  private final Profile profile;
  private final long date;
  private final String text;
  private final int mark;
  private final long tripId;
  private final Type type;

  @Override
  public long getId() {
    return id;
  }

  @Override
  public long getTripId() {
    return date;
  }

  @Override
  public long getAuthorId() {
    return tripId;
  }

  @Override
  public Profile getAuthor() {
    return profile;
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public int getRating() {
    return mark;
  }

  @Override
  public Type getDirection() {
    return type;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Review) {
      // Each field is compared against the getter that returns it, e.g. date against getTripId.
      // Any Review whose getters yield the same seven values is therefore equal.
      Review that = (Review) o;
      return (this.id == that.getId())
           && (this.profile.equals(that.getAuthor()))
           && (this.date == that.getTripId())
           && (this.text.equals(that.getText()))
           && (this.mark == that.getRating())
           && (this.tripId == that.getAuthorId())
           && (this.type.equals(that.getDirection()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= profile.hashCode();
    h *= 1000003;
    h ^= (int) ((date >>> 32) ^ date);
    h *= 1000003;
    h ^= text.hashCode();
    h *= 1000003;
    // mark is an int, so it is XORed in directly without the 64-bit fold.
    h ^= mark;
    h *= 1000003;
    h ^= (int) ((tripId >>> 32) ^ tripId);
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Review{"
         + "id=" + id + ", "
         + "profile=" + profile + ", "
         + "date=" + date + ", "
         + "text=" + text + ", "
         + "mark=" + mark + ", "
         + "tripId=" + tripId + ", "
         + "type=" + type
        + "}";
  }
}
