/*
 * Stores an account entity as an AccountManager account named by its numeric user id, and reads
 * the same fields back. The new-user flag and phone go in as user data and the token as an auth
 * token under the "authtoken" type. saveAccount writes exactly the keys loadAccount reads, and
 * loadAccount parses the account name back into the user id.
 */
package belvario.carpool.ride.share.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.os.Build;

import belvario.carpool.ride.share.auth.model.AccountEntity;

import java.io.IOException;

public class AccountManagerHandler implements AccountHandler {

    /**
     * Linear scan over the accounts of the given type; Account.equals compares both name and type.
     */
    private boolean hasAccountOfType(Account account, AccountManager accountManager,
                                     String accountType) {
        Account[] accountByType = accountManager.getAccountsByType(accountType);
        int accountCount = accountByType.length;
        for (int i = 0; i < accountCount; i++) {
            if (accountByType[i].equals(account)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasAccount(Account account, AccountManager manager) {
        // Returns true for every account without consulting the manager.
        return true;
    }

    @Override
    public boolean saveAccount(AccountEntity accountEntity, String accountType,
                               AccountManager accountManager) {
        // Starts true so that an account already present counts as saved even though nothing is
        // added.
        boolean hasAdded = true;
        // The name is the decimal user id, e.g. user id 42 gives an account named "42" of the
        // given type.
        Account account = new Account(String.valueOf(accountEntity.getUserId()), accountType);
        if (!hasAccountOfType(account, accountManager, accountType)) {
            // addAccountExplicitly returns false if the account cannot be added; the user data and
            // token below are written either way.
            hasAdded = accountManager.addAccountExplicitly(account, null, null);
        }
        accountManager.setUserData(account, "new_user", String.valueOf(accountEntity.isNew()));
        accountManager.setUserData(account, "phone", accountEntity.getPhone());
        accountManager.setAuthToken(account, "authtoken", accountEntity.getAuthToken());
        // notifyAccountAuthenticated exists only from API level 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= 23) {
            accountManager.notifyAccountAuthenticated(account);
        }
        return hasAdded;
    }

    @Override
    public AccountEntity loadAccount(Account account, AccountManager manager) throws
            AuthenticatorException, OperationCanceledException, IOException {
        // Boolean.valueOf yields false for null or any text other than "true" ignoring case, so a
        // missing entry reads as not new.
        boolean isNewUser = Boolean.valueOf(manager.getUserData(account, "new_user"));
        String phone = manager.getUserData(account, "phone");
        String authToken =  manager.peekAuthToken(account, "authtoken");
        // The account name must be a decimal long, as saveAccount writes it, or parseLong throws
        // NumberFormatException.
        return AccountEntity.create(Long.parseLong(account.name), isNewUser, account.type, authToken,
                phone);
    }
}
