/*
 * Turns the app's sync adapter on and off and reports its status, always for the authority read
 * from the sync_authority string resource. enableSync gets or creates the user's account and marks
 * it syncable. It turns on automatic and 10-minute periodic sync, requests an immediate sync, then
 * disables old accounts. The status methods and requestSync act on the first account
 * HumanAccountService returns. disableOldAccounts keeps the first entry of getHumanAccounts and
 * disables every later one.
 */
package co.sytenia.android.tracking.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

import logging.tree.Logger;
import co.sytenia.android.R;
import co.sytenia.android.model.User;

import com.annimon.stream.Stream;

import java.util.List;

public class SyncHelper {
  public static void enableSync(Context context, User user) {
    Logger.i("Enabling auto sync");

    String authority = context.getString(R.string.sync_authority);
    Account account = HumanAccountService.getOrCreateAccount(context, user);
    // A value above 0 makes this account syncable for the authority.
    ContentResolver.setIsSyncable(account, authority, 1 /* Allows syncing */);
    ContentResolver.setSyncAutomatically(account, authority, true);
    // The period is in seconds, so 600 asks for a sync about every 10 minutes; the empty Bundle
    // identifies this periodic sync, and disableAccount removes it with an equal empty Bundle.
    ContentResolver.addPeriodicSync(account, authority, new Bundle(), 600);

    SyncHelper.requestImmediateSync(context);
    // Runs last, so every account after the first in getHumanAccounts loses automatic and periodic
    // sync.
    disableOldAccounts(context);
  }

  public static void disableSync(Context context) {
    Account account = HumanAccountService.getFirstAccount(context);
    // Only automatic sync is switched off here; the periodic sync registered by enableSync stays
    // registered.
    if (account != null) {
      ContentResolver.setSyncAutomatically(account, context.getString(R.string.sync_authority), false);
    }
  }

  public static boolean isSyncActive(Context context) {
    Account account = HumanAccountService.getFirstAccount(context);
    // Reports false when there is no account.
    return account != null && ContentResolver.isSyncActive(account, context.getString(R.string.sync_authority));
  }

  public static boolean isSyncPending(Context context) {
    Account account = HumanAccountService.getFirstAccount(context);
    return account != null && ContentResolver.isSyncPending(account, context.getString(R.string.sync_authority));
  }

  public static boolean isAutoSyncEnabled(Context context) {
    Account account = HumanAccountService.getFirstAccount(context);
    return account != null && ContentResolver.getSyncAutomatically(account, context.getString(R.string.sync_authority));
  }

  /**
   * Reads the device-wide auto-sync switch, which applies to all accounts and authorities.
   */
  public static boolean isMasterSyncEnabled() {
    return ContentResolver.getMasterSyncAutomatically();
  }

  public static void requestImmediateSync(Context context) {
    Logger.i("Requesting immediate sync");

    Bundle extras = new Bundle();
    // MANUAL makes the request bypass the user's auto-sync settings, EXPEDITED moves it ahead of
    // queued syncs, and IGNORE_BACKOFF skips any back-off delay left by earlier failed syncs.
    extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);

    extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);

    extras.putBoolean(ContentResolver.SYNC_EXTRAS_IGNORE_BACKOFF, true);

    requestSync(context, extras);
  }

  public static void requestEventualSync(Context context) {
    Logger.i("Requesting eventual sync");

    Bundle extras = new Bundle();
    // Only MANUAL is set, so the framework queues this sync normally instead of expediting it.
    extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
    requestSync(context, extras);
  }

  protected static void requestSync(Context context, Bundle extras) {
    // Targets the same first account that the status methods read.
    ContentResolver.requestSync(HumanAccountService.getFirstAccount(context),
        context.getString(R.string.sync_authority),
        extras);
  }

  protected static void disableOldAccounts(Context context) {
    String authority = context.getString(R.string.sync_authority);
    List<Account> accounts = HumanAccountService.getHumanAccounts(context);
    // With zero or one account there is nothing to disable; otherwise skip(1) keeps the first, so
    // three accounts lead to two disableAccount calls.
    if (accounts.size() > 1) {
      Stream.of(accounts)
          .skip(1L)
          .forEach(DisableAccountConsumer.of(authority));
    }
  }

  static void disableAccount(String authority, Account account) {
    Logger.i("Disabling old account %s", account.name);
    ContentResolver.setSyncAutomatically(account, authority, false);
    // The empty Bundle matches the extras passed to addPeriodicSync in enableSync, which is how
    // the platform picks the periodic sync to remove.
    ContentResolver.removePeriodicSync(account, authority, new Bundle());
  }
}
