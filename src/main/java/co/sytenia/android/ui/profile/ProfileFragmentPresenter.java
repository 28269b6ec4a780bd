/*
 * Connects ProfileView to the profile and user repositories. onStart subscribes to both streams,
 * drops items the filters reject, delivers the rest on the main thread and routes items and errors
 * to the view through the consumer classes. After both subscriptions are made, it starts the
 * tracker's sync.
 */
package co.sytenia.android.ui.profile;

import co.sytenia.android.activity.BaseTrackerManager;
import co.sytenia.android.activity.ProfileRepository;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.ui.core.BasePresenter;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.android.schedulers.AndroidSchedulers;

@EBean
public class ProfileFragmentPresenter extends BasePresenter<ProfileView> {

    @Bean ProfileRepository profileRepository;
    @Bean UserRepository userRepository;
    @Bean BaseTrackerManager analyticsTracker;

    /**
     * Each subscription is registered through addSubscription. filter runs before observeOn, so
     * only accepted items are handed over to the main thread for view updates.
     */
    @Override public void onStart() {
        addSubscription(profileRepository.observeProfile()
                .filter(ProfileMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileConsumer.create(view), ProfileErrorConsumer.create(view)));

        addSubscription(userRepository.observeUser()
                .filter(UserMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserConsumer.create(view), UserErrorConsumer.create(view)));

        analyticsTracker.startSync();
    }

}
