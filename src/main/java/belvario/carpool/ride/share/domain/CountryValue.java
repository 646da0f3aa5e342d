/*
 * Immutable pair of a name and an integer code, where rank() returns the code, with equality and
 * hashing defined against any NamedCount.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class CountryValue extends NamedCount  {

  private final String name;
  private final int code;

  CountryValue(
      String name,
      int code) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.code = code;
  }

  @Override public int rank() {
    return code;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two NamedCount objects are equal when their name() strings match and rank() equals this
    // code.
    if (o instanceof NamedCount) {
      NamedCount that = (NamedCount) o;
      return (this.name.equals(that.name()))
           && (this.code == that.rank());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // The int code is XORed in directly, with no folding needed.
    h ^= code;
    return h;
  }

  @Override public String name() {
    return name;
  }

  @Override public String toString() {
    return "Country{"
         + "name=" + name + ", "
         + "code=" + code
        + "}";
  }
}
