package co.sytenia.android.ui.settings.endpoint;

import android.widget.RadioButton;

import com.b.a.a.c;

/**
 * Last step of the stream. It logs each button's prior checked state, then unchecks it.
 */
final class UncheckConsumer implements c {
    private static final UncheckConsumer instance = new UncheckConsumer();

    private UncheckConsumer() {
    }

    public static c getInstance() {
        return instance;
    }

    @Override
    public void a(Object p0) {
        EndpointSettingsFragment.uncheckButton((RadioButton) p0);
    }
}
