/*
 * The contract between the review list screen and its presenter. The presenter receives paging and
 * lifecycle calls plus row clicks; the view adds load-more, empty-state and analytics callbacks on
 * top of ContentView.
 */
package belvario.carpool.ride.share.ui.profile;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.paging.PageListener;
import belvario.carpool.ride.share.ui.ContentView;

import java.util.List;

public interface ReviewPresenter extends PageListener, Lifecycle {

    void onReviewClicked(long reviewId);

    interface ReviewView extends ContentView<List<Review>> {
        void showLoadingMore();

        void showEmptyView();

        void trackReviewEvent(boolean isOwn);
    }
}
