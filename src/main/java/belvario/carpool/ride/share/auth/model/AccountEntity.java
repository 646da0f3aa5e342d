/*
 * Immutable value type holding an account's user id, new-account flag, type, token and phone;
 * create builds it through AccountEntityValue, which rejects a null type.
 */
package belvario.carpool.ride.share.auth.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AccountEntity
{
    public abstract long getUserId();

    public abstract boolean isNew();

    public abstract String getAccountType();

    public abstract String getAuthToken();

    public abstract String getPhone();

    public static AccountEntity create(long userId, boolean isNew, String type,
                                       String authToken, String phone)
    {
        return new AccountEntityValue(userId, isNew, type, authToken, phone);
    }
}
