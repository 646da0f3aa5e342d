/*
 * Immutable triple of strings type, promoType and promoSubtype, presented through the PersonName
 * accessors. getType returns type, getGivenName returns promoType and getFamilyName returns
 * promoSubtype. The constructor throws a NullPointerException naming the field for any null
 * argument, so equals, hashCode and toString dereference all three without checks.
 */
package belvario.carpool.ride.share.domain;

abstract class PushMessageValue extends PersonName {
  PushMessageValue(String type, String promoType, String promoSubtype) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (promoType == null) {
      throw new NullPointerException("Null promoType");
    }
    this.promoType = promoType;
    if (promoSubtype == null) {
      throw new NullPointerException("Null promoSubtype");
    }
    this.promoSubtype = promoSubtype;
  }
  
  private final String type;
  private final String promoType;
  private final String promoSubtype;

  /**
   * promoSubtype is what callers see as the family name, and equals compares it against the other
   * object's getFamilyName.
   */
  @Override
  public String getFamilyName() {
    return promoSubtype;
  }

  @Override
  public String getGivenName() {
    return promoType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PersonName is accepted, so objects of different classes are equal when the three getter
    // results match pairwise.
    if (o instanceof PersonName) {
      PersonName that = (PersonName) o;
      return (this.type.equals(that.getType()))
           && (this.promoType.equals(that.getGivenName()))
           && (this.promoSubtype.equals(that.getFamilyName()));
    }
    return false;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= promoType.hashCode();
    h *= 1000003;
    h ^= promoSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The printed label is PushMessage, not the PersonName type the value is compared as.
    return "PushMessage{"
         + "type=" + type + ", "
         + "promoType=" + promoType + ", "
         + "promoSubtype=" + promoSubtype
        + "}";
  }
}
