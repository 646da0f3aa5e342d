package belvario.carpool.ride.share.ui.viewer;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.ui.viewer.model.ViewerViewModel;
import belvario.carpool.ride.share.ui.widgets.EmptyView;

import java.util.List;

/**
 * Contract for the trip viewers screen.
 */
public interface ViewersPresenter extends Lifecycle {

    /**
     * Leaves the screen. The fragment calls this for the toolbar home button.
     */
    void navigateBack();

    /**
     * Callback that fires when a viewer is selected.
     * @param viewerId The viewer's user ID.
     */
    void onViewerSelected(long viewerId);

    /**
     * Called on every fragment start with the trip id from the screen arguments.
     */
    void loadTrip(long tripId);

    /**
     * Triggered by pull-to-refresh.
     */
    void onRefresh();

    /**
     * An interface for interacting with UI.
     */
    interface ViewersView {
        void showLoading();

        void hideLoading();

        void showEmptyViewers();

        void showEmptyState(EmptyView.Type type);

        void showViewers(List<ViewerViewModel> viewers);

        void showViewersCount(int viewersCount);
    }
}
