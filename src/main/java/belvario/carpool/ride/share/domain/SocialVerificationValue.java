/*
 * Immutable pair of a Type and a Status backing SocialVerification. Both must be non-null. equals,
 * hashCode and toString work field by field.
 */
package belvario.carpool.ride.share.domain;

abstract class SocialVerificationValue extends SocialVerification {
  SocialVerificationValue(Type type, Status status) {
    // type is checked before status, so if both are null the exception names type.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
  }
  
  private final Type type;
  private final Status status;

  @Override
  public Type getType() {
    return type;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares via getType and getStatus, so another SocialVerification class holding the same
    // pair counts as equal.
    if (o instanceof SocialVerification) {
      SocialVerification that = (SocialVerification) o;
      return (this.type.equals(that.getType()))
           && (this.status.equals(that.getStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SocialVerification{"
         + "type=" + type + ", "
         + "status=" + status
        + "}";
  }
}
