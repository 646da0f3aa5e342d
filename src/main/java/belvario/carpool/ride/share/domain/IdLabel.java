/*
 * Immutable id/title string pair, where of() takes the id first and the title second, the reverse
 * of the accessor order.
 */
package belvario.carpool.ride.share.domain;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IdLabel {

  public static IdLabel of(String id, String title) {
    return new ComplainTarget(id, title);
  }

  public abstract String title();

  public abstract String id();
}
