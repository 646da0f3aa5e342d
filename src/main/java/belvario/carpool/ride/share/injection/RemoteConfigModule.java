/*
 * Exposes parts of one RemoteConfig as separate injectable types: every method but
 * provideExperimentFlagsProvider takes a RemoteConfig and returns one of its getters unchanged,
 * with no logic, caching or null handling. provideExperimentFlagsProvider ignores RemoteConfig and
 * builds an ExperimentFlagsProviderImpl around the application. The methods are package-private
 * and are reached through factories in this package, such as ConfigAccessorFactory,
 * FeatureFlagFactory, PricingConfigFactory, TimeoutConfigFactory, TripInfoConfigFactory,
 * VehicleConfigFactory and RemoteConfigAppFactory, which add the non-null check.
 */
package belvario.carpool.ride.share.injection;

import belvario.carpool.ride.share.BelvaRioApplication;
import belvario.carpool.ride.share.services.remoteconfig.BookingTextProvider;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentConfig;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlags;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlagsProvider;
import belvario.carpool.ride.share.services.remoteconfig.ExperimentFlagsProviderImpl;
import belvario.carpool.ride.share.services.remoteconfig.InsuranceConfig;
import belvario.carpool.ride.share.services.remoteconfig.MeetPointsConfig;
import belvario.carpool.ride.share.services.remoteconfig.NetworkConfig;
import belvario.carpool.ride.share.services.remoteconfig.PromiseAlertConfig;
import belvario.carpool.ride.share.services.remoteconfig.ProfileConfig;
import belvario.carpool.ride.share.services.remoteconfig.RatePassConfig;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.RequestThresholdsProvider;
import belvario.carpool.ride.share.services.remoteconfig.ReturnTripConfig;
import belvario.carpool.ride.share.services.remoteconfig.ReviewConfig;
import belvario.carpool.ride.share.services.remoteconfig.SearchSubscriptionConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialAuthScreenConfig;
import belvario.carpool.ride.share.services.remoteconfig.SocialProvidersConfig;
import belvario.carpool.ride.share.services.remoteconfig.SuggestionDelayConfig;
import belvario.carpool.ride.share.services.remoteconfig.TimingConfig;
import belvario.carpool.ride.share.services.remoteconfig.TripCreateConfigProvider;
import belvario.carpool.ride.share.services.remoteconfig.TripInfoConfigProvider;
import belvario.carpool.ride.share.services.remoteconfig.TripShareConfig;

/**
 * The class has no fields, so one instance can serve every factory that receives it, and each
 * method's result depends only on its argument.
 */
public class RemoteConfigModule {

  /**
   * Each parameter receives an already resolved RemoteConfig, because the calling factory performs
   * Provider.get() first. ConfigAccessorFactory uses this method and rejects a null result with
   * its checkNotNull.
   */
  TripCreateConfigProvider provideTripCreateConfigProvider(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getTripCreateConfig();
  }

  ReturnTripConfig provideReturnTripConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getMapConfig();
  }

  TripShareConfig provideTripShareConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getPaymentConfig();
  }

  MeetPointsConfig provideMeetPointsConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getCarConfig();
  }

  /**
   * TimeoutConfigFactory uses this method and wraps the ExperimentFlags in a non-null check.
   */
  ExperimentFlags provideExperimentFlags(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getConfigData();
  }

  /**
   * FeatureFlagFactory uses this method and rejects a null BookingTextProvider.
   */
  BookingTextProvider provideBookingTextProvider(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getBookingTextProvider();
  }

  RequestThresholdsProvider provideRequestThresholdsProvider(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getRequestThresholds();
  }

  TripInfoConfigProvider provideTripInfoConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getTripInfoConfig();
  }

  /**
   * VehicleConfigFactory uses this method and rejects a null InsuranceConfig.
   */
  InsuranceConfig provideInsuranceConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getRideConfig();
  }

  ReviewConfig provideReviewConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getNotificationConfig();
  }

  SocialProvidersConfig provideSocialProvidersConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getSocialConfig();
  }

  /**
   * This binding is the only one here that does not read RemoteConfig: RemoteConfigAppFactory
   * passes in the application, and a new ExperimentFlagsProviderImpl is built on every call, so no
   * instance is shared unless the caller scopes it.
   */
  ExperimentFlagsProvider provideExperimentFlagsProvider(BelvaRioApplication application) {
    return new ExperimentFlagsProviderImpl(application);
  }

  SocialAuthScreenConfig provideSocialAuthScreenConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getChatConfig();
  }

  SuggestionDelayConfig provideSuggestionDelayConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getReviewConfig();
  }

  /**
   * TripInfoConfigFactory uses this method and returns the TimingConfig after a non-null check.
   */
  TimingConfig provideTimingConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getAppRateConfig();
  }

  SearchSubscriptionConfig provideSearchSubscriptionConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getSearchConfig();
  }

  /**
   * PricingConfigFactory uses this method and returns the result after a non-null check.
   */
  ExperimentConfig provideExperimentConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getExperimentConfig();
  }

  NetworkConfig provideNetworkConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getProfileConfig();
  }

  PromiseAlertConfig providePromiseAlertConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getVerificationConfig();
  }

  RatePassConfig provideRatePassConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getSupportConfig();
  }

  ProfileConfig provideProfileConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getPhoneConfig();
  }
}
