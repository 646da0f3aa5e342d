/*
 * Groups access to remote settings: each getter returns a typed interface for one area, such as
 * geo permissions, profile, network or meeting points, and update is declared for refreshing the
 * values. Three getters return HostConfig and two return ActionDialogTextProvider, so callers must
 * choose by method name, not by type. Which host each HostConfig getter gives is up to the
 * implementation.
 */
package belvario.carpool.ride.share.services.remoteconfig;

public interface RemoteConfigProvider {

    GeoPermissionConfig getGeoPermissionConfig();

    FaceDetectionProvider getRouteConfig();

    ExperimentConfig getProfileSuggestConfig();

    ProfileConfig getProfileConfig();

    NetworkConfig getNetworkConfig();

    TripCreateConfigProvider getCarpoolConfig();

    InsuranceConfig getPassengerConfig();

    TripShareConfig getTripShareConfig();

    SearchSubscriptionConfig getSearchSubscriptionConfig();

    ReturnTripConfig getReturnTripConfig();

    TripInfoConfigProvider getTripInfoConfig();

    BookingTextProvider getDriverConfig();

    ActionDialogTextProvider getRouteConfigA();

    ActionDialogTextProvider getRouteConfigB();

    SocialProvidersConfig getSocialProvidersConfig();

    SocialAuthScreenConfig getSocialAuthScreenConfig();

    RatePassConfig getRatePassConfig();

    HostConfig getHostConfigA();

    HostConfig getHostConfigB();

    HostConfig getHostConfigC();

    VerificationDialogsProvider getMeetPointsMapConfig();

    RequestThresholdsProvider getShareConfig();

    MeetPointsConfig getMeetPointsConfig();

    ReviewConfig getReviewConfig();

    SuggestionDelayConfig getSuggestionDelayConfig();

    PerformanceMonitoringProvider getReviewPromptConfig();

    PhoneVerificationConfigProvider getPhoneVerificationConfig();

    PromiseAlertConfig getPromiseAlertConfig();

    TimingConfig getTimingConfig();

    void update();
}
