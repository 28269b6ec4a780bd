/*
 * Stream filter used by HumanAccountService.getHumanAccounts. It keeps only the accounts whose
 * type equals this app's account type string.
 */
package co.sytenia.android.tracking.sync;

import android.accounts.Account;
import android.content.Context;

final class HumanAccountPredicate implements com.annimon.stream.function.Predicate {

    private final Context context;

    private HumanAccountPredicate(Context context) {
        this.context = context;
    }

    public static com.annimon.stream.function.Predicate forContext(Context context) {
        return new HumanAccountPredicate(context);
    }

    @Override
    public boolean test(Object account) {
        return HumanAccountService.isHumanAccount(context, (Account) account);
    }

}
