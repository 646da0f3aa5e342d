package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.ui.profile.widgets.ProfileEditViewExtended;

/**
 * The Builder takes the view through setView, then build() yields the component whose inject fills
 * that view.
 */
public interface ProfileEditViewExtendedComponent {
  void inject(ProfileEditViewExtended view);

  interface Builder {
    Builder setView(ProfileEditViewExtended view);

    ProfileEditViewExtendedComponent build();
  }
}
