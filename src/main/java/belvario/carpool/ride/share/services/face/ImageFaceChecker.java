package belvario.carpool.ride.share.services.face;

/**
 * Checks lazily, through a Single, whether the photo at a path contains a face.
 */
public interface ImageFaceChecker {

	rx.Single<Boolean> checkFace(String photoPath);
}
