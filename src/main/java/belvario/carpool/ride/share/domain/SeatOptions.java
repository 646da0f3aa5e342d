/*
 * Parcelable seat configuration made of an enabled switch, a recurring switch and a minimum and
 * maximum count, built through the concrete ImagePickConfig builder.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SeatOptions implements Parcelable {

  /**
   * Built once at class load from the builder presets: disabled, not recurring, and min and max
   * both 1.
   */
  public static final SeatOptions DEFAULT = SeatOptions.builder().build();

  /**
   * All four properties are preset, so build() needs no further calls, and the two counts start
   * equal at 1.
   */
  public static SeatOptionsBuilder builder() {
    return new ImagePickConfig.Builder()
          .enabled(false)
          .recurring(false)
          .minCount(1)
          .maxCount(1);
  }

  public abstract boolean enabled();

  public abstract boolean recurring();

  public abstract int minCount();

  public abstract int maxCount();

  @AutoValue.Builder
  public static abstract class SeatOptionsBuilder {

    public abstract SeatOptionsBuilder enabled(boolean enabled);

    public abstract SeatOptionsBuilder recurring(boolean recurring);

    public abstract SeatOptionsBuilder minCount(int min);

    public abstract SeatOptionsBuilder maxCount(int max);

    public abstract SeatOptions build();
  }
}
