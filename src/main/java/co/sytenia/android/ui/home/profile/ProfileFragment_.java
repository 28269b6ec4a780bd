/*
 * Extends ProfileFragmentBase with AndroidAnnotations wiring for the profile screen. onCreate
 * registers the fragment as a view-change listener and injects the profile repository.
 * onCreateView keeps the root view, inflating the profile layout when the base class returns none.
 * onViewCreated then notifies listeners, which calls onViewChanged to bind the base class's view
 * fields and click handlers. findViewById searches only that kept root view, which onDestroyView
 * clears.
 */
package co.sytenia.android.ui.home.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.sytenia.android.R;

public final class ProfileFragment_
    extends ProfileFragmentBase
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{


    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Root of the fragment's view; null before onCreateView and after onDestroyView.
     */
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While this notifier is in place, the registration done in initialize lands on it, so
        // notifyViewChanged in onViewCreated reaches this fragment's onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            // Before a view exists, or once it is destroyed, every lookup yields null rather than
            // searching the activity.
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView_ = inflater.inflate(R.layout.profile_fragment, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent call so that later lookups return null instead of touching the
        // old view tree.
        rootView_ = null;
        super.onDestroyView();
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity is called from onCreate, when the fragment is already attached; onInjected
        // runs only after the repository is set.
        profileRepository = ProfileRepository.getInstance(getActivity());
        onInjected();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Returns a new builder on each call.
     */
    public static ProfileFragmentBuilder createBuilder() {
        return new ProfileFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        {
            // A missing id leaves the field null, and each cast fails with ClassCastException if
            // an id names a view of another type.
            View view = (View) hasViews.findViewById(R.id.profile_info_current_streak);
            currentStreakLabel = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.current_streak_value);
            currentStreakValue = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.weekly_average_value);
            weeklyAverageValue = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.daily_30s_value);
            daily30sValue = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.user_full_name);
            userFullName = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.profile_badges_panel);
            badgesPanel = ((ViewGroup) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.profile_info_minutes);
            profileMinutes = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.longest_streak_value);
            longestStreakValue = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.profile_sub_heading_divider);
            subHeadingDivider = view;
        }
        {
            View view = (View) hasViews.findViewById(R.id.profile_badges_container);
            badgesContainer = ((ViewGroup) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.daily_average_value);
            dailyAverageValue = ((TextView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.profile_picture);
            profilePicture = ((ImageView) view);
        }
        {
            View view = (View) hasViews.findViewById(R.id.edit_profile_button);
            // Click handlers are attached only when the button is present in the layout, so
            // layouts without it still bind.
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // ProfileFragment_.this names the fragment, since this inside the listener
                        // is the anonymous OnClickListener.
                        ProfileFragment_.this.editProfile();
                    }

                });
            }
        }
        {
            View view = (View) hasViews.findViewById(R.id.settings_button);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProfileFragment_.this.openSettingsActivity();
                    }

                });
            }
        }
        {
            View view = (View) hasViews.findViewById(R.id.back_button);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ProfileFragment_.this.back();
                    }

                });
            }
        }
    }

}
