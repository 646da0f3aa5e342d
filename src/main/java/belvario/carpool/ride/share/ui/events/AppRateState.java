/*
 * Lists the stages of the in-app rating prompt, each pairing a message string resource with
 * positive and negative button string resources that the getters hand back.
 */
package belvario.carpool.ride.share.ui.events;

import belvario.carpool.ride.share.R;

public enum AppRateState {
  /**
   * EMPTY holds -1 for all three ids instead of string resources.
   */
  EMPTY(-1, -1, -1),
  LIKE(R.string.event_app_like_message, R.string.event_app_like_yes, R.string.event_app_like_no),
  RATE(R.string.event_app_rate_message, R.string.yes, R.string.no),
  FEEDBACK(R.string.event_app_feedback_message, R.string.yes, R.string.no);

  private final int message;
  private final int positiveButton;
  private final int negativeButton;

  AppRateState(int message, int positiveButton, int negativeButton) {
    this.message = message;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  public int getMessage() {
    return message;
  }

  public int getPositiveButton() {
    return positiveButton;
  }

  public int getNegativeButton() {
    return negativeButton;
  }
}
