/*
 * Concrete presenter that ChangeModeActivity_ creates with its Context, which is used only to get
 * the ActivityServiceImpl instance that becomes the repository.
 */
package co.sytenia.android.ui.activity.mode;

import android.content.Context;

import co.sytenia.android.activity.ActivityServiceImpl;

public final class ChangeModePresenterImpl extends ChangeModePresenter {

    private Context context;


    private ChangeModePresenterImpl(Context context) {
        this.context = context;
        // The repository is set in the constructor, so it exists before loadActivity can be
        // called.
        initRepository();
    }

    public static ChangeModePresenterImpl create(Context context) {
        return new ChangeModePresenterImpl(context);
    }



    private void initRepository() {
        this.activityService = ActivityServiceImpl.getInstance(this.context);
    }

}
