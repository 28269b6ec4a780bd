/*
 * Caches a row's title and value views; DetailAdapter saves it as that row's tag.
 */
package co.sytenia.android.ui.activity.details;

import android.widget.TextView;

class DetailViewHolder {
    TextView titleView;
    TextView valueView;

    final DetailAdapter adapter;

    DetailViewHolder(DetailAdapter detailAdapter) {
        this.adapter = detailAdapter;
    }
}
