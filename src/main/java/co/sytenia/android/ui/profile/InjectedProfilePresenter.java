/*
 * Builds a ProfileFragmentPresenter from a Context and fills its repository and tracker fields by
 * hand through static lookups, instead of the @Bean injection the parent class declares. The
 * constructor is private, so create is the only way to get one.
 */
package co.sytenia.android.ui.profile;

import android.content.Context;

import co.sytenia.android.activity.SingletonProfileRepository;
import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.TrackerManager;

public final class InjectedProfilePresenter extends ProfileFragmentPresenter {

    private Context context;

    private InjectedProfilePresenter(Context context) {
        this.context = context;
        // Runs inside the constructor, so the repositories and tracker are set before onStart can
        // use them.
        injectDependencies();
    }

    public static InjectedProfilePresenter create(Context context) {
        return new InjectedProfilePresenter(context);
    }

    /**
     * Assigns the three fields that onStart reads, and each lookup uses the stored context.
     */
    private void injectDependencies() {
        profileRepository = SingletonProfileRepository.getInstance(context);
        analyticsTracker = TrackerManager.getInstance(context);
        userRepository = AppServices.redirectToSignup(context);
    }

}
