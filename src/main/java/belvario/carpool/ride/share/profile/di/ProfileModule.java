/*
 * Provides profile-screen analytics factories, mappers, bank card settings and remote config
 * values. Three of the analytics objects (PhotoRecognitionFactory, ProfileFactory and CardEvents)
 * receive the same R.string.profile_screen text from ResourceProvider, while the dialog event
 * factories receive the ResourceProvider itself together with a PROFILE origin.
 * provideProfileScreenState combines the phone, email and social-provider builders into one
 * CompositeSocialItemsSource. The last two methods hand on sections read from RemoteConfig.
 */
package belvario.carpool.ride.share.profile.di;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.services.analytics.factories.AddTooDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.BankCardEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.CardEvents;
import belvario.carpool.ride.share.services.analytics.factories.InfoDialogEventFactory;
import belvario.carpool.ride.share.services.analytics.factories.PhotoRecognitionFactory;
import belvario.carpool.ride.share.services.analytics.factories.ProfileFactory;
import belvario.carpool.ride.share.services.remoteconfig.FaceDetectionProvider;
import belvario.carpool.ride.share.services.remoteconfig.RemoteConfig;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;
import belvario.carpool.ride.share.services.resource.ResourceProvider;
import belvario.carpool.ride.share.ui.bankcard.BankCardConfig;
import belvario.carpool.ride.share.ui.profile.mapping.CompositeSocialItemsSource;
import belvario.carpool.ride.share.ui.profile.mapping.EmailItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.PhoneItemsBuilder;
import belvario.carpool.ride.share.ui.profile.mapping.LastActiveMapper;
import belvario.carpool.ride.share.ui.profile.mapping.SocialItemsSource;
import belvario.carpool.ride.share.ui.profile.mapping.SocialProviderItemsMapper;

public class ProfileModule {
  /**
   * This dialog factory keeps the ResourceProvider itself and is tagged with the PROFILE origin,
   * unlike the factories below that get one resolved string.
   */
  AddTooDialogEventFactory provideProfileAddTooDialogFactory(ResourceProvider resourceProvider) {
    return new AddTooDialogEventFactory(resourceProvider, AddTooDialogEventFactory.From.PROFILE);
  }

  LastActiveMapper provideProfileViewModelImpl(ResourceProvider resourceProvider) {
    return new LastActiveMapper(resourceProvider);
  }

  PhotoRecognitionFactory provideProfileEventFactory(ResourceProvider resourceProvider) {
    // The profile_screen string is resolved here, when the factory is built, so the factory
    // receives the text rather than the ResourceProvider.
    return new PhotoRecognitionFactory(resourceProvider.getString(R.string.profile_screen));

  }

  ProfileFactory provideProfileAnalyticsFactory(ResourceProvider resourceProvider) {
    return new ProfileFactory(resourceProvider.getString(R.string.profile_screen));
  }

  BankCardConfig provideBankCardInfoMessage() {
    // Passes the resource id itself to BankCardConfig.of rather than its resolved text.
    return BankCardConfig.of(R.string.bank_card_profile_info_message);

  }

  BankCardEventFactory.From provideBankCardFrom() {
    return BankCardEventFactory.From.PROFILE;
  }

  SocialItemsSource provideProfileScreenState(PhoneItemsBuilder phoneItemsBuilder,
                                              EmailItemsBuilder emailItemsBuilder,
                                              SocialProviderItemsMapper socialProviderItemsMapper) {
    // The three builders are handed over in phone, email, then social-provider order.
    return new CompositeSocialItemsSource(phoneItemsBuilder, emailItemsBuilder, socialProviderItemsMapper);
  }

  CardEvents provideProfileHomeAnalytics(ResourceProvider resourceProvider) {
    return new CardEvents(resourceProvider.getString(R.string.profile_screen));
  }

  /**
   * Built exactly like provideProfileInfoDialogEventFactory below: the ResourceProvider plus the
   * PROFILE origin.
   */
  InfoDialogEventFactory provideInfoDialogFactory(ResourceProvider resourceProvider) {
    return new InfoDialogEventFactory(resourceProvider, InfoDialogEventFactory.From.PROFILE);
  }

  InfoDialogEventFactory provideProfileInfoDialogEventFactory(ResourceProvider resourceProvider) {
    return new InfoDialogEventFactory(resourceProvider, InfoDialogEventFactory.From.PROFILE);
  }

  /**
   * Returns whatever getVerificationDialogs gives for the passed RemoteConfig; provideRemoteConfig
   * below does the same with getFaceDetectionProvider.
   */
  VerificationDialogsProvider provideRemoteConfigValues(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getVerificationDialogs();
  }

  FaceDetectionProvider provideRemoteConfig(RemoteConfig remoteConfigProvider) {
    return remoteConfigProvider.getFaceDetectionProvider();
  }
}
