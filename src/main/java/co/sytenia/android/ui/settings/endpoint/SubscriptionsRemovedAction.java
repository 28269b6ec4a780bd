/*
 * Success callback for the fitness unsubscribe stream: each emitted list of DataType values is
 * cast and handed to onSubscriptionsRemoved, which shows a toast without reading the list.
 */
package co.sytenia.android.ui.settings.endpoint;

import com.google.android.gms.fitness.data.DataType;

import java.util.List;

import rx.functions.Action1;

final class SubscriptionsRemovedAction implements Action1 {
    private final EndpointSettingsPresenter presenter;

    private SubscriptionsRemovedAction(EndpointSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(EndpointSettingsPresenter presenter) {
        return new SubscriptionsRemovedAction(presenter);
    }

    @Override
    public void call(Object p0) {
        presenter.onSubscriptionsRemoved((List<DataType>) p0);
    }
}
