/*
 * Immutable value of an id, a Type and a string value, with equality, hashing and text form
 * defined against any Contact. The constructor rejects a null type or value, so later methods
 * dereference both without checks.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class ContactValue extends Contact  {

  private final long id;
  private final Type type;
  private final String value;

  ContactValue(
      long id,
      Type type,
      String value) {
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override public long getId() {
    return id;
  }

  @Override public Type getType() {
    return type;
  }

  /**
   * Equal to any Contact, not just this class, when id, type and value all match through the
   * Contact accessors.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Contact) {
      Contact that = (Contact) o;
      return (this.id == that.getId())
           && (this.type.equals(that.getType()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  /**
   * Each field is mixed in by multiplying h by 1000003 and then XORing; the long id is first cut
   * to an int by XORing its high and low 32 bits.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

  @Override public String toString() {
    return "Contact{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "value=" + value
        + "}";
  }

  @Override public String value() {
    return value;
  }
}
