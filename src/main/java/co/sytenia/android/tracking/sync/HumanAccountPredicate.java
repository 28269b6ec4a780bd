package co.sytenia.android.tracking.sync;

import android.accounts.Account;
import android.content.Context;

/**
 * Used to filter the array returned by getAccounts down to this app's account type.
 */
final class HumanAccountPredicate implements com.b.a.a.e {

    private final Context context;

    private HumanAccountPredicate(Context context) {
        this.context = context;
    }

    public static com.b.a.a.e forContext(Context context) {
        return new HumanAccountPredicate(context);
    }

    @Override
    public boolean test(Object account) {
        // Anything other than an Account throws ClassCastException.
        return HumanAccountService.isHumanAccount(context, (Account) account);
    }

}
