/*
 * Holds the views of one leaderboard row, so a recycled row is rebound without looking its views
 * up again. reset empties the row by cancelling pending Picasso loads, showing the placeholder,
 * detaching and forgetting reaction avatars, clearing the texts and resetting the reaction button.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.ui.mapdashboard.reaction.ReactionButtonSmall;
import co.sytenia.android.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class LeaderBoardViewHolder {

    ImageView avatar;

    TextView rankText;

    TextView nameText;

    TextView secondsText;

    View divider;

    ReactionButtonSmall reactionButton;

    ViewGroup reactionContainer;

    /**
     * Filled by addReactionView and emptied on each reset, so it lists only the current entry's
     * reaction avatars.
     */
    final List<ImageView> reactionAvatars = new ArrayList<>();

    public void reset(Context context) {
        //clears the previous row's data before the view is bound again
        ImageLoader.getPicasso(context).cancelRequest(avatar); //clear previous request
        avatar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(context, R.drawable.placeholder)); //clear image
        com.annimon.stream.Stream.of(reactionAvatars).forEach(reactionAvatar -> recycleAvatar(context, reactionAvatar));
        reactionAvatars.clear();
        // Removes the remaining reaction views, which recycleAvatar alone does not detach from the
        // container.
        reactionContainer.removeAllViews();
        nameText.setText("");
        secondsText.setText("");
        rankText.setText("");
        reactionButton.reset();
    }

    /**
     * The avatar must still have a ViewGroup parent for the cast and removal to succeed.
     */
    static void recycleAvatar(Context context, ImageView avatar) {
        ImageLoader.getPicasso(context).cancelRequest(avatar);
        ((ViewGroup) avatar.getParent()).removeView(avatar);
    }
}
