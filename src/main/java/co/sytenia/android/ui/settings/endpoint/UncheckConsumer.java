/*
 * Shared stream consumer that unchecks each radio button it receives through uncheckButton, which
 * also logs the earlier checked state.
 */
package co.sytenia.android.ui.settings.endpoint;

import android.widget.RadioButton;

import com.annimon.stream.function.Consumer;

final class UncheckConsumer implements Consumer {
    private static final UncheckConsumer instance = new UncheckConsumer();

    private UncheckConsumer() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object p0) {
        EndpointSettingsFragment.uncheckButton((RadioButton) p0);
    }
}
