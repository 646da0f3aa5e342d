/*
 * Value class behind FaceScore that compares and hashes by the exact bit pattern of its precision.
 */
package belvario.carpool.ride.share.services.face;

final class FaceScoreImpl extends FaceScore {

	private final double precision;

	FaceScoreImpl(double precision) {
		this.precision = precision;
	}

	@Override
	public double getPrecision() {
		return precision;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof FaceScore) {
			FaceScore that = (FaceScore) o;
			// Comparing bit patterns makes NaN equal to NaN and keeps 0.0 apart from -0.0, unlike
			// ==.
			return ((Double.doubleToLongBits(this.precision) == Double.doubleToLongBits(that.getPrecision())));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// The compound xor narrows the folded long to its low 32 bits. For 1.0 that is 0x3FF00000,
		// giving h = 1000003 ^ 0x3FF00000 = 1073693251.
		h ^= (Double.doubleToLongBits(precision) >>> 32) ^ Double.doubleToLongBits(precision);
		return h;
	}

	@Override
	public String toString() {
		return "Face{"
				+ "precision=" + precision
				+ "}";
	}
}
