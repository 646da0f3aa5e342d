/*
 * Contract between the declined-reason screen and its presenter: the outer interface holds the
 * actions the screen sends, and the nested one holds the callbacks the presenter makes back.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.base.Lifecycle;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.ReviewInfo;

import java.util.List;

public interface DeclinedReasonView extends Lifecycle {
    void submitReview(long userId, ReviewInfo reviewInfo, int selected, String text);

    void setRole(Profile.Role role);

    void onCancel();

    interface DeclinedReasonPresenter {
        void showLoading();

        void hideLoading();

        void close();

        /**
         * minLength is the minimum free-text length from remote config, passed along with the
         * reason texts.
         */
        void showReasons(List<String> reasons, long minLength);
    }
}
