/*
 * Contract for the review list: the outer interface takes item actions from the screen, and the
 * nested ReviewPresenter is what the presenter calls back to hide loading and remove rows.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.ui.plate.PlateListPresenter;

public interface ReviewView extends PlateListPresenter<ProfileInfo> {

  void acceptReview(ProfileInfo info);

  void declineReview(ProfileInfo info);

  interface ReviewPresenter extends PlateListPresenter.PlateListView<ProfileInfo> {

    void hideLoading();

    /**
     * position is the index the item had before it was removed.
     */
    void onItemRemoved(int position);
  }
}
