/*
 * Contract for checking, storing and reading back an account entity in the Android AccountManager.
 * Callers pass the manager into each call, so an implementation needs no manager of its own.
 */
package belvario.carpool.ride.share.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import belvario.carpool.ride.share.auth.model.AccountEntity;

import java.io.IOException;

public interface AccountHandler {

    boolean hasAccount(Account account, AccountManager manager);

    boolean saveAccount(AccountEntity accountEntity, String accountType, AccountManager manager);

    /**
     * The checked exceptions are the ones AccountManager reads can raise, so callers must handle
     * them.
     */
    AccountEntity loadAccount(Account account, AccountManager manager) throws
            AuthenticatorException, OperationCanceledException, IOException;
}
