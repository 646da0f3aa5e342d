/*
 * Parcelable triple of a long sequence, an int level and a Price, made through the of factory in
 * that argument order.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LevelPrice implements Parcelable {
    public abstract long getSequence();

    public abstract int getLevel();

    public abstract Price getPrice();

    public static LevelPrice of(long sequence, int level, Price price) {
        return new PriceQuote(sequence, level, price);
    }
}
