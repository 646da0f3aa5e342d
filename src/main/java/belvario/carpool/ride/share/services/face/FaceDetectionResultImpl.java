package belvario.carpool.ride.share.services.face;

import android.util.SparseArray;

final class FaceDetectionResultImpl extends FaceDetection.FaceDetectionResult {

	private final boolean operational;
	private final SparseArray<FaceScore> faces;

	FaceDetectionResultImpl(boolean operational, SparseArray<FaceScore> faces) {
		this.operational = operational;
		// Only faces is checked, since a primitive boolean cannot be null.
		if (faces == null) {
			throw new NullPointerException("Null faces");
		}
		this.faces = faces;
	}

	@Override
	public SparseArray<FaceScore> getFaces() {
		// Returns the stored array itself, so changes made through it alter this result and its
		// hash.
		return faces;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof FaceDetection.FaceDetectionResult) {
			FaceDetection.FaceDetectionResult that = (FaceDetection.FaceDetectionResult) o;
			return ((this.operational == that.isOperational()))
					&& (this.faces.equals(that.getFaces()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		h ^= operational ? 1231 : 1237;
		h *= 1000003;
		h ^= faces.hashCode();
		return h;
	}

	@Override
	public boolean isOperational() {
		return operational;
	}

	@Override
	public String toString() {
		return "FaceDetectorResult{"
				+ "isOperational=" + operational + ", "
				+ "faces=" + faces
				+ "}";
	}
}
