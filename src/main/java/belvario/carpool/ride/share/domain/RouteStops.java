/*
 * Immutable, Parcelable wrapper around a list of LevelPrice stops, created by of(). EMPTY wraps an
 * empty list.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue public abstract class RouteStops implements Parcelable {

  public static RouteStops of(List<LevelPrice> stops) {
    return new PriceList(stops);
  }

  public abstract List<LevelPrice> getStops();

  public static RouteStops EMPTY = of(Collections.<LevelPrice>emptyList());
}
