/*
 * Dagger factory kept as a single shared instance; each get call builds a fresh EmailValidator,
 * which holds no state, instead of reusing one.
 */
package belvario.carpool.ride.share.interactor.profilevalidation;

import dagger.internal.Factory;

public final class EmailValidatorFactory implements Factory<EmailValidator> {

  private static final EmailValidatorFactory INSTANCE = new EmailValidatorFactory();

  public static EmailValidatorFactory getInstance() {
    return INSTANCE;
  }

  public EmailValidator createEmailValidator() {
    return new EmailValidator();
  }

  @Override
  public EmailValidator get() {
    return createEmailValidator();
  }

}
