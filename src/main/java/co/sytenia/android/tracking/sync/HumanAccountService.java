/*
 * Android service that exposes HumanAccountAuthenticator's binder, plus static helpers for this
 * app's accounts. getHumanAccounts filters all device accounts by the app's account type,
 * getFirstAccount takes the first match, and getOrCreateAccount adds an account named after the
 * user when none exists. A SecurityException while listing accounts ends in an empty list instead
 * of propagating.
 */
package co.sytenia.android.tracking.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import co.sytenia.android.R;
import co.sytenia.android.model.User;
import co.sytenia.android.util.Checks;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class HumanAccountService extends Service {

    private HumanAccountAuthenticator authenticator;

    public static Account getOrCreateAccount(Context context, User user) {

        Account account = getFirstAccount(context);

        // Create empty account
        if (account == null) {
            String fullName = user.getFullName();
            // When Checks.isNotEmpty rejects the full name, the account is named "Human" instead.
            if (!Checks.isNotEmpty(fullName)) {
                fullName = "Human";
            }
            account = new Account(fullName, context.getString(R.string.accountType));
            AccountManager am = getAccountManager(context);
            // The account is added with no password and no user data. The result is only logged,
            // and the same Account object is returned whether or not the add succeeded.
            boolean ok = am.addAccountExplicitly(account, null, null);
            logging.tree.Logger.i("Account created: %s", ok);
        }

        return account;
    }

    public static Account getFirstAccount(Context context) {
        List<Account> accounts = getHumanAccounts(context);
        // When several accounts match, the first in AccountManager's order is returned, and null
        // is returned when none match.
        return !accounts.isEmpty() ? accounts.get(0) : null;
    }

    public static List<Account> getHumanAccounts(Context context) {
        try {
            AccountManager am = getAccountManager(context);
            Account[] accounts = am.getAccounts();

            if (accounts != null && accounts.length > 0) {

                // The cast is unchecked, because the raw predicate leaves the collected list
                // untyped.
                return (List<Account>) Stream.of(accounts)
                        .filter(HumanAccountPredicate.forContext(context))
                        .collect(com.annimon.stream.Collectors.toList());
            }

        } catch (SecurityException e) {
            // The error is logged and control falls through to the empty list, so callers see "no
            // accounts" rather than an exception.
            logging.tree.Logger.e(e, "Could not get accounts");
        }

        // Return empty list by default
        return new ArrayList<>();
    }

    static boolean isHumanAccount(Context context, Account account) {
        return account.type.equals(context.getString(R.string.accountType));
    }

    protected static AccountManager getAccountManager(Context context) {
        return (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
    }

    @Override
    public void onCreate() {
        // Create authenticator as soon as the service is created
        authenticator = new HumanAccountAuthenticator(this, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This depends on onCreate having set authenticator, which Android does before onBind.
        return authenticator.getIBinder();
    }

}
