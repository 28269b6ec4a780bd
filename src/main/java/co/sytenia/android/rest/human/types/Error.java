/*
 * An error body that HumanApiConverter reads whole, holding the result and reason text.
 */
package co.sytenia.android.rest.human.types;

public class Error {
    public String result;
    public String reason;
}
