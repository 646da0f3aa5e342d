package belvario.carpool.ride.share.interactor.createtrip;

import rx.Observable;

/**
 * Ride title interactor
 */
public interface TripTitleInteractor {

    /**
     * Result of a title check. The implementation in this package sets maxLength to 0 when valid
     * and to the limit otherwise, so read it only when isValid() is false.
     */
    class ValidationResult {
        final boolean valid;
        final int maxLength;

        public ValidationResult(boolean valid, int maxLength) {
            this.valid = valid;
            this.maxLength = maxLength;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public boolean isValid() {
            return valid;
        }
    }

    /**
     * Save the ride title
     * @param title ride title
     * @return completable
     */
    rx.Completable saveTitle(String title);

    /**
     * Get the current ride title
     */
    Observable<String> getTitle();

    /**
     * Submit the saved title as a trip offer
     */
    rx.Completable submitTitle();

    /**
     * Return the maximum title length
     */
    rx.Single<Integer> getMaxTitleLength();

    /**
     * Validate the saved title
     * @return result of title validation
     */
    rx.Single<ValidationResult> validateTitle();
}
