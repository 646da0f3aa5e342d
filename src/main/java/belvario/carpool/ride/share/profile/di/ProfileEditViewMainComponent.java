package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewMain;

/**
 * Same shape for ProfileEditViewMain: setView on the Builder, then build(), then inject the view.
 */
public interface ProfileEditViewMainComponent {
  void inject(ProfileEditViewMain view);

  interface Builder {
    Builder setView(ProfileEditViewMain view);

    ProfileEditViewMainComponent build();
  }
}
