/*
 * Parcelable from/to pair of DocumentStatus values, built by of() as the concrete
 * DocumentStatusPair.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StatusPair implements Parcelable {

  public static StatusPair of(DocumentStatus from, DocumentStatus to) {
    return new DocumentStatusPair(from, to);
  }

  public abstract DocumentStatus from();

  public abstract DocumentStatus to();

}
