/*
 * Wraps a sync authority so a stream can hand each Account to SyncHelper.disableAccount, which
 * turns off automatic sync and removes the periodic sync for that authority.
 */
package co.sytenia.android.tracking.sync;

import android.accounts.Account;

/**
* Consumes an Account and disables its (periodic) syncing
*/
final class DisableAccountConsumer implements com.annimon.stream.function.Consumer<Account> {
  private final String authority;

  private DisableAccountConsumer(String authority) {
    this.authority = authority;
  }

  public static com.annimon.stream.function.Consumer<Account> of(String authority) {
    return new DisableAccountConsumer(authority);
  }

  @Override
  public void accept(Account acct) {
    SyncHelper.disableAccount(authority, acct);
  }
}
