/*
 * Screen that lets the user pick one ActivityType for a single activity, showing all types in a
 * single-choice list and handing the pick to ChangeModePresenter. loadActivity sets up the list
 * and asks the presenter for the activity by activityId. The presenter answers through
 * showActivity, which checks the row for the current type, and after a pick through
 * onActivityUpdated or showUpdateError. The views, activityId and presenter are package-private
 * fields filled in from outside this class before loadActivity runs. A saved pick finishes with
 * RESULT_OK, and back finishes with RESULT_CANCELED.
 */
package co.sytenia.android.ui.activity.mode;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import logging.tree.Logger;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.ActivityType;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.util.animation.Animations;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

public class ChangeModeActivity extends BaseActivity implements ChangeModeView {

    /**
     * Built once from ActivityType.values(), so list positions follow enum declaration order. The
     * adapter rows, the row checked in showActivity and the id sent in onTypeSelected all index
     * this same list.
     */
    private static final List<ActivityType> activityTypes = Stream.of(ActivityType.values()).collect(com.annimon.stream.Collectors.toList());

    String activityId;

    ListView listView;

    View progressView;

    View contentView;

    View emptyView;

    ChangeModePresenter presenter;

    @Override
    protected Presenter createPresenter() {
        return this.presenter;
    }

    void loadActivity() {
        Logger.i("Using activity: " + this.activityId);
        Animations.attachTouchFeedbackToViews(this.emptyView, this::onBackPressed, this.contentView);
        this.setupList();
        this.presenter.loadActivity(this.activityId);
    }

    @Override
    public void showActivity(Activity activity) {
        Logger.i("Activity loaded: " + activity);
        // indexOf returns -1 when the type is not in the list, so no row is checked then, but the
        // spinner is still hidden.
        int index = activityTypes.indexOf(activity.getType());
        if (index > -1) {
            this.listView.setItemChecked(index, true);
        }
        setLoading(false);
    }

    @Override
    public void onActivityUpdated(Activity activity) {
        setLoading(false);
        // Only the result code goes back to the caller; the updated activity passed in is not put
        // into the result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showUpdateError(Throwable error) {
        this.setLoading(false);
        Toast.makeText(getApplicationContext(), "Could not update activity type: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    void setupList() {
        ChangeModeAdapter adapter = new ChangeModeAdapter(this, activityTypes);
        this.listView.setAdapter(adapter);
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.listView.setOnItemClickListener((parent, view, position, id) -> this.onItemClicked(parent, view, position, id));
    }

    private void onItemClicked(AdapterView parent, View view, int position, long id) {
        Logger.i("Item clicked: " + position);
        this.onTypeSelected(position);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void onTypeSelected(int position) {
        Logger.i("Activity type changed to: " + position);
        this.setLoading(true);
        // The spinner stays visible until onActivityUpdated or showUpdateError hides it. The
        // position indexes activityTypes, so position 2 sends the id of the third enum constant;
        // ACTIVE is used only if that entry is null.
        this.presenter.changeType(((ActivityType) Optional.ofNullable(activityTypes.get(position)).orElse(ActivityType.ACTIVE)).getId());
    }

    protected void setLoading(boolean loading) {
        Logger.i("Loading: " + loading);
        this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

}
