package belvario.carpool.ride.share.services.face;

import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.util.SparseArray;

/**
 * Face detection with the platform's android.media.FaceDetector, used when the Play Services
 * detector is not operational. The platform detector needs an RGB_565 bitmap of even width; each
 * face it finds is scored by its confidence.
 */
class FallbackFaceDetector implements FaceDetection {

	private static final int MAX_FACES = 5;

	@Override
	public FaceDetectionResult detect(Bitmap frame) {
		SparseArray<FaceScore> faces = new SparseArray<>();
		if (frame == null) {
			return FaceDetectionResult.create(false, faces);
		}
		Bitmap bitmap = prepare(frame);
		FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
		int count;
		try {
			FaceDetector detector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACES);
			count = detector.findFaces(bitmap, found);
		} catch (LinkageError | RuntimeException e) {
			// The platform detector is native code; where it cannot run it is reported as not
			// operational.
			return FaceDetectionResult.create(false, faces);
		}
		for (int i = 0; i < count; i++) {
			FaceDetector.Face face = found[i];
			if (face != null && face.confidence() >= FaceDetector.Face.CONFIDENCE_THRESHOLD) {
				faces.append(faces.size(), FaceScore.of(face.confidence()));
			}
		}
		return FaceDetectionResult.create(true, faces);
	}

	// Converts to RGB_565 and trims the width to an even number, as the platform detector requires.
	private Bitmap prepare(Bitmap frame) {
		int width = frame.getWidth() - (frame.getWidth() % 2);
		Bitmap bitmap = frame;
		if (width != frame.getWidth()) {
			bitmap = Bitmap.createBitmap(frame, 0, 0, width, frame.getHeight());
		}
		if (bitmap.getConfig() != Bitmap.Config.RGB_565) {
			bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
		}
		return bitmap;
	}
}
