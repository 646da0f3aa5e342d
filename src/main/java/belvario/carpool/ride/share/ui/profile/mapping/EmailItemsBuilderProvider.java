package belvario.carpool.ride.share.ui.profile.mapping;

/**
 * One shared factory instance whose get() returns a new EmailItemsBuilder on each call.
 */
public final class EmailItemsBuilderProvider implements dagger.internal.Factory {

  private static final EmailItemsBuilderProvider INSTANCE = new EmailItemsBuilderProvider();

  public static EmailItemsBuilderProvider getInstance() {
    return INSTANCE;
  }

  public EmailItemsBuilder newEmailBuilder() {
    return new EmailItemsBuilder();
  }

  @Override
  public Object get() {
    return newEmailBuilder();
  }
}
