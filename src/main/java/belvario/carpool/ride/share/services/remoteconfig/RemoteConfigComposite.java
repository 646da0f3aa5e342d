/*
 * Implements the aggregate config by pure delegation: every accessor but one forwards to the main
 * provider, and the experiment flags accessor forwards to the base flags provider. Nothing is
 * cached or wrapped, so each call returns whatever the underlying provider returns at that moment.
 * The pairing between this class's method names and the provider's method names does not follow
 * the names; it is fixed only by the bodies below, so any change must be checked against the
 * bodies.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public class RemoteConfigComposite implements RemoteConfig {
  /**
   * Sole source for getConfigData; no other accessor reads it.
   */
  private final ExperimentFlagsProvider baseConfigData;
  /**
   * Backs every accessor except getConfigData.
   */
  private final RemoteConfigProvider mainConfig;

  public RemoteConfigComposite(
      ExperimentFlagsProvider baseConfigData,
      RemoteConfigProvider mainConfig
  ) {
    this.baseConfigData = baseConfigData;
    this.mainConfig = mainConfig;
  }

  @Override
  public GeoPermissionConfig getAppConfig() {
    return mainConfig.getGeoPermissionConfig();
  }

  @Override
  public FaceDetectionProvider getFaceDetectionProvider() {
    return mainConfig.getRouteConfig();
  }

  @Override
  public ExperimentConfig getExperimentConfig() {
    return mainConfig.getProfileSuggestConfig();
  }

  @Override
  public ProfileConfig getPhoneConfig() {
    return mainConfig.getProfileConfig();
  }

  @Override
  public NetworkConfig getProfileConfig() {
    return mainConfig.getNetworkConfig();
  }

  @Override
  public TripCreateConfigProvider getTripCreateConfig() {
    return mainConfig.getCarpoolConfig();
  }

  @Override
  public InsuranceConfig getRideConfig() {
    return mainConfig.getPassengerConfig();
  }

  @Override
  public TripShareConfig getPaymentConfig() {
    return mainConfig.getTripShareConfig();
  }

  @Override
  public SearchSubscriptionConfig getSearchConfig() {
    return mainConfig.getSearchSubscriptionConfig();
  }

  @Override
  public ReturnTripConfig getMapConfig() {
    return mainConfig.getReturnTripConfig();
  }

  @Override
  public TripInfoConfigProvider getTripInfoConfig() {
    return mainConfig.getTripInfoConfig();
  }

  @Override
  public BookingTextProvider getBookingTextProvider() {
    return mainConfig.getDriverConfig();
  }

  @Override
  public ActionDialogTextProvider getActionDialogTextProvider() {
    return mainConfig.getRouteConfigA();
  }

  @Override
  public ActionDialogTextProvider getSecondActionDialogTextProvider() {
    return mainConfig.getRouteConfigB();
  }

  @Override
  public ExperimentFlags getConfigData() {
    return baseConfigData.getExperimentFlags();
  }

  @Override
  public SocialProvidersConfig getSocialConfig() {
    return mainConfig.getSocialProvidersConfig();
  }

  @Override
  public SocialAuthScreenConfig getChatConfig() {
    return mainConfig.getSocialAuthScreenConfig();
  }

  @Override
  public RatePassConfig getSupportConfig() {
    return mainConfig.getRatePassConfig();
  }

  @Override
  public TimingConfig getAppRateConfig() {
    return mainConfig.getTimingConfig();
  }

  @Override
  public HostConfig getFeatureConfig() {
    return mainConfig.getHostConfigA();
  }

  @Override
  public HostConfig getSecondFeatureConfig() {
    return mainConfig.getHostConfigB();
  }

  @Override
  public HostConfig getThirdFeatureConfig() {
    return mainConfig.getHostConfigC();
  }

  @Override
  public VerificationDialogsProvider getVerificationDialogs() {
    return mainConfig.getMeetPointsMapConfig();
  }

  @Override
  public RequestThresholdsProvider getRequestThresholds() {
    return mainConfig.getShareConfig();
  }

  @Override
  public MeetPointsConfig getCarConfig() {
    return mainConfig.getMeetPointsConfig();
  }

  @Override
  public ReviewConfig getNotificationConfig() {
    return mainConfig.getReviewConfig();
  }

  @Override
  public SuggestionDelayConfig getReviewConfig() {
    return mainConfig.getSuggestionDelayConfig();
  }

  @Override
  public PerformanceMonitoringProvider getPerformanceMonitoring() {
    return mainConfig.getReviewPromptConfig();
  }

  @Override
  public PhoneVerificationConfigProvider getPhoneVerificationConfig() {
    return mainConfig.getPhoneVerificationConfig();
  }

  @Override
  public PromiseAlertConfig getVerificationConfig() {
    return mainConfig.getPromiseAlertConfig();
  }
}
