/*
 * Parcelable selection of Long ids together with an exclusive flag.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class IdSelection implements Parcelable {

  public static IdSelection of(List<Long> ids, boolean exclusive) {
    // unmodifiableList wraps the list rather than copying it, so later changes to the caller's
    // list show through, and a null list throws NullPointerException here.
    return new ListResult(Collections.unmodifiableList(ids), exclusive);
  }

  public abstract List<Long> ids();

  public abstract boolean exclusive();

}
