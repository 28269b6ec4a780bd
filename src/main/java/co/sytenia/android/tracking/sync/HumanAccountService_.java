/*
 * Empty subclass; all behavior is inherited from HumanAccountService.
 */
package co.sytenia.android.tracking.sync;

public final class HumanAccountService_
    extends HumanAccountService
{
}
