/*
 * Builds an EndpointSettingsPresenter tied to a Context. The private constructor stores the
 * context, then fills the inherited settingsStore from the repository singleton for that context
 * and copies it into the inherited context field; instances come only from create.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.content.Context;

import co.sytenia.android.activity.AdminSettingsRepositoryImpl;

public final class ContextEndpointSettingsPresenter extends EndpointSettingsPresenter {
    private Context rootContext;

    private ContextEndpointSettingsPresenter(Context context) {
        rootContext = context;
        initDependencies();
    }

    public static ContextEndpointSettingsPresenter create(Context context) {
        return new ContextEndpointSettingsPresenter(context);
    }

    private void initDependencies() {
        settingsStore = AdminSettingsRepositoryImpl.getInstance(rootContext);
        context = rootContext;
    }
}
