/*
 * Parcelable id/name pair where UNKNOWN holds id -1 and an empty name, toString() returns the
 * name, and ordering goes by name only.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SortOrder implements Parcelable, Comparable {

  public static final SortOrder UNKNOWN = of(-1L, "");

  public static SortOrder of(long id, String name) {
    return new NamedItem(id, name);
  }

  public abstract long id();

  public abstract String name();

  /**
   * Lower-cases both names before comparing, so "Asc" and "asc" compare equal whatever their ids.
   * A non-SortOrder passed to compareTo throws ClassCastException.
   */
  public int compareByName(SortOrder byName) {
    return name().toLowerCase().compareTo(byName.name().toLowerCase());
  }

  @Override
  public int compareTo(Object other) {
    return compareByName((SortOrder) other);
  }

  @Override
  public String toString() {
    return name();
  }
}
