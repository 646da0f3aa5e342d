/*
 * Value base for Count holding one int, equal to any Count with the same value(). For value 5 the
 * hash is 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
 */
package belvario.carpool.ride.share.domain;

/**
 * Auto-generated immutable class.
 */
abstract class CountValueBase extends Count {

  private final int value;

  CountValueBase(int value) {
    this.value = value;
  }

  @Override public int value() {
    return value;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Count) {
      Count that = (Count) o;
      return this.value == that.value();
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= value;
    return h;
  }
}
