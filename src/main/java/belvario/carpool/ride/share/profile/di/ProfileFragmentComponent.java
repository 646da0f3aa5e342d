/*
 * Component of the profile fragment: it injects ProfileFragment and exposes analytics, error
 * handling, a router and a builder for the ride confirm view component, on top of the bank card,
 * dialog, permission and builder-source bindings it inherits.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.di.verification.ComponentBuilderSource;
import belvario.carpool.ride.share.di.bankcard.BankCardParentComponent;
import belvario.carpool.ride.share.dialog.component.DialogComponentProvider;
import belvario.carpool.ride.share.permissions.module.PermissionsComponentProvider;
import belvario.carpool.ride.share.di.ride.RideConfirmViewComponent;
import belvario.carpool.ride.share.domain.ProfileAction;
import belvario.carpool.ride.share.exceptions.ErrorComponent;
import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.ProfileEventFactory;
import belvario.carpool.ride.share.ui.profile.ProfileFragment;

public interface ProfileFragmentComponent extends BankCardParentComponent, DialogComponentProvider, PermissionsComponentProvider, ComponentBuilderSource {
  /**
   * Exposes the RideConfirmViewComponent builder, so that view's component can be built from this
   * one.
   */
  RideConfirmViewComponent.RideConfirmViewComponentBuilder getTripRepository();

  AnalyticsTracker analytics();

  ProfileEventFactory analyticsFactory();

  ExceptionHandler exceptionHandler();

  ErrorComponent getErrorHandler();

  Router profileRepository();


  void inject(ProfileFragment view);

  /**
   * The view, user id and action are set on this builder through chained calls, and then build
   * produces the component.
   */
  interface ProfileComponentBuilder {
    ProfileFragmentComponent.ProfileComponentBuilder setView(ProfileFragment view);

    ProfileFragmentComponent.ProfileComponentBuilder setUserId(long userId);

    ProfileFragmentComponent.ProfileComponentBuilder setAction(ProfileAction action);

    ProfileFragmentComponent build();
  }
}
