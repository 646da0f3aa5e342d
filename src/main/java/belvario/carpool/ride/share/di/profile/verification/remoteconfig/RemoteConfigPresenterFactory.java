/*
 * Builds RemoteConfigPresenter instances through Dagger's Factory interface by resolving four
 * providers and passing their values to RemoteConfigModule.providePresenter. The providers are
 * stored at construction and read only when get() runs, so each presenter sees what the providers
 * give at that moment. A null presenter from the module becomes a NullPointerException with the
 * given message.
 */
package belvario.carpool.ride.share.di.profile.verification.remoteconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import belvario.carpool.ride.share.exceptions.ExceptionHandler;
import belvario.carpool.ride.share.navigation.Router;
import belvario.carpool.ride.share.services.remoteconfig.VerificationDialogsProvider;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigPresenter;
import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigView.MessageListener;

public final class RemoteConfigPresenterFactory implements Factory<RemoteConfigPresenter> {
  private final RemoteConfigModule module;

  private final Provider<ExceptionHandler> exceptionHandlerProvider;

  private final Provider<MessageListener> messageListenerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<VerificationDialogsProvider> verificationDialogsProvider;

  public RemoteConfigPresenterFactory(
      RemoteConfigModule module,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<MessageListener> messageListenerProvider,
      Provider<Router> routerProvider,
      Provider<VerificationDialogsProvider> verificationDialogsProvider) {
    this.module = module;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.messageListenerProvider = messageListenerProvider;
    this.routerProvider = routerProvider;
    this.verificationDialogsProvider = verificationDialogsProvider;
  }

  @Override
  public RemoteConfigPresenter get() {
    return providePresenter();
  }

  /**
   * Passes the module and providers straight to the constructor in the same order.
   */
  public static RemoteConfigPresenterFactory create(
      RemoteConfigModule module,
      Provider<ExceptionHandler> exceptionHandlerProvider,
      Provider<MessageListener> messageListenerProvider,
      Provider<Router> routerProvider,
      Provider<VerificationDialogsProvider> verificationDialogsProvider) {
    return new RemoteConfigPresenterFactory(
        module,
        exceptionHandlerProvider,
        messageListenerProvider,
        routerProvider,
        verificationDialogsProvider);
  }

  /**
   * Resolves the providers in the order exception handler, message listener, router, dialogs,
   * matching the module method's parameters; since the module creates a new presenter each time,
   * two get() calls give two different presenters.
   */
  public RemoteConfigPresenter providePresenter() {
    return Preconditions.checkNotNull(
        module.providePresenter(exceptionHandlerProvider.get(), messageListenerProvider.get(),
            routerProvider.get(), verificationDialogsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
