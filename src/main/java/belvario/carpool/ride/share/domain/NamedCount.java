/*
 * Parcelable name with an integer rank whose natural order goes by name alone.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NamedCount implements Parcelable, Comparable {

  public static NamedCount of(String name, int count) {
    return new NameCount(name, count);
  }

  public abstract String name();

  public abstract int rank();

  /**
   * Lower-cases both names in the default locale before comparing, so "bob" and "Bob" compare
   * equal and rank plays no part.
   */
  public int compareByName(NamedCount byName) {
    return name().toLowerCase().compareTo((byName).name().toLowerCase());
  }

  @Override
  public int compareTo(Object other) {
    return compareByName((NamedCount) other);
  }
}
