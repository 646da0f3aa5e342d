package belvario.carpool.ride.share.ui.search;

public final class PresenterInjector {
    // Assigns the presenter field of the fragment.
    public static void inject(TripSearchFragment recipient, SearchPresenter presenter) {
        // Must run before onCreateView, which calls the presenter.
        recipient.presenter = presenter;
    }
}
