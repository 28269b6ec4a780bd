/*
 * ArrayAdapter that renders each ActivityType of the given list as a ChangeModeListItem row with a
 * tinted icon, a title, a description and a radio button. The count comes from the list passed in
 * rather than from the ArrayAdapter's own storage, which stays empty, and getView reads that same
 * list by position.
 */
package co.sytenia.android.ui.activity.mode;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.model.ActivityType;
import co.sytenia.android.util.StringFormatter;

import java.util.List;

public class ChangeModeAdapter extends ArrayAdapter {

    private Context context;

    private List<ActivityType> activityTypes;

    private LayoutInflater inflater;


    public ChangeModeAdapter(Context context, List<ActivityType> activityTypes) {
        // This layout id is not used for rows, because getView inflates its own layout.
        super(context, R.layout.stat_info);

        this.context = context;
        this.activityTypes = activityTypes;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.activityTypes.size();
    }

    @Override
    public View getView(int position, View convertedView, ViewGroup parent) {
        // A new row is inflated on each call, and convertedView is not reused.
        ChangeModeListItem item = ((ChangeModeListItem) this.inflater.inflate(R.layout.list_item_change_mode, null));

        ImageView itemIcon = (ImageView) item.findViewById(R.id.icon);
        // The fields are set before the row is returned, so the row's Checkable methods can reach
        // its radio button when the ListView checks it.
        item.icon = itemIcon;

        TextView itemTitle = (TextView) item.findViewById(R.id.title);
        item.title = itemTitle;

        TextView itemSubtitle = (TextView) item.findViewById(R.id.subtitle);
        item.subtitle = itemSubtitle;

        RadioButton itemRadio = (RadioButton) item.findViewById(R.id.radio_button);
        item.radio = itemRadio;

        ActivityType t = this.activityTypes.get(position);

        // Active types get a blue icon tint and all others get light gray.
        if (t.isActive()) {
            item.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.blue));
        } else {
            item.icon.setColorFilter(ContextCompat.getColor(this.context, R.color.light_gray));
        }
        item.icon.setImageDrawable(t.getIcon());
        item.title.setText(StringFormatter.format(t.toString()));
        item.subtitle.setText(t.getDescription());

        return item;
    }

}
