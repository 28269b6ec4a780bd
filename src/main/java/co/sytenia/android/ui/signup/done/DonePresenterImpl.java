/*
 * Presenter made by DoneFragmentImpl with its activity. The constructor copies that context into
 * the inherited field that DonePresenter.onResume checks permissions against.
 */
package co.sytenia.android.ui.signup.done;

import android.content.Context;

public final class DonePresenterImpl extends DonePresenter {

    private Context rootContext;

    private DonePresenterImpl(Context context) {
        rootContext = context;
        bindContext();
    }

    public static DonePresenterImpl create(Context context) {
        return new DonePresenterImpl(context);
    }

    private void bindContext() {
        this.context = rootContext;
    }
}
