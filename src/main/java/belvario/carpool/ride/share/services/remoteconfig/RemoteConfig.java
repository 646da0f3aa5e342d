/*
 * Aggregate entry point through which callers reach thirty configuration sections, each returned
 * as its own typed provider. The interface only hands out providers; reading and parsing happen
 * inside them. Some types repeat, with two ActionDialogTextProvider accessors and three HostConfig
 * accessors, so callers choose among them by method, not by type.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface RemoteConfig {
  GeoPermissionConfig getAppConfig();
  FaceDetectionProvider getFaceDetectionProvider();
  ExperimentConfig getExperimentConfig();

  ProfileConfig getPhoneConfig();
  NetworkConfig getProfileConfig();
  TripCreateConfigProvider getTripCreateConfig();
  InsuranceConfig getRideConfig();
  TripShareConfig getPaymentConfig();
  SearchSubscriptionConfig getSearchConfig();
  ReturnTripConfig getMapConfig();
  TripInfoConfigProvider getTripInfoConfig();
  BookingTextProvider getBookingTextProvider();
  ActionDialogTextProvider getActionDialogTextProvider();
  ActionDialogTextProvider getSecondActionDialogTextProvider();

  ExperimentFlags getConfigData();
  SocialProvidersConfig getSocialConfig();
  SocialAuthScreenConfig getChatConfig();
  RatePassConfig getSupportConfig();
  TimingConfig getAppRateConfig();

  HostConfig getFeatureConfig();
  HostConfig getSecondFeatureConfig();
  HostConfig getThirdFeatureConfig();

  VerificationDialogsProvider getVerificationDialogs();
  RequestThresholdsProvider getRequestThresholds();
  MeetPointsConfig getCarConfig();
  ReviewConfig getNotificationConfig();
  SuggestionDelayConfig getReviewConfig();

  PerformanceMonitoringProvider getPerformanceMonitoring();
  PhoneVerificationConfigProvider getPhoneVerificationConfig();
  PromiseAlertConfig getVerificationConfig();
}
