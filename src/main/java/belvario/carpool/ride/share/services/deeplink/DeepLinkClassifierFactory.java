/*
 * Stateless singleton Dagger factory. Every get call returns a new DeepLinkClassifier, which has
 * no fields.
 */
package belvario.carpool.ride.share.services.deeplink;

import dagger.internal.Factory;

public final class DeepLinkClassifierFactory implements Factory<DeepLinkClassifier> {

  /**
   * Created eagerly, since the factory holds no dependencies.
   */
  private static final DeepLinkClassifierFactory instance = new DeepLinkClassifierFactory();

  public static DeepLinkClassifierFactory getInstance() {
    return instance;
  }

  public DeepLinkClassifier createClassifier() {
    return new DeepLinkClassifier();
  }

  @Override
  public DeepLinkClassifier get() {
    return createClassifier();
  }
}
