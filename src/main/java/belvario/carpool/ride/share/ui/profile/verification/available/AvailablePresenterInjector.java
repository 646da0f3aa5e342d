package belvario.carpool.ride.share.ui.profile.verification.available;

/**
 * Sets AvailableDialog's package-private presenter field on the given instance.
 */
public final class AvailablePresenterInjector {
    public static void injectPresenter(AvailableDialog instance, AvailablePresenter presenter) {
        instance.presenter = presenter;
    }

}
