/*
 * Acts on one review item; QuestionCallback handles items that need a question first.
 */
package belvario.carpool.ride.share.ui.review;

import belvario.carpool.ride.share.domain.ProfileInfo;

public interface ReviewActionHandler {

  void handle(ProfileInfo review);

  interface QuestionCallback {

    void onQuestion(ProfileInfo profileInfo);
  }
}
