/*
 * Concrete profile activity that does the wiring. During onCreate it fills the services, the
 * presenter and userId, then sets the layout. The layout's view-changed notification binds every
 * view field and calls loadProfile. This activity's notifier is made the current static one only
 * around the field setup and super.onCreate, so registration lands on it. It also offers an intent
 * builder, re-reads extras on setIntent, and moves showError onto the main thread.
 */
package co.sytenia.android.ui.public_profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.ui.core.map.MapFragment;
import co.sytenia.android.ui.mapdashboard.reaction.ReactionButtonLarge;
import co.sytenia.android.util.MixpanelAnalytics;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PublicProfileActivity_ extends PublicProfileActivity
    implements HasViews, OnViewChangedListener
{


    /**
     * Holds this activity's registration and fires onViewChanged each time a content view is set.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed as the current notifier so that registerOnViewChangedListener in injectFields
        // attaches here; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // Runs before super.onCreate, so presenter and userId are already set when the base class
        // initializes.
        injectFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last, after the notifier is restored; the override below fires onViewChanged, which
        // binds the views and starts loadProfile.
        setContentView(R.layout.activity_public_profile);
    }

    private void injectFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injector = MixpanelAnalytics.getInstance(this);
        userRepository = AppServices.redirectToSignup(this);
        // Assigned before initPresenter runs; createPresenter returns this field and would give
        // null before this line.
        presenter = ContextPublicProfilePresenter.create(this);
        injectExtras();
        initPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so setting a new layout rebinds the fields and
        // loads the profile again.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    public static PublicProfileIntentBuilder builder(Context context) {
        return new PublicProfileIntentBuilder(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platforms older than API level 5, the back key is routed to onBackPressed by hand,
        // and repeats from a held key are ignored.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound from the new layout before loadProfile, which depends on them.
        bioText = ((TextView) hasViews.findViewById(R.id.profile_summary));
        accountAgeLabel = ((TextView) hasViews.findViewById(R.id.stat_duration_label));
        accountAgeText = ((TextView) hasViews.findViewById(R.id.stat_duration));
        profileHeader = ((View) hasViews.findViewById(R.id.profile_header));
        currentStreakText = ((TextView) hasViews.findViewById(R.id.stat_streak_current));
        reactionsContainer = ((ViewGroup) hasViews.findViewById(R.id.public_profile_reactions_container));
        reactionButton = ((ReactionButtonLarge) hasViews.findViewById(R.id.fab_add_reaction));
        profileImage = ((ImageView) hasViews.findViewById(R.id.profile_image));
        weeklyAverageText = ((TextView) hasViews.findViewById(R.id.stat_average));
        weeklyAverageLabel = ((TextView) hasViews.findViewById(R.id.stat_average_label));
        streakLabel = ((TextView) hasViews.findViewById(R.id.stat_streak_label));
        nameText = ((TextView) hasViews.findViewById(R.id.profile_name));
        mapFragment = ((MapFragment) findFragment(R.id.public_profile_map_fragment));
        // Runs on each content change, so every setContentView starts a fresh profile load.
        loadProfile();
    }

    private Fragment findFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, userId keeps its current value.
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("userId")) {
            userId = extras_.getInt("userId");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps userId in step with the latest intent.
        injectExtras();
    }

    /**
     * Static way to run the base showError on a given activity, skipping this class's thread
     * check.
     */
    static void superShowError(PublicProfileActivity_ activity, Throwable error) {
        activity.callSuperShowError(error);
    }

    private void callSuperShowError(Throwable error) {
        super.showError(error);
    }

    @Override
    public void showError(final Throwable error) {
        // On the main thread the base showError runs at once; from any other thread it is posted
        // to the main looper, because UI work must run there.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showError(error);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    PublicProfileActivity_.super.showError(error);
                }
            });
        }
    }
}
