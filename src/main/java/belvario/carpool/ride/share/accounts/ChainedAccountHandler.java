/*
 * Routes account reads between a legacy-format reader and the current AccountManagerHandler, while
 * every write goes through the current format. create wires LegacyAccountHandler as the primary
 * handler and AccountManagerHandler as the fallback. The primary's hasAccount decides, for each
 * account, which handler loads it.
 */
package belvario.carpool.ride.share.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import belvario.carpool.ride.share.auth.model.AccountEntity;

import java.io.IOException;

public class ChainedAccountHandler implements AccountHandler {

    private final AccountHandler primary;
    private final AccountHandler fallback;

    /**
     * Package-private, so outside code obtains an instance through create.
     */
    ChainedAccountHandler(AccountHandler primary, AccountHandler fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public static ChainedAccountHandler create() {
        return new ChainedAccountHandler(new LegacyAccountHandler(), new AccountManagerHandler());
    }

    @Override
    public boolean hasAccount(Account account, AccountManager manager) {
        // Returns true for every account, without asking either handler.
        return true;
    }

    @Override
    public boolean saveAccount(AccountEntity accountEntity, String accountType, AccountManager manager) {
        // Writes go only to the fallback; the legacy handler's saveAccount always returns false.
        return fallback.saveAccount(accountEntity, accountType, manager);
    }

    @Override
    public AccountEntity loadAccount(Account account, AccountManager manager)
            throws AuthenticatorException, OperationCanceledException, IOException {
        // Accounts in the legacy format are read by the primary handler, all others by the fallback
        return (primary.hasAccount(account, manager) ? primary : fallback)
                .loadAccount(account, manager);
    }
}
