/*
 * Left navigation drawer panel. Each click handler passes a small action object to
 * closeDrawerThen, which starts closing the enclosing DrawerLayout and then runs the action to
 * start the chosen screen. setCurrentActivity keeps a soft reference to the hosting activity and
 * highlights the menu item that activityItemIds maps its class to. setUser fills in the name and
 * the rounded avatar. The view fields are only assigned by DrawerView_.onViewChanged after
 * inflation, so setUser and bindAvatarClick depend on that having run.
 */
package co.sytenia.android.ui.drawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.images.RoundedTransformationBuilder;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.activity.details.ActivityDetailsActivity_;
import co.sytenia.android.ui.activity.mode.ChangeModeActivity_;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.mapdashboard.MapDashboardActivity_;
import co.sytenia.android.ui.profile.ProfileActivity_;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;
import co.sytenia.android.ui.timeline.TimelineListActivity_;
import co.sytenia.android.util.IntentUtils;
import co.sytenia.android.util.ViewFinder;
import co.sytenia.android.util.animation.Animations;
import co.sytenia.android.rx.functions.VoidAction;
import co.sytenia.android.util.image.ImageLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import logging.tree.Logger;

/**
 * View that shows in the left drawer.
 */
public class DrawerView extends RelativeLayout {

    /**
     * Mapping of currently displayed activities to menu item IDs used for setting the "active"
     * state of a nav item.
     */
    public static final Map<Class<? extends BaseActivity>, Integer> activityItemIds = new HashMap<>();

    static {
        // Keys are exact runtime classes matched with getClass(), so a subclass of a listed
        // activity gets no highlight. The details and change-mode screens share the timeline item.
        activityItemIds.put(MapDashboardActivity_.class, R.id.drawer_view_map);
        activityItemIds.put(TimelineListActivity_.class, R.id.drawer_view_timeline);
        activityItemIds.put(ActivityDetailsActivity_.class, R.id.drawer_view_timeline);
        activityItemIds.put(ChangeModeActivity_.class, R.id.drawer_view_timeline);
        activityItemIds.put(ProfileActivity_.class, R.id.drawer_view_profile);
        activityItemIds.put(SettingsActivity_.class, R.id.drawer_view_settings);
    }

    /**
     * This field and nameView are assigned in DrawerView_.onViewChanged and stay null until the
     * drawer layout is inflated.
     */
    ImageView avatarView;

    TextView nameView;

    /**
     * Soft reference, so the drawer does not keep an activity alive. showMessage does nothing once
     * it is cleared, or before setCurrentActivity has run.
     */
    private SoftReference<? extends BaseActivity> currentActivity;

    public DrawerView(Context context) {
        super(context);
    }

    public DrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each click handler defers its navigation through closeDrawerThen, so the drawer starts
     * closing before the new screen is launched.
     */
    public void onSettingsClick() {
        closeDrawerThen(SettingsClickAction.create(this));
    }

    final void openSettings() {
        SettingsActivity_.intent(getContext()).start();
    }

    public void onTimelineClick() {
        closeDrawerThen(TimelineClickAction.create(this));
    }

    final void openTimeline() {
        TimelineListActivity_.createIntentBuilder(getContext()).start();
    }

    public void onMessageClick() {
        closeDrawerThen(MessageClickAction.create(this));
    }

    private void showMessage() {
        // Opens the help URL with the recorded activity. It silently does nothing if no activity
        // was recorded or if it has been collected.
        if (currentActivity != null && currentActivity.get() != null) {
            IntentUtils.openUrl(currentActivity.get(), getContext().getString(R.string.url_help));
        }
    }

    // Lets the message action reach the private showMessage()
    static void dispatchShowMessage(DrawerView view) {
        view.showMessage();
    }

    public void onProfileClick() {
        closeDrawerThen(ProfileClickAction.create(this));
    }

    final void openProfile() {
        ProfileActivity_.builder(getContext()).start();
    }

    public void onMapClick() {
        closeDrawerThen(MapClickAction.create(this));
    }

    final void openMapDashboard() {
        MapDashboardActivity_.createIntentBuilder(getContext()).start();
    }

    /**
     * Reached from the avatar's touch feedback through ProfileSettingsClickAction. It in turn
     * queues ProfileSettingsAction behind closeDrawerThen.
     */
    final void onProfileSettingsClick() {
        closeDrawerThen(ProfileSettingsAction.create(this));
    }

    final void openProfileSettings() {
        SettingsActivity_.intent(getContext())
                .withTarget(SettingsTarget.PROFILE)
                .start();
    }

    /**
     * @param user The user object to bind information for.
     */
    public void setUser(User user) {
        nameView.setText(user.getFullName());

        // Without a picture, nothing is loaded and the avatar keeps its current image.
        if (user.hasProfilePicture()) {
            String profileImageUrl = user.getLargeProfilePictureUrl();
            Logger.v("Loading profile image from: %s", profileImageUrl);
            // fit() scales the picture to the avatar's measured size, and the placeholder shows
            // until the load finishes.
            ImageLoader.getPicasso(getContext())
                    .load(profileImageUrl)
                    .fit()
                    .placeholder(R.drawable.avatar_placeholder)
                    .transform(
                            new RoundedTransformationBuilder()
                                    .setName(profileImageUrl)
                                    .setMargin(1)
                                    .clearRadius()
                                    .build()
                    )
                    .into(avatarView);
        } else {
            Logger.d("User has no profile picture: %s", user);
        }
    }

    /**
     * Update the drawer menu to reflect the selected menu item, since this is inflated in multiple
     * activities.
     *
     * @param activity The currently instantiated activity.
     */
    public <T extends BaseActivity> void setCurrentActivity(T activity) {
        // always set currently instantiated activity, even if it is not represented in the drawer
        currentActivity = new SoftReference<>(activity);

        // An activity missing from the map is still recorded above but highlights nothing.
        final Integer selectedItemId = activityItemIds.get(activity.getClass());
        if (selectedItemId != null) {
            View item = findViewById(selectedItemId);
            // Missing IDs and items that are not TextViews are skipped. Only the selected style is
            // applied, so an item highlighted earlier is not reset here.
            if (item != null && item instanceof TextView) {
                ((TextView) item).setTextAppearance(getContext(), R.style.DrawerItemSelected);
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    protected void closeDrawerThen(final VoidAction action) {
        // close the drawer
        final View rootView = getRootView();
        // Searches the whole window hierarchy for a DrawerLayout. If none is found, the action
        // still runs.
        if (rootView instanceof ViewGroup) {
            DrawerLayout drawer = ViewFinder.findView((ViewGroup) rootView, DrawerLayout.class);
            if (drawer != null) {
                drawer.closeDrawer(Gravity.LEFT);
            }
        }

        // Runs right after closing has started, without waiting for the close animation to finish.
        action.run();
    }

    /**
     * Attaches touch feedback to the avatar that opens the profile settings.
     */
    public void bindAvatarClick() {
        // Needs avatarView to be assigned already; DrawerView_ calls this last in onViewChanged.
        Animations.attachTouchFeedback(avatarView, ProfileSettingsClickAction.create(this));
    }

    /**
     * Call this to bind the navigation behavior of the drawer.
     */
    public static void bindDrawerToggle(final Activity activity,
                                        final View button,
                                        View feedbackView) {
        // Touch feedback on feedbackView, with the button also passed in, runs a DrawerOpenAction
        // that calls openDrawer with this button and activity.
        Animations.attachTouchFeedbackToViews(feedbackView, DrawerOpenAction.create(button, activity),
                new View[]{button});
    }

    static void openDrawer(View button, Activity activity) {
        // A button that has been made non-clickable stops the drawer from opening.
        if (!button.isClickable()) {
            Logger.v("Button is not clickable at this time");
            return;
        }

        // Only BaseActivity provides findViewSafely, so any other activity just logs an error. A
        // missing nav_drawer view is ignored.
        if (activity instanceof BaseActivity) {
            // Open the drawer
            DrawerLayout drawer = (DrawerLayout) ((BaseActivity) activity).findViewSafely(R.id.nav_drawer);
            if (drawer != null) {
                drawer.openDrawer(Gravity.LEFT);
            }
        } else {
            Logger.e("Cannot open menu with activity class: %s", activity.getClass());
        }
    }
}
