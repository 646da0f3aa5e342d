/*
 * Value base for SortKey holding an id and a non-null name. It equals any SortKey whose id and
 * name match, whatever its concrete class.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class NamedEntityBase extends SortKey {

  private final long id;
  private final String name;

  NamedEntityBase(long id, String name) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override public long id() {
    return id;
  }

  @Override public String name() {
    return name;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SortKey) {
      SortKey that = (SortKey) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its two halves. For id 4294967296 (1L << 32) this
    // gives 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }
}
