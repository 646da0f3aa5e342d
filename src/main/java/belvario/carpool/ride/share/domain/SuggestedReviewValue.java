/*
 * Immutable six-field profile summary backing ProfileInfo: a LocalizedText avatar, name, age,
 * gender, a long userId and a ReviewInfo. A Builder validates the fields and constructs
 * DriverProfileParcel. Accessors map by position: contact returns avatar and createdAt returns
 * userId, and the Builder's setContact and setCreatedAt fill those same fields. The four reference
 * fields are null-checked on set and in the constructor; age and userId take any value.
 */
package belvario.carpool.ride.share.domain;

abstract class SuggestedReviewValue extends ProfileInfo {
  /**
   * Null checks run in parameter order, so the first null among avatar, name, gender and
   * reviewInfo is the one reported.
   */
  SuggestedReviewValue(LocalizedText avatar, String name, int age, Profile.Gender gender, long userId, ReviewInfo reviewInfo) {
    if (avatar == null) {
      throw new NullPointerException("Null avatar");
    }
    this.avatar = avatar;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.age = age;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    this.userId = userId;
    if (reviewInfo == null) {
      throw new NullPointerException("Null reviewInfo");
    }
    this.reviewInfo = reviewInfo;
  }

  /**
   * age and userId are held boxed so build can tell never-set from 0. Each setter returns this and
   * may be repeated, keeping the last value.
   */
  static final class Builder extends ProfileInfo.Builder {
    private LocalizedText avatar;
    private String name;
    private Integer age;
    private Profile.Gender gender;
    private Long userId;
    private ReviewInfo reviewInfo;
    @Override
    public ProfileInfo.Builder setContact(LocalizedText avatar) {
      if (avatar == null) {
        throw new NullPointerException("Null avatar");
      }
      this.avatar = avatar;
      return this;
    }
    @Override
    public ProfileInfo.Builder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ProfileInfo.Builder setAge(int age) {
      this.age = age;
      return this;
    }
    @Override
    public ProfileInfo.Builder setGender(Profile.Gender gender) {
      if (gender == null) {
        throw new NullPointerException("Null gender");
      }
      this.gender = gender;
      return this;
    }
    /**
     * The value is stored as userId and read back through createdAt.
     */
    @Override
    public ProfileInfo.Builder setCreatedAt(long userId) {
      this.userId = userId;
      return this;
    }
    @Override
    public ProfileInfo.Builder setReviewInfo(ReviewInfo reviewInfo) {
      if (reviewInfo == null) {
        throw new NullPointerException("Null reviewInfo");
      }
      this.reviewInfo = reviewInfo;
      return this;
    }
    @Override
    public ProfileInfo build() {
      // Lists every unset field with a leading space. A Builder given only name and age fails with
      // "Missing required properties: avatar gender userId reviewInfo".
      String missing = "";
      if (avatar == null) {
        missing += " avatar";
      }
      if (name == null) {
        missing += " name";
      }
      if (age == null) {
        missing += " age";
      }
      if (gender == null) {
        missing += " gender";
      }
      if (userId == null) {
        missing += " userId";
      }
      if (reviewInfo == null) {
        missing += " reviewInfo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // age and userId unbox into the int and long parameters; the checks above ensure neither is
      // null here.
      return new DriverProfileParcel(
          avatar,
          name,
          age,
          gender,
          userId,
          reviewInfo);
    }
  }
  
  private final LocalizedText avatar;
  private final String name;
  private final int age;
  private final Profile.Gender gender;
  private final long userId;
  private final ReviewInfo reviewInfo;

  @Override
  public LocalizedText contact() {
    return avatar;
  }

  @Override
  public Profile.Gender gender() {
    return gender;
  }

  @Override
  public int age() {
    return age;
  }

  @Override
  public ReviewInfo reviewInfo() {
    return reviewInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileInfo) {
      ProfileInfo that = (ProfileInfo) o;
      // Each field is matched with its mapped accessor, e.g. userId against createdAt. reviewInfo
      // is compared with its own equals, which for ReviewInfoValue covers all nine of its fields.
      return (this.avatar.equals(that.contact()))
           && (this.name.equals(that.name()))
           && (this.age == that.age())
           && (this.gender.equals(that.gender()))
           && (this.userId == that.createdAt())
           && (this.reviewInfo.equals(that.reviewInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= avatar.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= age;
    h *= 1000003;
    h ^= gender.hashCode();
    h *= 1000003;
    h ^= (int) ((userId >>> 32) ^ userId);
    h *= 1000003;
    // reviewInfo's own hashCode is mixed in last, matching the use of its equals above.
    h ^= reviewInfo.hashCode();
    return h;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long createdAt() {
    return userId;
  }

  @Override
  public String toString() {
    return "SuggestedReview{"
         + "avatar=" + avatar + ", "
         + "name=" + name + ", "
         + "age=" + age + ", "
         + "gender=" + gender + ", "
         + "userId=" + userId + ", "
         + "reviewInfo=" + reviewInfo
        + "}";
  }
}
