/*
 * Screen that shows one user's public profile: name, bio, map location, activity stats, profile
 * picture and reactions. The generated subclass binds the view fields and calls loadProfile once
 * the layout is set. loadProfile asks the presenter for the profile with this userId, and the
 * presenter answers through the PublicProfileView methods. On the viewer's own profile the bio can
 * be edited in a counter dialog and the reaction button is hidden. On other profiles the button
 * asks the presenter to refresh reactions, and tapping a reaction opens that user's profile in
 * place of this one.
 */
package co.sytenia.android.ui.public_profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import logging.tree.Logger;
import co.sytenia.android.R;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.Reaction;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.core.map.MapFragment;
import co.sytenia.android.ui.dialog.CounterInputDialogBuilder;
import co.sytenia.android.ui.mapdashboard.reaction.ReactionButtonLarge;
import co.sytenia.android.util.CollectionUtils;
import co.sytenia.android.util.StringFormatter;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.util.image.ImageLoader;

import com.annimon.stream.Stream;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.squareup.picasso.Picasso;

public class PublicProfileActivity extends BaseActivity implements PublicProfileView {

    /**
     * Id of the profile to show, filled from the userId intent extra; it stays 0 if the extra is
     * absent.
     */
    public int userId;

    PublicProfilePresenter presenter;

    View profileHeader;

    ImageView profileImage;

    TextView nameText;

    TextView bioText;

    TextView weeklyAverageText;

    TextView weeklyAverageLabel;

    TextView currentStreakText;

    TextView streakLabel;

    TextView accountAgeText;

    TextView accountAgeLabel;

    ViewGroup reactionsContainer;

    MapFragment mapFragment;

    ReactionButtonLarge reactionButton;

    @Override
    public Presenter createPresenter() {
        // Returns the presenter already held in the field instead of building one, so this yields
        // null until the subclass assigns that field.
        return getPresenter();
    }

    public PublicProfilePresenter getPresenter() {
        return this.presenter;
    }

    public void loadProfile() {
        // Uses presenter, profileHeader and mapFragment, so it must run after those fields are
        // set.
        presenter.loadProfile(userId);

        Animations.attachTouchFeedback(profileHeader, this::onBackPressed); // wire up the back button
        // Once the map is ready, its logo, attribution, zoom controls and scroll, tilt and rotate
        // gestures are all turned off.
        mapFragment.getMapAsync(PublicProfileActivity::configureMap);
    }

    private static void configureMap(MapboxMap mapboxMap) {
        final UiSettings uiSettings = mapboxMap.getUiSettings();
        uiSettings.setLogoEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setScrollGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
    }

    @Override
    public void showProfile(Profile profile) {
        Logger.v("Showing profile: %s", profile.userId);

        // A blank name or bio leaves the text view's current content in place instead of clearing
        // it.
        if (StringFormatter.isNotBlank(profile.firstName)) {
            nameText.setText(profile.firstName);
        }

        // set summary (aka bio) text...
        if (StringFormatter.isNotBlank(profile.bio)) {
            bioText.setText(profile.bio);
        }

        if (profile.hasLocation()) {
            // Zooms to level 9 around a known location; without one, the map zooms out to level 0.
            mapFragment.animateTo(profile.getLocation(), 9);
        } else {
            mapFragment.zoomTo(0);
        }

        if (profile.hasStats()) {
            Profile.Stats stats = profile.stats;
            // The label's plural form follows the raw weekly total, not the averaged value shown
            // below.
            weeklyAverageLabel.setText(getString(R.string.stat_weekly_daily_avg, getResources().getQuantityText(R.plurals.days_recorded, stats.weeklyAverage)));

            final int dayCount = profile.accountAgeDays;
            // Averages over at most 7 days, or fewer for young accounts: an account 3 days old
            // divides by 3, so 12 gives 12 / 3. At 10 days old it divides by 7. At 0 days the
            // divisor is clamped to 1 so it never divides by zero.
            final int averageDivisor = ((dayCount < 7) ? (dayCount > 0 ? dayCount : 1) : 7);
            weeklyAverageText.setText(String.format("%s", stats.weeklyAverage / averageDivisor));

            streakLabel.setText(getString(R.string.stat_current_streak));
            currentStreakText.setText(String.format("%s", stats.currentStreak));

            accountAgeLabel.setText(getString(R.string.stat_member_for_label, getResources().getQuantityText(R.plurals.days, profile.accountAgeDays)));
            accountAgeText.setText(String.format("%s", profile.accountAgeDays));
        }

        // set appropriate profile image
        if (profile.hasProfilePicture()) {
            // (re)load the profile image
            String url = profile.getLargeProfilePictureUrl();
            Logger.v("Loading profile image from:  %s", url);

            // The default picture is shown as a placeholder while the download runs.
            ImageLoader.getPicasso(this).load(url)
                    .fit().placeholder(R.drawable.default_profile)
                    .transform(new RoundedTransformationBuilder()
                                    .setName(url)
                                    .setMargin(1)
                                    .clearRadius().build()
                    ).into(profileImage);
        } else {
            Logger.v("User has no profile picture: %s", profile);
            ImageLoader.getPicasso(this).load(R.drawable.default_profile)
                    .fit().into(profileImage);
        }

        // Old reaction views are removed on every call, so repeated showProfile calls never stack
        // duplicates.
        clearReactions();

        if (profile.hasReactions()) {
            // Sorting before the filter decides which of a user's reactions reaches the filter
            // first. The reactions that pass are sorted again by the same key, and each becomes a
            // view appended in that order.
            Logger.v("Showing %s reactions", profile.reactions.size());
            // The key functions negate timestamps, so ascending keys put the newest first.
            // CollectionUtils.distinctBy is keyed by the reaction's user id.
            Stream.of(profile.reactions)
                    .sortBy(ReactionReverseTimestampFunction.getInstance())
                    .filter(CollectionUtils.distinctBy(ReactionUserIdFunction.getInstance()))
                    .sortBy(ReactionReverseTimestampSortFunction.getInstance())
                    .map(reaction -> createReactionView((Reaction) reaction))
                    .forEach(view -> addReactionView((View) view));
        }
    }

    /**
     * Timestamps 100 and 200 give keys -100 and -200, so the reaction at 200 sorts first.
     */
    static Long reactionTimestampKey(Reaction reaction) {
        return -reaction.timestamp;
    }

    /**
     * Boxed to Object so it can serve as the key for the per-user filter.
     */
    static Object reactionUserIdKey(Reaction reaction) {
        return reaction.userId;
    }

    /**
     * Same key as reactionTimestampKey, used for the sort that runs after filtering.
     */
    static Long reactionTimestampSortKey(Reaction reaction) {
        return -reaction.timestamp;
    }

    private void addReactionView(View view) {
        reactionsContainer.addView(view);
    }

    @Override
    public void setReacted(boolean reacted) {
        reactionButton.setReacted(reacted);
    }

    protected View createReactionView(Reaction reaction) {
        // Inflated with the container as parent for layout params but not attached to it;
        // addReactionView attaches it.
        final View view = getLayoutInflater().inflate(R.layout.item_reaction_circle, reactionsContainer, false);
        if (reaction.hasProfilePictureUrl()) {
            // Reaction avatars load at low priority, so they give way to normal-priority requests
            // such as the main profile picture.
            ImageLoader.getPicasso(this)
                    .load(reaction.getProfilePictureURL())
                    .priority(Picasso.Priority.LOW)
                    .fit()
                    .transform(new RoundedTransformationBuilder()
                                    .clearRadius()
                                    .setName(String.format("rounded(%s)", reaction.getProfilePictureURL()))
                                    .build()
                    ).into((ImageView) view.findViewById(R.id.reaction_image));
        } else {
            ImageLoader.getPicasso(this)
                    .load(R.drawable.default_profile)
                    .priority(Picasso.Priority.LOW)
                    .fit()
                    .into((ImageView) view.findViewById(R.id.reaction_image));
        }
        Animations.attachTouchFeedback(view, () -> onReactionClicked(reaction));
        return view;
    }

    final void onReactionClicked(Reaction reaction) {
        // openProfile finishes this activity after starting the new one, so back does not return
        // to this profile.
        openProfile(reaction.userId);
    }

    @Override
    public void setOwnProfile(boolean ownProfile) {
        Logger.v("Is own profile: %s", ownProfile);
        if (ownProfile) {
            bioText.setEnabled(true);
            bioText.setHint(R.string.hint_edit_summary);
            Animations.attachTouchFeedback(bioText, this::showBioEditor);
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            reactionButton.setVisibility(View.INVISIBLE);
        } else {
            // Each tap asks the presenter to refresh reactions; this handler is set only on other
            // users' profiles.
            reactionButton.setClickHandler(() -> loadPresenter());
        }
    }

    private void loadPresenter() {
        presenter.refreshReactions();
    }

    protected void openProfile(int userId) {
        // Launches the generated subclass so that its field binding runs, and its injectExtras
        // reads the userId extra.
        PublicProfileActivity_.builder(this)
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withUserId(userId)
                .start();
        finish();
    }

    protected void showBioEditor() {
        // Limits the bio to 140 characters and opens with the current text. Save passes the input
        // to presenter.saveBio, and the non-blank validator rejects blank input.
        CounterInputDialogBuilder.create(this, 140)
                .setInitialText(bioText.getText().toString())
                .setShortMessageMode(true)
                .setPositiveInput(R.string.action_save, presenter::saveBio) // save action
                .addValidator(NonBlankEditablePredicate.getInstance())
                .setTitle(R.string.label_bio)
                .setNegativeButton(R.string.action_cancel, DismissDialogListener.getInstance())
                .show();
    }

    /**
     * Static so the shared DismissDialogListener can call it without holding an activity.
     */
    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    protected void clearReactions() {
        reactionsContainer.removeAllViews();
    }
}
