/*
 * Contract between the passport intro screen and its presenter. The presenter handles closing, the
 * agreement checkbox and link, and submission. PassportView adds intro, keyboard, scroll and
 * continue-button control to ProfileView.
 */
package belvario.carpool.ride.share.ui.profile.verification.intro;

import belvario.carpool.ride.share.ui.profile.ProfileContract;

public interface PassportPresenter extends ProfileContract {

  void close();

  void setAgreementChecked(boolean checked);

  void openAgreementLink(String url);

  void submitVerification();

  interface PassportView extends ProfileView {

    void showIntro(IntroConfig introConfig);

    void hideKeyboard();

    void scrollToTop();

    void setContinueEnabled(boolean enabled);

  }

}
