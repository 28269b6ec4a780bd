/*
 * List adapter that shows DetailItem rows, each a title and a value in the details_item layout.
 * Row count and row data come from the items list given to the constructor, not from
 * ArrayAdapter's own storage.
 */
package co.sytenia.android.ui.activity.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import co.sytenia.android.R;

import java.util.List;

public class DetailAdapter extends ArrayAdapter {
    private static final String tag = DetailAdapter.class.getSimpleName();
    private Context context;
    LayoutInflater inflater;
    List<DetailItem> items;

    public DetailAdapter(Context context, List<DetailItem> items) {
        super(context, R.layout.details_item);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null items list makes this throw; an empty list shows no rows.
        return this.items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder viewHolder;
        // Only new rows are inflated and have their two text views cached in a holder stored as
        // the tag. Recycled rows reuse that holder, so each row's view lookups happen once.
        if (convertView == null) {
            viewHolder = new DetailViewHolder(this);
            convertView = this.inflater.inflate(R.layout.details_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.detail_item_title);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.detail_item_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DetailViewHolder) convertView.getTag();
        }
        DetailItem item = this.items.get(position);
        viewHolder.titleView.setText(item.title);
        viewHolder.valueView.setText(item.value);
        return convertView;
    }
}
