package co.sytenia.android.ui.settings.pulse;

import android.content.Context;

import co.sytenia.android.activity.AppServices;

public final class PulseSettingsPresenterImpl extends PulseSettingsPresenter {
    private Context context;

    /**
     * profileService is set in the constructor, so it exists before onStart subscribes to it.
     */
    private PulseSettingsPresenterImpl(Context context) {
        this.context = context;
        init_();
    }

    public static PulseSettingsPresenterImpl create(Context context) {
        return new PulseSettingsPresenterImpl(context);
    }

    private void init_() {
        profileService = AppServices.redirectToSignup(context);
    }
}
