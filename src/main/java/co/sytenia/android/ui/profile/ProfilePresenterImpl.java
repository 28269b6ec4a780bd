/*
 * Concrete profile presenter. It fills the inherited event bus, profile repository and
 * connectivity monitor from per-context getInstance lookups. create is the only way to build one,
 * and the constructor resolves every dependency before it returns.
 */
package co.sytenia.android.ui.profile;

import android.content.Context;

import co.sytenia.android.activity.ConnectivityMonitorImpl;
import co.sytenia.android.activity.SingletonProfileRepository;
import co.sytenia.android.events.ContextEventBus;

public final class ProfilePresenterImpl extends ProfilePresenter {
    private Context context;

    private ProfilePresenterImpl(Context context) {
        this.context = context;
        initDependencies();
    }

    public static ProfilePresenterImpl create(Context context) {
        return new ProfilePresenterImpl(context);
    }

    private void initDependencies() {
        eventBus = ContextEventBus.getInstance(context);
        profileStore = SingletonProfileRepository.getInstance(context);
        connectivity = ConnectivityMonitorImpl.getInstance(context);
    }
}
