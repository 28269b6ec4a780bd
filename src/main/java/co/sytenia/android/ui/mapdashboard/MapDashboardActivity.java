/*
 * Hosts the map dashboard: a header with motivation text, a daily progress circle and a streak
 * badge, a leaderboard panel, and a tab fragment that expands over the map. The subclass binds
 * views and fragments, and then setupClickHandlers wires the actions. onProfileSelected fills the
 * header, and the progress animation's callback tells the map presenter to show. Expanding or
 * collapsing the tabs hides or restores the header and panel, swaps the overlays and changes the
 * map zoom, and back collapses the tabs first.
 */
package co.sytenia.android.ui.mapdashboard;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.LocationScope;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.model.Profile;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.core.view.PicassoButton;
import co.sytenia.android.ui.drawer.DrawerView;
import co.sytenia.android.ui.notification.NotificationActions;
import co.sytenia.android.ui.profile.ProfileActivity_;
import co.sytenia.android.ui.progresscircle.ProgressAnimation;
import co.sytenia.android.ui.progresscircle.ProgressCircleView;
import co.sytenia.android.ui.timeline.TimelineListActivity_;
import co.sytenia.android.util.Dimens;
import co.sytenia.android.util.MotivationMessages;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.util.image.BitmapUtils;
import co.sytenia.android.util.image.ImageLoader;
import com.google.common.base.Optional;
import com.squareup.picasso.Target;

public class MapDashboardActivity extends BaseActivity implements
        TabSelectionListener,
        ProfileSelectionListener, NotificationActions {

    /**
     * These views and fragments are assigned in MapDashboardActivity_.onViewChanged. The fragments
     * can be null, which is why several methods check them.
     */
    MapDashboardTabFragment tabFragment;
    MapDashboardFragment mapFragment;
    MapDashboardPresenter presenter;
    ViewGroup leaderBoardPanel;
    TextView activeTodayText;
    TextView userNameText;
    ProgressCircleView progressCircle;
    ImageView progressImage;
    View contentOverlay;
    View drawerContent;
    View tabOverlay;
    View closeButton;
    ViewGroup headerView;
    PicassoButton profileButton;
    ImageView streakBadge;

    @Override
    protected Presenter createPresenter() {
        return presenter;
    }

    /**
     * Runs once the layout is bound, since every view used here comes from onViewChanged. It
     * attaches the profile, back and timeline actions with touch feedback, binds the drawer toggle
     * and starts with the tab overlay hidden.
     */
    public void setupClickHandlers() {
        logging.tree.Logger.i("Setting animated click handlers");
        Animations.attachTouchFeedbackToViews(profileButton, ProfileClickListener.create(this), profileButton, headerView, streakBadge);
        Animations.attachTouchFeedbackToViews(closeButton, BackPressedClickListener.create(this), tabOverlay);
        Animations.attachTouchFeedbackToViews(activeTodayText, TimelineClickListener.create(this), leaderBoardPanel);
        DrawerView.bindDrawerToggle(this, contentOverlay, drawerContent);
        Animations.hideButton(tabOverlay, false);
    }

    final void openProfile() {
        ProfileActivity_.
                builder(this).
                start();
    }

    final void openTimeline() {
        // Opens the timeline at today's date in the device's default time zone.
        TimelineListActivity_.
                createIntentBuilder(this).
                setDate(new org.joda.time.LocalDate()).
                start();
    }

    @Override
    public void onProfileSelected(User mainUser, Profile profile) {
        if (mainUser != null) {
            int minutes = profile != null && profile.stats != null ? profile.stats.activeToday / 60 : 0;
            showUserStats(mainUser, minutes);
            loadProfilePicture(mainUser);
            showStreak(profile);
        }
    }

    @Override
    public void onExpanded() {
        logging.tree.Logger.i("onOpen");
        hideHeader();
        slideOutPanel();
        showLeaderBoardOverlay();
    }

    @Override
    public void onCollapsed() {
        logging.tree.Logger.i("onClose");
        showHeader();
        slideInPanel();
        hideLeaderBoardOverlay();

        // After the tabs close, the map returns to its default view, but only when the fragment
        // exists.
        if (mapFragment != null) {
            mapFragment.showDefaultView();
        } else {
            logging.tree.Logger.w("Could not set map to default zoom");
        }
    }

    @Override
    public void selectTab(LocationScope next) {
        logging.tree.Logger.i("Showing leader board: %s", next);
        // CITY zooms out to the overview and NEARBY focuses on details, while other scopes keep
        // the current zoom. The view is tracked in every case.
        if (mapFragment != null) {
            switch (next) {
                case CITY:
                    mapFragment.showOverview();
                    break;
                case NEARBY:
                    mapFragment.focusOnDetails();
                    break;
                default:
                    logging.tree.Logger.w("No zoom level for leaderboard: %s", next);
                    break;
            }
        } else {
            logging.tree.Logger.w("Could not set map to default zoom");
        }
        AnalyticsTracker.getInstance().trackView("leaderboard", next.toString());
    }

    @Override
    public void onNotificationTapped() {
        logging.tree.Logger.i("Reconnecting...");
        presenter.onRefreshClicked();
    }

    @Override
    public void onBackPressed() {
        logging.tree.Logger.i("On back pressed. Tabs open: %s", tabFragment.isExpanded());
        // Back first collapses expanded tabs and only leaves the screen when they are already
        // collapsed.
        if (tabFragment.isExpanded()) {
            tabFragment.collapse();
        } else {
            super.onBackPressed();
        }
    }

    protected void loadProfilePicture(User mainUser) {
        // The picture is 52 dp converted to pixels for this screen's density and resized to a
        // square of that size, with a placeholder until it loads. The button itself is the Picasso
        // target.
        int size = Dimens.toPixels(this, 52);
        ImageLoader.getPicasso(this).
                load(mainUser.getLargeProfilePictureUrl()).
                resize(size, size).
                placeholder(R.drawable.ic_osm_placeholder).
                transform(new RoundedTransformationBuilder().
                        setName(
                                Optional.fromNullable(mainUser.getLargeProfilePictureUrl()).
                                        or("default_profile_picture")).
                        clearRadius().
                        build()).
                into((Target) profileButton);
    }

    protected void showUserStats(User mainUser, int activeToday) {
        if (mainUser != null) {
            // The header text is skipped without a user, but the badge text and the progress
            // animation run either way.
            userNameText.setText(MotivationMessages.getMotivation(this, activeToday, mainUser.firstName, 30));
        }
        activeTodayText.setText(getString(R.string.leaderboard_badge_text, activeToday));

        // The animation lasts 1000 ms and, through MapReadyCallback, leads to onMapReady.
        ProgressAnimation animation = new ProgressAnimation(progressCircle, progressImage, activeToday).
                withDuration(1000).
                addCallback(MapReadyCallback.create(this));
        progressCircle.startAnimation(animation);
    }

    void onMapReady(Void o) {
        // Tells the map fragment's presenter to show. The argument is ignored.
        mapFragment.presenter.show();
    }

    protected void showStreak(Profile profile) {
        // The badge only appears for a streak above 1. A streak of 1 leaves it INVISIBLE, which
        // keeps its layout space, unlike GONE.
        if (profile != null && profile.stats != null && profile.stats.currentStreak > 1) {
            // box size defined in layout
            ViewGroup.LayoutParams params = streakBadge.getLayoutParams();
            // The streak number is drawn into a drawable sized to the badge's layout box, and
            // bringToFront keeps the badge above overlapping siblings.
            Drawable drawable = BitmapUtils.createTextDrawable(this, R.drawable.streak, "" + profile.stats.currentStreak, R.color.human_teal_highlight, 13, params.width, params.height);
            streakBadge.setImageDrawable(drawable);
            streakBadge.setVisibility(View.VISIBLE);
            streakBadge.bringToFront();
        } else {
            streakBadge.setVisibility(View.INVISIBLE);
        }
    }

    protected void showLeaderBoardOverlay() {
        // In the expanded state the tab overlay is shown in place of the content overlay, and
        // hideLeaderBoardOverlay reverses this.
        Animations.showButton(tabOverlay);
        Animations.hideButton(contentOverlay);
    }

    protected void hideLeaderBoardOverlay() {
        Animations.showButton(contentOverlay);
        Animations.hideButton(tabOverlay);
    }

    protected void hideHeader() {
        if (headerView != null && profileButton != null) {
            // Clicks are disabled while the header fades out over 200 ms, so the faded button
            // cannot open the profile. showHeader restores both.
            profileButton.setClickable(false);
            headerView.startAnimation(Animations.fadeAnimation(1, 0, 200));
        }
    }

    protected void showHeader() {
        if (headerView != null && profileButton != null) {
            profileButton.setClickable(true);
            headerView.startAnimation(Animations.fadeAnimation(0, 1, 200));
        }
    }

    protected void slideOutPanel() {
        if (leaderBoardPanel != null) {
            // The offset is the negated bottom edge of the panel: top 40 and height 120 give -160,
            // the distance from the parent's top to the panel's bottom.
            int offset = 0 - (leaderBoardPanel.getTop() + leaderBoardPanel.getHeight());
            leaderBoardPanel.startAnimation(
                    Animations.createAnimationSet(Animations.exitInterpolator(), 200,
                            Animations.createAlphaAnimation(1, 0),
                            Animations.createSlideAnimation(offset)));
            // Disabling clicks keeps the panel from reacting to taps while it is slid away.
            // slideInPanel slides it back to offset 0 and enables clicks again.
            leaderBoardPanel.setClickable(false);
        }
    }

    protected void slideInPanel() {
        if (leaderBoardPanel != null) {
            leaderBoardPanel.startAnimation(Animations.createAnimationSet(Animations.enterInterpolator(),
                            200,
                            Animations.createAlphaAnimation(0, 1),
                            Animations.createSlideAnimation(0)));
            leaderBoardPanel.setClickable(true);
        }
    }

}
