/*
 * Declares a lifecycle-aware view contract with one profile load call and a nested contract for
 * progress and empty-state display.
 */
package belvario.carpool.ride.share.ui.profile;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

interface ProfileBaseView extends Lifecycle {
    void loadProfile(long intExtra);

    interface ProfileStatusView {
        void showProgress();

        void hideProgress();

        void showEmptyState(EmptyView.Type topups);
    }
}
