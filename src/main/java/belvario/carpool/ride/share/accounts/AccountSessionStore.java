/*
 * Keeps the signed-in account entity, caching it in memory and backing it with the first
 * AccountManager account of one configured type. saveSession hands the write to the AccountHandler
 * and caches the entity only when the handler reports success. getSession serves the cache first
 * and otherwise loads and caches the stored account. removeSession clears the cache, removes that
 * account, and resets the analytics profile and the authorization property.
 */
package belvario.carpool.ride.share.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import belvario.carpool.ride.share.auth.model.AccountEntity;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.services.analytics.AnalyticsTracker;
import belvario.carpool.ride.share.services.analytics.UserPropertySetter;

import java.io.IOException;

public class AccountSessionStore implements SessionStore {

    private final AccountManager accountManager;
    private final String accountType;
    private final AnalyticsTracker tracker;
    private final UserPropertySetter authorizationState;
    private final AccountHandler accountHandler;

    /**
     * Cached entity; null means nothing has been loaded yet or the session was removed. It is only
     * touched through the synchronized accessors below.
     */
    private AccountEntity session;

    public AccountSessionStore(AccountManager accountManager, String accountType,
                               AnalyticsTracker tracker, UserPropertySetter authorizationState,
                               AccountHandler accountHandler) {
        this.accountManager = accountManager;
        this.accountType = accountType;
        this.tracker = tracker;
        this.authorizationState = authorizationState;
        this.accountHandler = accountHandler;
    }

    /**
     * Synchronized on this instance so a write from one thread is seen by reads on another.
     */
    private synchronized void setSession(AccountEntity sessionEntity) {
        session = sessionEntity;
    }

    private synchronized AccountEntity getCachedSession() {
        return session;
    }

    /**
     * Returns the first account of the configured type, or null when there is none. It also
     * returns null when the caller lacks permission, since that SecurityException is printed and
     * swallowed.
     */
    private Account findAccount() {
        Account[] accountsByType;
        try {
            accountsByType = accountManager.getAccountsByType(accountType);
            if (accountsByType.length > 0) {
                return accountsByType[0];
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public boolean saveSession(AccountEntity accountEntity) {
        boolean didAdd = accountHandler.saveAccount(accountEntity, accountType, accountManager);
        // On failure the cache is left as it was, so an earlier session is still returned by
        // getSession.
        if (didAdd) setSession(accountEntity);
        return didAdd;
    }

    @Override
    public boolean removeSession(AccountEntity accountEntity) {
        // Cleared first so that later getSession calls go back to the manager even when no account
        // is found below.
        setSession(null);
        Account account = findAccount();
        if (account != null) {
            // With no callback and no handler the removal runs asynchronously; getResult further
            // down blocks until it completes.
            AccountManagerFuture<Boolean> result =
                    accountManager.removeAccount(account, null, null);
            try {
                // The profile and authorization state are reset before waiting for the result, so
                // they are reset even if the removal then fails.
                tracker.setProfile(Profile.DEFAULT);
                authorizationState.setAuthorized(false);
                // True only when the manager reports the account as removed.
                return result.getResult();
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public AccountEntity getSession() {
        AccountEntity accountEntity = getCachedSession();
        if (accountEntity != null) {
            return accountEntity;
        }
        Account account = findAccount();
        if (account != null) {
            try {
                // A successful load is cached so later calls skip the manager. On a checked
                // exception the cache stays null and null is returned.
                accountEntity = accountHandler.loadAccount(account, accountManager);
                setSession(accountEntity);
                return accountEntity;
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }
}
