/*
 * Plain pair of strings that DetailAdapter writes into one row.
 */
package co.sytenia.android.ui.activity.details;

public class DetailItem {
    public String title;
    public String value;

    public DetailItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
