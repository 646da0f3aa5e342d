/*
 * Dependency-injection factory held as one static instance; get() and newFragment() each build a
 * fresh LicenceFragmentFactory, so nothing is shared between callers.
 */
package belvario.carpool.ride.share.ui.profile.verification.licence;

public final class LicenceFragmentProvider implements dagger.internal.Factory {
    private static final LicenceFragmentProvider instance = new LicenceFragmentProvider();

    public static LicenceFragmentProvider getInstance() {
        return instance;
    }

    public LicenceFragmentFactory newFragment() {
        return new LicenceFragmentFactory();
    }

    @Override
    public Object get() {
        return newFragment();
    }
}
