/*
 * Defines a detector that turns one bitmap into a result: whether the detector could run, plus
 * scored faces keyed by int.
 */
package belvario.carpool.ride.share.services.face;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.auto.value.AutoValue;

public interface FaceDetection {

	@AutoValue
	abstract class FaceDetectionResult {

		public static FaceDetectionResult create(boolean operational, SparseArray<FaceScore> faces) {
			// The array is cloned as a shallow copy, so later changes to the caller's array don't
			// alter the result. A null array throws here.
			return new FaceDetectionResultImpl(operational, faces.clone());
		}

		public abstract boolean isOperational();

		public abstract SparseArray<FaceScore> getFaces();
	}

	FaceDetectionResult detect(Bitmap frame);
}
