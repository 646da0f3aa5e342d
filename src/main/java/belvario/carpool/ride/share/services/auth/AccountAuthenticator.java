/*
 * Connects the app to Android's AccountManager. AuthenticatorService hands this authenticator's
 * binder to the system, and AccountManager then calls it to add accounts and fetch tokens. Adding
 * an account returns an intent for AuthenticatorActivity, and so does fetching a token when none
 * is cached; the intent carries the caller's response object so the activity can report its
 * outcome. A cached token is returned directly, and the remaining operations return null.
 */
package belvario.carpool.ride.share.services.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import belvario.carpool.ride.share.ui.auth.AuthenticatorActivity;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used to open AccountManager and to build intents that point at the sign-in activity.
     */
    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // Not implemented; returns null, like confirmCredentials, getAuthTokenLabel,
        // updateCredentials and hasFeatures below.
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {

        // The account is not created here: the returned bundle holds the intent under KEY_INTENT,
        // and AccountManager uses it to launch AuthenticatorActivity.
        Intent intent = new Intent(this.context, AuthenticatorActivity.class);
        // Without this extra the activity would have no response object through which to send its
        // result back to the AccountManager caller.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {

        AccountManager am = AccountManager.get(this.context);

        // peekAuthToken only reads the token already stored for this account and token type; it
        // makes no network request and yields null when nothing is stored.
        String authToken = am.peekAuthToken(account, authTokenType);

        // TextUtils.isEmpty treats both null and an empty string as missing, so an empty stored
        // token also leads to the sign-in intent below.
        if (!TextUtils.isEmpty(authToken)) {

            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);

            return result;
        }

        // No cached token: ask the user to sign in again
        Intent intent = new Intent(this.context, AuthenticatorActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);

        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }

}
