/*
 * Presents one avatar whose URL is fixed at construction. onCreate passes the stored URL to the
 * view after the base presenter's own onCreate. onBackClicked only hands off to the router's back.
 */
package belvario.carpool.ride.share.ui.avatar;

import android.os.Bundle;

import belvario.carpool.ride.share.base.BasePresenter;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;

/**
 * Shows the avatar URL the screen was opened with; back leaves through the router.
 */
public class AvatarPresenterImpl extends BasePresenter implements AvatarPresenter {

    private final AvatarView view;
    private final String avatarUrl;
    private final Router router;

    public AvatarPresenterImpl(ExceptionHandler exceptionHandler, AvatarView view, String avatarUrl,
                               Router router) {
        super(exceptionHandler);
        this.view = view;
        this.avatarUrl = avatarUrl;
        this.router = router;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The URL goes to the view unchanged, so a screen opened without one passes null.
        view.showAvatar(avatarUrl);
    }

    @Override
    public void onBackClicked() {
        router.back();
    }
}
