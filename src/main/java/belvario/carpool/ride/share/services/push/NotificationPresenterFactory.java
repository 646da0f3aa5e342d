/*
 * Dagger factory for PushMessagingPresenter. It stores seven Providers, and on each get() it takes
 * one instance from every provider and passes them by position to the presenter's constructor. The
 * fields are named after constructor parameters rather than their types, so the generic type is
 * what shows what each one supplies.
 */
package belvario.carpool.ride.share.services.push;

import belvario.carpool.ride.share.api.Mapper;
import belvario.carpool.ride.share.domain.EventRecord;
import belvario.carpool.ride.share.interactor.user.ProfileLoader;
import belvario.carpool.ride.share.interactor.push.NotificationParser;
import belvario.carpool.ride.share.interactor.push.PushNotificationReporter;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.factories.PushEventFactory;
import belvario.carpool.ride.share.services.push.notification.NotificationViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenterFactory implements Factory<PushMessagingPresenter> {
  /**
   * Despite its name, this supplies the NotificationRouter, which becomes the presenter's first
   * argument.
   */
  private final Provider<PushMessageHandler.NotificationRouter> pushRepositoryProvider;

  private final Provider<NotificationParser> markReadInteractorProvider;

  private final Provider<PushNotificationReporter> getNotificationsInteractorProvider;

  private final Provider<Mapper<NotificationViewModel, EventRecord>> actionMapperProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PushEventFactory> analyticsFactoryProvider;

  private final Provider<ProfileLoader> actionInteractorProvider;

  /**
   * Only stores the providers; none of them is called until get() or createPresenter() runs.
   */
  public NotificationPresenterFactory(
      Provider<PushMessageHandler.NotificationRouter> pushRepositoryProvider,
      Provider<NotificationParser> markReadInteractorProvider,
      Provider<PushNotificationReporter> getNotificationsInteractorProvider,
      Provider<Mapper<NotificationViewModel, EventRecord>> actionMapperProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PushEventFactory> analyticsFactoryProvider,
      Provider<ProfileLoader> actionInteractorProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.markReadInteractorProvider = markReadInteractorProvider;
    this.getNotificationsInteractorProvider = getNotificationsInteractorProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticsFactoryProvider = analyticsFactoryProvider;
    this.actionInteractorProvider = actionInteractorProvider;
  }

  /**
   * Static alias for the constructor, taking the same arguments in the same order.
   */
  public static NotificationPresenterFactory create(
      Provider<PushMessageHandler.NotificationRouter> pushRepositoryProvider,
      Provider<NotificationParser> markReadInteractorProvider,
      Provider<PushNotificationReporter> getNotificationsInteractorProvider,
      Provider<Mapper<NotificationViewModel, EventRecord>> actionMapperProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PushEventFactory> analyticsFactoryProvider,
      Provider<ProfileLoader> actionInteractorProvider) {
    return new NotificationPresenterFactory(pushRepositoryProvider, markReadInteractorProvider, getNotificationsInteractorProvider, actionMapperProvider, analyticsProvider, analyticsFactoryProvider, actionInteractorProvider);
  }

  public PushMessagingPresenter createPresenter() {
    // Arguments follow the presenter's constructor order: router, parser, reporter, mapper,
    // tracker, event factory, profile loader. Each provider's get() runs once per call, so every
    // presenter receives whatever instances the providers return at that moment.
    return new PushMessagingPresenter(pushRepositoryProvider.get(), markReadInteractorProvider.get(), getNotificationsInteractorProvider.get(), actionMapperProvider.get(), analyticsProvider.get(), analyticsFactoryProvider.get(), actionInteractorProvider.get());
  }

  @Override
  public PushMessagingPresenter get() {
    // Returns a fresh presenter on every call; nothing is cached here.
    return createPresenter();
  }
}
