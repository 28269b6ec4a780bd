/*
 * Shows the profile screen. The presenter's subscriptions call showUser for the header,
 * showProfile for stats, percentiles and totals, and showError when loading fails. Views are bound
 * by annotation, and only after that does bindActions wire touch feedback and the drawer toggle.
 * showProfile passes the profile to showStreaks, showPercentiles and showTotals, and each of them
 * writes plural-aware text into its own views. The small classes in this package supply the badge
 * sort key, the per-badge callback and duration formatting, and each calls back into this
 * fragment.
 */
package co.sytenia.android.ui.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.model.PercentileLevel;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.drawer.DrawerView;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.rx.functions.Transformer;
import co.sytenia.android.rx.functions.VoidAction;
import co.sytenia.android.util.image.ImageLoader;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import logging.tree.Logger;

import com.annimon.stream.Stream;

import org.joda.time.DateTime;
import org.joda.time.format.PeriodFormatterBuilder;
import org.joda.time.Duration;

@EFragment(R.layout.fragment_profile)
public class ProfileFragment extends BaseFragment implements ProfileView {

    /**
     * The injected presenter, returned from createPresenter instead of building a new one; its
     * onStart subscribes this view to profile and user data.
     */
    @Bean ProfileFragmentPresenter presenter;

    @ViewById(R.id.main_settings) View mainSettingsButton;
    @ViewById(R.id.account_settings) View accountSettingsButton;

    @ViewById(R.id.drawer_button) View drawerButton;

    @ViewById(R.id.drawer_layout) View drawerLayout;

    @ViewById(R.id.profile_name) TextView nameText;
    @ViewById(R.id.profile_avatar) ImageView avatarImage;
    @ViewById(R.id.activeToday_text) TextView activeTodayText;
    @ViewById(R.id.streak_row) View streakRow;
    @ViewById(R.id.streak_text) TextView streakText;
    @ViewById(R.id.badges_wrapper) ViewGroup percentilesContainerWrapper;
    @ViewById(R.id.badges_container) ViewGroup percentilesContainer;

    @ViewById(R.id.daily_average_text) TextView dailyAverageText;
    @ViewById(R.id.weekly_average_text) TextView weeklyAverageText;

    @ViewById(R.id.current_streak_text) TextView currentStreakText;
    @ViewById(R.id.longest_streak_text) TextView longestStreakText;
    @ViewById(R.id.all_time_text) TextView allTimeText;
    @ViewById(R.id.member_since_text) TextView memberSinceText;
    @ViewById(R.id.total_time_text) TextView totalTimeText;


    /**
     * Opens settings with the PROFILE target; it is also reached through the shared action built
     * in bindActions.
     */
    @Click(R.id.account_settings) final void openProfileSettings() {
        SettingsActivity_.intent(getContext())
                .withTarget(SettingsTarget.PROFILE)
                .start();
    }

    @Click(R.id.main_settings) final void openMainSettings() {
        SettingsActivity_.intent(getContext())
                .withTarget(SettingsTarget.MAIN)
                .start();
    }

    @AfterViews public void bindActions() {
        VoidAction profileSettingsAction = ProfileSettingsListener.create(this);
        Animations.attachTouchFeedback(avatarImage, profileSettingsAction);
        Animations.attachTouchFeedback(accountSettingsButton, profileSettingsAction);
        Animations.attachTouchFeedback(mainSettingsButton, MainSettingsListener.create(this));
        DrawerView.bindDrawerToggle(getActivity(), drawerLayout, drawerButton);
    }

    @Override protected Presenter createPresenter() {
        return presenter;
    }

    @Override public void showUser(User user) {
        showUserHeader(user);
    }

    /**
     * Sets the name, then loads the large picture only when the user has one. Picasso fits it to
     * the avatar, shows the silhouette placeholder while loading and applies a rounded
     * transformation named after the URL. Without a picture, the avatar is left untouched.
     */
    private void showUserHeader(User user) {
        nameText.setText(user.getFullName());
        if (user.hasProfilePicture()) {
            final String imageUrl = user.getLargeProfilePictureUrl();
            Logger.i("Loading profile image from:  %s", imageUrl);
            ImageLoader.getPicasso(getContext()).load(imageUrl)
                    .fit()
                    .placeholder(R.drawable.profile_silhouette_placeholder_120dp)
                    .transform(new RoundedTransformationBuilder()
                            .setName(imageUrl)
                            .setMargin(1)
                            .clearRadius()
                            .build())
                    .into(avatarImage);
        } else {
            Logger.i("User has no profile picture: %s", user);
        }
    }

    @Override public void showProfile(Profile profile) {
        Logger.i("Got profile for: %s", profile);
        showStreaks(profile);
        showPercentiles(profile);
        showTotals(profile);
    }

    /**
     * Does nothing when stats is null, so earlier text stays. activeToday is divided by 60 with
     * integer division (e.g. 150 gives 2), and that count both picks the plural form and fills the
     * text. A streak shows only when currentStreak is above 1: at 1 the text is cleared and the
     * row turns INVISIBLE, which keeps its layout space.
     */
    protected void showStreaks(Profile profile) {
        if (profile.stats != null) {
            boolean hasStreak = profile.stats.currentStreak > 1;
            activeTodayText.setText(getResources().getQuantityString(R.plurals.profile_active_minutes, profile.stats.activeToday / 60, profile.stats.activeToday / 60));
            streakText.setText(hasStreak ? getString(R.string.profile_streak, profile.stats.currentStreak) : "");
            streakRow.setVisibility(hasStreak ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * With a null or empty array, the wrapper is hidden but keeps its space. Otherwise old badges
     * are removed first, so a repeated emission does not stack duplicates; then the entries are
     * sorted by modeId and each becomes a badge.
     */
    protected void showPercentiles(Profile profile) {
        if (hasPercentiles(profile.percentiles)) {
            percentilesContainerWrapper.setVisibility(View.VISIBLE);
            percentilesContainer.removeAllViews();
            Stream.of(profile.percentiles)
                    .sortBy(PercentileIdFunction.getInstance())
                    .forEach(PercentileBinder.create(this));
        } else {
            percentilesContainerWrapper.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static, so PercentileIdFunction can use it as the sort key without holding a fragment.
     */
    static Integer percentileId(Profile.Percentile percentile) {
        return percentile.modeId;
    }

    /**
     * Inflates one badge without a parent, fills in its image, level label, value text and bar,
     * and then appends it to the container. The value text clamps the ends, so 0 shows as 1 and
     * 100 as 99, and other values go through Math.round; the bar always gets the raw value.
     */
    void addPercentileBadge(Profile.Percentile percentile) {
        Logger.i("Percentile: " + percentile);
        PercentileLevel level = PercentileLevel.from(percentile);
        View view = View.inflate(getContext(), R.layout.view_percentile_badge, null);
        ImageLoader.getPicasso(getContext()).load(getBadgeDrawableId(percentile, level))
                .into((ImageView)view.findViewById(R.id.badge_image));
        ((TextView)view.findViewById(R.id.percentile_level)).setText(getBadgeLabel(level));
        ((TextView)view.findViewById(R.id.percentile_value))
                .setText(getString(R.string.label_percentile, (Math.round(percentile.value == 0 ? 1 : percentile.value == 100 ? 99 : percentile.value))));
        ((PercentileBarView)view.findViewById(R.id.percentile_bar)).setPercentile(percentile.value);
        percentilesContainer.addView(view);
    }

    /**
     * Daily average is weeklyAverage / 7 with integer division, so 20 gives 2. All-time seconds
     * are multiplied by 1000L, which keeps the millisecond product in long arithmetic instead of
     * int.
     */
    protected void showTotals(Profile profile) {
        Logger.d("Showing stats: %s", profile.stats);
        Transformer<Duration, String> durationFormatter = DurationFormatter.create(this);
        if (profile.stats != null) {
            weeklyAverageText.setText(getResources().getQuantityString(R.plurals.profile_minutes, profile.stats.weeklyAverage, profile.stats.weeklyAverage));

            int dailyAverage = (profile.stats.weeklyAverage / 7);
            dailyAverageText.setText(getResources().getQuantityString(R.plurals.profile_minutes, dailyAverage, dailyAverage));

            totalTimeText.setText(getResources().getQuantityString(R.plurals.profile_days, profile.stats.totalDaily30s, profile.stats.totalDaily30s));
            currentStreakText.setText(getResources().getQuantityString(R.plurals.profile_days, profile.stats.currentStreak, profile.stats.currentStreak));
            longestStreakText.setText(getResources().getQuantityString(R.plurals.profile_days, profile.stats.longestStreak, profile.stats.longestStreak));
            allTimeText.setText(durationFormatter.apply(new Duration(profile.stats.allTimeActiveSeconds * 1000L)));
        }
        // Member-since is written even when stats is null. A creation timestamp of zero or less
        // gives 0 days. Otherwise the elapsed time since creation is truncated to whole standard
        // days, so a profile created 36 hours ago gives 1.
        int memberSinceDays = profile.created_timestamp_sec > 0 ? (int) new Duration(DateTime.now().getMillis() - profile.created_timestamp_sec * 1000L).getStandardDays() : 0;
        memberSinceText.setText(getResources().getQuantityString(R.plurals.profile_days, memberSinceDays, memberSinceDays));
    }

    /**
     * Prints hours, then minutes, each followed by a space and a singular or plural suffix read
     * from the plural resources at quantities 1 and 2. toPeriod yields only time fields, so hours
     * never roll into days and seconds are dropped. For example, 5400 seconds prints 1 with the
     * singular hour suffix and 30 with the plural minute suffix. Zero fields are skipped, except
     * that minutes print 0 when no hours are printed.
     */
    String formatDuration(Duration duration) {
        return new PeriodFormatterBuilder().appendHours()
                .appendSuffix(" " + getResources().getQuantityString(R.plurals.duration_hours, 1), " " + getResources().getQuantityString(R.plurals.duration_hours, 2))
                .appendSeparator(" ")
                .appendMinutes()
                .appendSuffix(" " + getResources().getQuantityString(R.plurals.duration_minutes, 1), " " + getResources().getQuantityString(R.plurals.duration_minutes, 2))
                .toFormatter().print(duration.toPeriod());
    }

    private boolean hasPercentiles(Profile.Percentile[] percentiles) {
        return percentiles != null && percentiles.length > 0;
    }

    /**
     * Builds a drawable name from the mode id and the level id (mode 3 at level 2 gives
     * profile_3_level2). getIdentifier returns 0 when no such drawable exists.
     */
    private int getBadgeDrawableId(Profile.Percentile p, PercentileLevel level) {
        String bgImageName = String.format("profile_%s_level%s", p.modeId, level.id);
        return getResources().getIdentifier(bgImageName, "drawable", getActivity().getPackageName());
    }

    /**
     * Resolves the badge_level_<id> string by name, so each level id needs a matching string
     * resource.
     */
    private String getBadgeLabel(PercentileLevel level) {
        String levelLabelName = String.format("badge_level_%s", level.id);
        return getString(getResources().getIdentifier(levelLabelName, "string", getActivity().getPackageName()));
    }

    @UiThread
    @Override public void showError(Throwable throwable) {
        Toast.makeText(getContext(), "Could not load profile: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
}
