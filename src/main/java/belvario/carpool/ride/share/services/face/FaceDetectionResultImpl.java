/*
 * Value class behind FaceDetectionResult that stores the operational flag and the faces, and bases
 * equality, hashing and text on both.
 */
package belvario.carpool.ride.share.services.face;

import android.util.SparseArray;

final class FaceDetectionResultImpl extends FaceDetection.FaceDetectionResult {

	private final boolean operational;
	private final SparseArray<FaceScore> faces;

	FaceDetectionResultImpl(boolean operational, SparseArray<FaceScore> faces) {
		this.operational = operational;
		// Null faces are rejected up front, so equals, hashCode and toString never meet a null
		// array.
		if (faces == null) {
			throw new NullPointerException("Null faces");
		}
		this.faces = faces;
	}

	@Override
	public SparseArray<FaceScore> getFaces() {
		return faces;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof FaceDetection.FaceDetectionResult) {
			FaceDetection.FaceDetectionResult that = (FaceDetection.FaceDetectionResult) o;
			// Any FaceDetectionResult implementation can compare equal, since the other side is
			// read only through its getters.
			return ((this.operational == that.isOperational()))
					&& sameFaces(this.faces, that.getFaces());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Mixes the flag (1231 for true, 1237 for false) and the faces hash with the multiplier
		// 1000003, so equal results hash alike.
		int h = 1;
		h *= 1000003;
		h ^= operational ? 1231 : 1237;
		h *= 1000003;
		h ^= facesHash(faces);
		return h;
	}

	// SparseArray has no content equality before API 31, so keys and scores are compared in order.
	private static boolean sameFaces(SparseArray<FaceScore> a, SparseArray<FaceScore> b) {
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			if (a.keyAt(i) != b.keyAt(i) || !a.valueAt(i).equals(b.valueAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Folds each key and its score's hash in index order, matching sameFaces. An empty array gives
	 * 0, and a single entry with key 0 gives just its score's hash: 31*(31*0+0)+s = s.
	 */
	private static int facesHash(SparseArray<FaceScore> a) {
		int h = 0;
		for (int i = 0; i < a.size(); i++) {
			h = 31 * (31 * h + a.keyAt(i)) + a.valueAt(i).hashCode();
		}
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
