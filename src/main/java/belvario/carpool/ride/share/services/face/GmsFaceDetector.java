/*
 * Runs the Play services vision face detector on one bitmap, building and releasing a fresh
 * detector on each call. When the detector is not operational, it returns an empty face set
 * flagged as not operational. Otherwise each non-null detected face becomes a score keyed by its
 * index in the returned array.
 */
package belvario.carpool.ride.share.services.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

public class GmsFaceDetector implements FaceDetection {

	private final Context context;

	/**
	 * Package-private, so only code in this package constructs it.
	 */
	GmsFaceDetector(Context context) {
		this.context = context;
	}

	@Override
	public FaceDetectionResult detect(Bitmap frame) {

		FaceDetector detector = new FaceDetector.Builder(context)
				.setTrackingEnabled(true)
				.build();
		SparseArray<FaceScore> faces = new SparseArray<>();
		// Read before detection and carried into the result, so a caller can tell "no faces" from
		// "could not run".
		boolean isOperational = detector.isOperational();

		try {
			if (isOperational) {
				final Frame visionFrame = new Frame.Builder().setBitmap(frame).build();
				final SparseArray<Face> faceSparseArray = detector.detect(visionFrame);
				for (int i = 0; i < faceSparseArray.size(); i++) {
					final Face face = faceSparseArray.valueAt(i);
					if (face != null) {
						// every detected face gets full precision
						FaceScore score = FaceScore.of(1d);
						// Keys are loop indexes, appended in rising order. Skipped null entries
						// leave gaps, e.g. keys 0 and 2 when index 1 is null.
						faces.append(i, score);
					}
				}
			}
		} finally {
			// Released in finally, so the detector is freed even when building the frame or
			// detecting throws.
			detector.release();
		}
		return FaceDetectionResult.create(isOperational, faces);
	}
}
