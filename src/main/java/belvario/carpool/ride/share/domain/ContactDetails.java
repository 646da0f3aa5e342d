/*
 * Immutable, Parcelable contact record. builder() returns the concrete CredentialsValue builder
 * already holding defaults, of() fills the remaining fields from four arguments, and toBuilder()
 * turns an existing record back into a builder for edited copies.
 */
package belvario.carpool.ride.share.domain;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ContactDetails implements Parcelable {

  /**
   * First name, last name and email start as empty strings and blocked starts as true, so a caller
   * only needs to add phone, verified and id before build().
   */
  public static ContactDetailsBuilder builder() {
    return new CredentialsValue.Builder()
          .firstName("")
          .lastName("")
          .email("")
          .blocked(true);
  }

  /**
   * The single name becomes firstName, while lastName and email stay empty and blocked stays true:
   * of(7, "Ann", "555", false) gives first name "Ann", a blank last name and a blocked contact.
   */
  public static ContactDetails of(final long id,
                                  final String name,
                                  final String phone,
                                  final boolean verified) {
    return builder().firstName(name).id(id).verified(verified).phone(phone).build();
  }

  public abstract ContactDetailsBuilder toBuilder();

  public abstract String firstName();

  public abstract String lastName();

  public abstract String email();

  public abstract String phone();

  public abstract boolean verified();

  public abstract boolean blocked();

  public abstract long id();

  @AutoValue.Builder
  public static abstract class ContactDetailsBuilder {

    public abstract ContactDetailsBuilder firstName(String firstName);

    public abstract ContactDetailsBuilder lastName(String lastName);

    public abstract ContactDetailsBuilder email(String email);

    public abstract ContactDetailsBuilder phone(String phone);

    public abstract ContactDetailsBuilder blocked(boolean blocked);

    public abstract ContactDetailsBuilder verified(boolean verified);

    public abstract ContactDetailsBuilder id(long id);

    public abstract ContactDetails build();

  }

}
