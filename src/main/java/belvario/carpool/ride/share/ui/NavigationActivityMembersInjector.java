package belvario.carpool.ride.share.ui;

/**
 * Writes the main screen's injected fields; NavigationComponent.inject calls it.
 */
public final class NavigationActivityMembersInjector {
    public static void injectPresenter(NavigationActivity instance, NavigationPresenter presenter) {
        instance.presenter = presenter;
    }
}
