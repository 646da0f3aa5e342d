/*
 * Reads accounts stored in the older layout, where the user id is kept in a "user_id" user-data
 * entry. It never writes: saveAccount always reports false. hasAccount detects this layout by the
 * presence of that entry, which is how ChainedAccountHandler picks it.
 */
package belvario.carpool.ride.share.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import belvario.carpool.ride.share.auth.model.AccountEntity;

import java.io.IOException;

public class LegacyAccountHandler implements AccountHandler {

    @Override
    public boolean hasAccount(Account account, AccountManager manager) {
        // Any non-null value counts, even one that is not a number.
        return manager.getUserData(account, "user_id") != null;
    }

    @Override
    public boolean saveAccount(AccountEntity accountEntity, String accountType,
                               AccountManager accountManager) {
        return false;
    }

    @Override
    public AccountEntity loadAccount(Account account, AccountManager manager) throws
            AuthenticatorException, OperationCanceledException, IOException {

        // Legacy accounts keep the user id in user data and use the account name as the phone
        String id = manager.getUserData(account, "user_id");
        // A missing or non-"true" entry gives false.
        boolean newUser = Boolean.valueOf(manager.getUserData(account, "new_user"));
        String accountName = account.name;
        String token =  manager.peekAuthToken(account, "authtoken");
        // The stored id must parse as a long; otherwise parseLong throws NumberFormatException.
        return AccountEntity.create(Long.parseLong(id), newUser, account.type, token,
                accountName);
    }
}
