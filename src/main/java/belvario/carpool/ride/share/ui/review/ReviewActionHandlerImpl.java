/*
 * Routes a review item by its finish status: QUESTION goes to the callback, while REVIEW and
 * REASONS go to their screens.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.domain.ProfileInfo;
import belvario.carpool.ride.share.domain.ReviewInfo;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.navigation.Screens;

public class ReviewActionHandlerImpl implements ReviewActionHandler {

  private final ReviewActionHandler.QuestionCallback questionCallback;

  private final Router router;

  ReviewActionHandlerImpl(ReviewActionHandler.QuestionCallback questionCallback, Router router) {
    this.questionCallback = questionCallback;
    this.router = router;
  }

  @Override
  public void handle(ProfileInfo review) {
    ReviewInfo reviewInfo = review.reviewInfo();

    // Only QUESTION returns early; REVIEW, REASONS and any other status reach router.exit below.
    switch (reviewInfo.getFinishStatus()) {
      case QUESTION:
        questionCallback.onQuestion(review);
        return;
      case REVIEW:
        router.navigateTo(
            Screens.addReviewScreen(review.createdAt(), reviewInfo.getReviewStatus()));
        break;
      case REASONS:
        router.navigateTo(
            Screens.rideDeclinedReasonScreen(review.createdAt(), reviewInfo));
        break;
      default:
        break;
    }

    // Runs after navigation for REVIEW and REASONS, and on its own for any other status.
    router.exit();
  }
}
