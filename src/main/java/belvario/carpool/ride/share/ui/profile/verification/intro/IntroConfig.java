/*
 * Immutable holder of three string resource ids that PassportFragment.showIntro reads to fill the
 * toolbar title, the user-info text and the process explanation.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

public class IntroConfig {

  private final int titleRes;
  private final int userInfoRes;
  private final int explanationRes;

  public IntroConfig(int titleRes, int userInfoRes, int explanationRes) {
    this.titleRes = titleRes;
    this.userInfoRes = userInfoRes;
    this.explanationRes = explanationRes;
  }

  public int getTitleRes() {
    return titleRes;
  }

  public int getUserInfoRes() {
    return userInfoRes;
  }

  public int getExplanationRes() {
    return explanationRes;
  }

}
