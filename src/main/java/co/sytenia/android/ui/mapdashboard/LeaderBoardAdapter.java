/*
 * Binds leaderboard entries to list rows showing rank, a name or a localized label for the user's
 * own entry, a minutes figure, an avatar and up to three of the newest reaction avatars. getView
 * inflates a row and its LeaderBoardViewHolder once, keeps the holder in the view tag, and resets
 * it before each rebind. Tapping the reaction button on another user's row sends addReaction for
 * this adapter's LocationScope. On success, back on the main thread, the entry and the row are
 * updated in place. Avatars load through Picasso when a URL exists; otherwise a drawn letter is
 * used.
 */
package co.sytenia.android.ui.mapdashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppManager;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.LocationScope;
import co.sytenia.android.activity.PulseRepository;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.model.User;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.ui.mapdashboard.reaction.ReactionButtonSmall;
import co.sytenia.android.ui.public_profile.PublicProfileActivity_;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.util.image.BitmapUtils;
import co.sytenia.android.util.image.ImageLoader;

public class LeaderBoardAdapter extends ArrayAdapter<LeaderBoardEntry> {

    /**
     * Scope passed to addReaction with every reaction request from this adapter.
     */
    LocationScope leaderBoard;

    LayoutInflater inflater;

    PulseRepository profileCache;

    /**
     * Read once at construction and may be null; getView then treats the user as not having
     * reacted.
     */
    User currentUser;

    public LeaderBoardAdapter(LocationScope leaderBoard, Context context) {
        super(context, R.layout.map_leaderboard_entry);
        this.leaderBoard = leaderBoard;
        // With this set, ArrayAdapter mutators such as add and clear call notifyDataSetChanged by
        // themselves.
        super.setNotifyOnChange(true);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        profileCache = AppManager.getInstance(context);
        currentUser = AppServices.redirectToSignup(context).getCurrentUser();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeaderBoardViewHolder viewHolder;
        View itemView;
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.map_leaderboard_entry, null);
            viewHolder = new LeaderBoardViewHolder();
            viewHolder.avatar = (ImageView) itemView.findViewById(R.id.leaderboard_item_avatar);
            viewHolder.rankText = (TextView) itemView.findViewById(R.id.leaderboard_item_rank);
            viewHolder.nameText = (TextView) itemView.findViewById(R.id.leaderboard_item_name);
            viewHolder.secondsText = (TextView) itemView.findViewById(R.id.leaderboard_item_seconds);
            viewHolder.divider = itemView.findViewById(R.id.leaderboard_item_divider);
            viewHolder.reactionContainer = (ViewGroup) itemView.findViewById(R.id.leaderboard_item_reaction_container);
            viewHolder.reactionButton = (ReactionButtonSmall) itemView.findViewById(R.id.leaderboard_item_reaction_button);
            itemView.setTag(viewHolder);
        }
        else {
            itemView = convertView;
            viewHolder = (LeaderBoardViewHolder) itemView.getTag();
            // A recycled row still holds the previous entry's texts, image request and reaction
            // views, and reset clears them so none of it shows up on this entry.
            viewHolder.reset(getContext());
        }
        LeaderBoardEntry entry = getItem(position);
        viewHolder.rankText.setText(getContext().getString(R.string.leaderboard_item_center_rank, entry.rank));
        viewHolder.nameText.setText(entry.isSelf ? getLocalizedString(R.string.leaderboard_name_me) : entry.name);
        // The formatted value is seconds divided by 60, that is, a minutes figure.
        viewHolder.secondsText.setText(getContext().getString(R.string.leaderboard_item_center_seconds, entry.seconds / 60));
        loadAvatar(viewHolder.avatar, entry.getProfilePictureURL(), entry.name);
        // The lambda captures this entry, so a tap opens the profile of the entry bound on this
        // pass.
        Animations.attachTouchFeedbackToViews(
                viewHolder.avatar,
                () -> showProfile(entry),
                viewHolder.avatar, viewHolder.nameText, viewHolder.secondsText
        );
        // Shows a divider when the previous row's rank is not exactly one less, for example rank 7
        // after rank 3. It is never shown on the first or last row, and the first-row check keeps
        // getItem(position - 1) from reading index -1.
        boolean showDivider = !(position == 0 || position == getCount() - 1)
                && getItem(position - 1).rank != entry.rank - 1;
        viewHolder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // Only other users' rows get a click handler, so the user's own entry offers no way to
        // react to itself.
        if(!entry.isSelf)
            viewHolder.reactionButton.setClickHandler(() -> reactToEntry(entry, viewHolder, itemView));
        if(entry.hasReactions()) {
            viewHolder.reactionButton.setReactionCount(entry.reactions.size());
            // The null check covers the case where no signed-in user was found at construction.
            viewHolder.reactionButton.setReacted(
                    currentUser != null && entry.hasReactionFrom(currentUser.id)
            );
            // newest three reactions first
            com.annimon.stream.Stream.of(entry.reactions)
                    .sortBy(LeaderBoardAdapter::negatedTimestamp)
                    .limit(3L)
                    .forEach(r -> showReaction(viewHolder, r));
        }
        return itemView;
    }

    private void showProfile(LeaderBoardEntry entry) {
        PublicProfileActivity_.builder(getContext()).withUserId(entry.userId).start();
    }

    /**
     * The result is observed on the main thread because onReactionAdded changes views. Failures go
     * only to logObject, so the row changes only when the request succeeds.
     */
    private void reactToEntry(LeaderBoardEntry entry, LeaderBoardViewHolder viewHolder, View itemView) {
        profileCache
                .addReaction(entry.userId, leaderBoard)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r -> onReactionAdded(entry, viewHolder, itemView, r),
                        LeaderBoardAdapter::logObject);
    }

    private void onReactionAdded(LeaderBoardEntry entry, LeaderBoardViewHolder viewHolder, View itemView, Reaction reaction) {
        // Updates the model first, so the count below includes the new reaction and later rebinds
        // of this entry show it.
        entry.addReaction(reaction);
        viewHolder.reactionButton.setReactionCount(entry.reactions.size());
        viewHolder.reactionButton.setReacted(true);
        addReactionView(viewHolder, reaction);
        itemView.invalidate();
    }

    private static void logObject(Object t) {
        Checks.ignore(t);
    }

    /**
     * Negating makes sortBy's ascending order put the newest reaction first, for example timestamp
     * 200 (key -200) before 100 (key -100).
     */
    static Long negatedTimestamp(Reaction r) {
        return -r.timestamp;
    }

    final void showReaction(LeaderBoardViewHolder viewHolder, Reaction reaction) {
        addReactionView(viewHolder, reaction);
    }

    /**
     * The formatting overload is used only when args are given; getLocalizedString(id) with no
     * args uses the plain getString.
     */
    protected String getLocalizedString(int stringRes, Object... args) {
        return args == null || args.length <= 0 ?
            getContext().getString(stringRes) :
            getContext().getString(stringRes, args);
    }

    protected void addReactionView(LeaderBoardViewHolder viewHolder, Reaction reaction) {
        // Each reaction gets its own inflated view, and its avatar is recorded in reactionAvatars
        // so reset can cancel that load and detach it.
        View reactionView = inflater.inflate(R.layout.leaderboard_entry_reaction, null);
        ImageView reactionAvatar = (ImageView) reactionView.findViewById(R.id.leaderboard_item_reaction_avatar);
        // A null name means a reactor without a picture URL falls back to the letter U.
        loadAvatar(reactionAvatar, reaction.getProfilePictureURL(), null);
        Animations.attachTouchFeedback(reactionAvatar, () -> openReactorProfile(reaction));
        viewHolder.reactionAvatars.add(reactionAvatar);
        viewHolder.reactionContainer.addView(reactionView);
    }

    private void openReactorProfile(Reaction reaction) {
        PublicProfileActivity_.builder(getContext()).withUserId(reaction.userId).start();
    }

    /**
     * With an empty URL, the text drawable shows the name's first letter upper-cased, for example
     * alice gives A, or U when the name is empty too. It is sized from the view's layout params,
     * which must therefore be set.
     */
    protected void loadAvatar(ImageView view, String url, String name) {
        if(Checks.isNotEmpty(url))
            ImageLoader.getPicasso(getContext())
                    .load(url)
                    .priority(com.squareup.picasso.Picasso.Priority.LOW)
                    .fit()
                    .placeholder(R.drawable.placeholder)
                    .transform(new RoundedTransformationBuilder().setName(url).clearRadius().build())
                    .into(view);
        else
            view.setImageDrawable(
                    BitmapUtils.createTextDrawable(
                            getContext(),
                            R.drawable.circle,
                            Checks.isNotEmpty(name) ? name.substring(0, 1).toUpperCase() : "U",
                            R.color.white,
                            16,
                            view.getLayoutParams().width,
                            view.getLayoutParams().height
                    )
            );
    }
}
