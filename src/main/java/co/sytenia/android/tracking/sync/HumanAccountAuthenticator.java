/*
 * Account authenticator that the account manager reaches through the binder HumanAccountService
 * returns. Adding an account creates nothing here. Instead it returns an Intent for the signup
 * screen that carries the response callback, so that screen can report the outcome through it.
 * Confirming credentials only logs and returns null, and every other operation throws
 * UnsupportedOperationException.
 */
package co.sytenia.android.tracking.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.sytenia.android.ui.signup.SignupActivity_;

public class HumanAccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;

    final HumanAccountService service;

    public HumanAccountAuthenticator(HumanAccountService service, Context context) {
        super(context);
        this.service = service;
        this.context = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                             String authTokenType, String[] requiredFeatures, Bundle options) {
        logging.tree.Logger.i("Add account");

        final Bundle result;
        final Intent intent;

        result = new Bundle();

        intent = new Intent(context, SignupActivity_.class);
        // CLEAR_TOP together with SINGLE_TOP brings an already open signup screen forward instead
        // of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The response travels with the intent, so the signup screen can later report success or
        // failure to the account manager.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        // Returning the intent under KEY_INTENT tells the account manager to launch it rather than
        // treat the bundle as a finished result.
        result.putParcelable(AccountManager.KEY_INTENT, intent);

        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        logging.tree.Logger.i("Confirm credentials");

        // Logs and returns null without checking the account.
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                               String authTokenType, Bundle options) {
        logging.tree.Logger.i("Get auth token");

        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        logging.tree.Logger.i("Get auth token label");

        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                    String authTokenType, Bundle options) {
        logging.tree.Logger.i("Update credentials");

        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                              String[] features) {
        logging.tree.Logger.i("Has features");

        throw new UnsupportedOperationException();
    }

}
