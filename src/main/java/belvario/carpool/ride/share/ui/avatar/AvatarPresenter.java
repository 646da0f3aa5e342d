package belvario.carpool.ride.share.ui.avatar;

import belvario.carpool.ride.share.base.Lifecycle;

/**
 * Presenter of the full-size avatar viewer (route "avatar_viewer").
 */
public interface AvatarPresenter extends Lifecycle {

    void onBackClicked();

    /**
     * The viewer screen: shows one avatar image by its URL.
     */
    interface AvatarView {
        void showAvatar(String avatarUrl);
    }
}
