package belvario.carpool.ride.share.ui.profile.mapping;

/**
 * One shared factory instance whose get() returns a new PhoneItemsBuilder on each call.
 */
public final class PhoneItemsBuilderProvider implements dagger.internal.Factory {

  private static final PhoneItemsBuilderProvider INSTANCE = new PhoneItemsBuilderProvider();

  public static PhoneItemsBuilderProvider getInstance() {
    return INSTANCE;
  }

  public PhoneItemsBuilder newPhoneBuilder() {
    return new PhoneItemsBuilder();
  }

  @Override
  public Object get() {
    return newPhoneBuilder();
  }
}
