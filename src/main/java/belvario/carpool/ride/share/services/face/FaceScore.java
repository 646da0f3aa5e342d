/*
 * Wraps one face's detection score as a double precision value, built through of.
 */
package belvario.carpool.ride.share.services.face;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FaceScore {

	public static FaceScore of(double precision) {
		return new FaceScoreImpl(precision);
	}

	public abstract double getPrecision();
}
