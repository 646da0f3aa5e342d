/*
 * Contract for saving, removing and reading the current account entity; save and remove report
 * success as a boolean.
 */
package belvario.carpool.ride.share.accounts;

import belvario.carpool.ride.share.auth.model.AccountEntity;

public interface SessionStore {

    boolean saveSession(AccountEntity accountEntity);

    boolean removeSession(AccountEntity accountEntity);

    AccountEntity getSession();
}
