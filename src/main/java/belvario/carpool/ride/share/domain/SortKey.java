/*
 * Parcelable id/name pair that sorts and prints by name, with UNKNOWN (id -1, empty name) as its
 * placeholder.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SortKey implements Parcelable, Comparable {

  public static final SortKey UNKNOWN = of(-1L, "");

  public static SortKey of(long id, String name) {
    return new NamedEntity(id, name);
  }

  public abstract long id();

  public abstract String name();


  /**
   * Lower-cases both names in the default locale and ignores ids, so UNKNOWN's empty name sorts
   * before any non-empty name. A non-SortKey passed to compareTo throws ClassCastException.
   */
  public int compareByName(SortKey byName) {
    return name().toLowerCase().compareTo(byName.name().toLowerCase());
  }

  @Override
  public int compareTo(Object other) {
    return compareByName((SortKey) other);
  }

  @Override
  public String toString() {
    return name();
  }
}
