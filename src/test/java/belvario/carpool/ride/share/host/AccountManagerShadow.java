package belvario.carpool.ride.share.host;

import android.accounts.Account;
import android.accounts.AccountManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Host part (robolectric.properties): Robolectric's AccountManager shadow lacks
 * notifyAccountAuthenticated (API 23), which the app calls after saving its account
 * (accounts.AccountManagerHandler); unshadowed it reaches a null system service. As on a device,
 * it answers whether the account exists.
 */
@Implements(AccountManager.class)
public class AccountManagerShadow extends ShadowAccountManager {

    @Implementation
    protected boolean notifyAccountAuthenticated(Account account) {
        for (Account a : getAccounts()) {
            if (a.equals(account)) {
                return true;
            }
        }
        return false;
    }
}
