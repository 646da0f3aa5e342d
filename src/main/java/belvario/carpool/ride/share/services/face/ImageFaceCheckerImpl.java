/*
 * Decides whether a photo file shows a face by decoding it and asking an ordered chain of
 * detectors, Play services first and a fallback second. The first detector that reports itself
 * operational settles the answer. Each true or false outcome is sent to the tracker with a
 * precision, and checkFace defers all of this until subscription.
 */
package belvario.carpool.ride.share.services.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;

import java.io.File;
import java.io.FileInputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class ImageFaceCheckerImpl implements ImageFaceChecker {

	private final List<FaceDetection> detectors;
	private final AnalyticsTracker tracker;
	private final PhotoRecognitionFactory resultFactory;

	public ImageFaceCheckerImpl(Context context, AnalyticsTracker tracker, PhotoRecognitionFactory resultFactory) {
		this.detectors = new ArrayList<>();
		detectors.add(new GmsFaceDetector(context));
		detectors.add(new FallbackFaceDetector());
		this.tracker = tracker;
		this.resultFactory = resultFactory;
	}

	private Callable<Boolean> checkImage(final String photoPath) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				// photoPath must be an absolute file URI string. A malformed one throws from
				// URI.create, and a relative or non-file one throws from the File constructor,
				// failing the Single.
				File imgFile = new File(URI.create(photoPath));
				BitmapFactory.Options bfo = new BitmapFactory.Options();
				// RGB_565 stores two bytes per pixel instead of four, halving the decoded bitmap's
				// memory.
				bfo.inPreferredConfig = Bitmap.Config.RGB_565;
				FileInputStream imgStream = new FileInputStream(imgFile);
				Bitmap bm;
				try {
					bm = BitmapFactory.decodeStream(imgStream, null, bfo);
				} finally {
					// Closed in finally so the stream is released even when decoding throws.
					imgStream.close();
				}

				// the first operational detector decides
				for (FaceDetection detector : detectors) {
					FaceDetection.FaceDetectionResult detectionResult = detector.detect(bm);

					if (detectionResult.isOperational()) {

						// Only the face at index 0 is looked at. An operational result with no
						// faces, or with a first score of 0, ends the loop and falls through to
						// the false outcome.
						if (detectionResult.getFaces().size() > 0 &&
								detectionResult.getFaces().valueAt(0).getPrecision() > 0) {
							tracker.track(resultFactory.photoRecognized(true, detectionResult.getFaces().valueAt(0).getPrecision()));
							return true;
						}
						break;
					}
				}

				// Reached when no detector was operational or the first operational one found no
				// scoring face.
				tracker.track(resultFactory.photoRecognized(false, 0));
				return false;
			}
		};
	}

	@Override
	public rx.Single<Boolean> checkFace(final String photoPath) {
		// fromCallable defers the file read and detection until subscription and turns any thrown
		// exception into an error on the Single.
		return rx.Single.fromCallable(checkImage(photoPath));
	}
}
