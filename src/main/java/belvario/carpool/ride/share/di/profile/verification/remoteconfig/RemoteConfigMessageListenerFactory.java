/*
 * Supplies the MessageListener for the remote config screen through Dagger's Factory interface:
 * get() delegates to provideMessageListener, which takes the listener from the module and throws a
 * NullPointerException with the given message if it is null.
 */
package belvario.carpool.ride.share.di.profile.verification.remoteconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import belvario.carpool.ride.share.ui.profile.verification.sent.RemoteConfigView.MessageListener;

public final class RemoteConfigMessageListenerFactory implements Factory<MessageListener> {
  private final RemoteConfigModule module;

  public RemoteConfigMessageListenerFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public MessageListener get() {
    return provideMessageListener();
  }

  public static RemoteConfigMessageListenerFactory create(RemoteConfigModule module) {
    return new RemoteConfigMessageListenerFactory(module);
  }

  /**
   * Each call yields the one fragment the module was built with.
   */
  public MessageListener provideMessageListener() {
    return Preconditions.checkNotNull(
        module.provideMessageListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
