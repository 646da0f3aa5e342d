package belvario.carpool.ride.share.ui.avatar;

/**
 * Assigns the activity's package-private presenter field. This must run before the activity uses it.
 */
public final class AvatarViewerActivityInjector {

    public static void injectPresenter(AvatarViewerActivity activity, AvatarPresenter presenter) {
        activity.presenter = presenter;
    }

}
