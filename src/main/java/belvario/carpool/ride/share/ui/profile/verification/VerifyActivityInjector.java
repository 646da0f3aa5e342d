package belvario.carpool.ride.share.ui.profile.verification;

/**
 * Sets VerifyActivity's package-private backHandler field on the given instance.
 */
public final class VerifyActivityInjector {
    public static void injectBackHandler(VerifyActivity instance, BackPressHandler handler) {
        instance.backHandler = handler;
    }

}
