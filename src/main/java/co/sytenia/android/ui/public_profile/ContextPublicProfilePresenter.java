/*
 * Presenter built from a Context that fills its three service fields from app-wide lookups while
 * it is being built, so they are set before create returns. It can only be built through create,
 * and it keeps the Context for as long as the presenter lives.
 */
package co.sytenia.android.ui.public_profile;

import android.content.Context;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.activity.PulseDependencies;
import co.sytenia.android.activity.SingletonProfileRepository;

public final class ContextPublicProfilePresenter extends PublicProfilePresenter {

    private Context context;

    private ContextPublicProfilePresenter(Context context) {
        this.context = context;
        initDependencies();
    }

    public static ContextPublicProfilePresenter create(Context context) {
        return new ContextPublicProfilePresenter(context);
    }

    private void initDependencies() {
        this.profileUpdateService = AppServices.redirectToSignup(context);
        this.reactionService = PulseDependencies.getInstance(context);
        this.profileApi = SingletonProfileRepository.getInstance(context);
    }
}
