/*
 * Shows one recorded activity with its type, duration, a list of figures and a map, and lets the
 * user change its mode, delete it or send feedback. The presenter drives the screen through the
 * ActivityDetailsView methods, and showActivity stores the activity that delete and feedback later
 * read. Taps arrive through small listener classes in the package that call back into methods
 * here. ActivityDetailsActivity_ fills the views, presenter and activityId before setupListeners
 * runs.
 */
package co.sytenia.android.ui.activity.details;

import android.content.DialogInterface;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.model.Activity;
import co.sytenia.android.model.LocationPoint;
import co.sytenia.android.model.TrackerPreferences;
import co.sytenia.android.model.User;
import co.sytenia.android.ui.activity.mode.ChangeModeActivity_;
import co.sytenia.android.ui.core.BaseActivity;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.util.StringFormatter;
import co.sytenia.android.util.UnitSystem;
import co.sytenia.android.util.animation.Animations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityDetailsActivity extends BaseActivity implements ActivityDetailsView{

    // Request code used to start the activity change mode view.
    static final int REQUEST_CHANGE_MODE = 1;

    ImageView typeIcon;

    TextView typeText;

    TextView durationText;

    ListView detailsList;

    View mapContainer;

    ActivityDetailsMapFragment mapFragment;

    View summaryPanel;

    View shareButton;

    View menuButton;

    /**
     * Null when the intent had no "activityId" extra, and then no search runs.
     */
    String activityId;

    ActivityDetailsPresenter presenter;

    /**
     * Null until showActivity runs; confirmDelete and sendFeedback read it.
     */
    Activity activity;

    /******************************************************************************
     * Construction
     ******************************************************************************/

    protected void setupListeners() {
        // Without an id nothing loads, but the touch handlers below are still attached.
        if (activityId != null) {
            presenter.search(activityId);
        }

        // The map opens the mode change screen and the menu button opens the popup menu. The share
        // button, with the summary panel passed as an extra view, runs BackPressAction, which
        // finishes this screen.
        Animations.attachTouchFeedback(mapContainer, ChangeModeAction.create(this));
        Animations.attachTouchFeedback(menuButton, ShowMenuAction.create(this));
        Animations.attachTouchFeedbackToViews(shareButton, BackPressAction.create(this), new View[]{summaryPanel});
    }

    private void openChangeMode() {
        // Open the mode change activity; its result is handled in onActivityResult.
        ChangeModeActivity_.intentBuilder(this).withActivityId(activityId).startForResult(REQUEST_CHANGE_MODE);
    }

    /***************************************************************************
     * Implement ActivityDetailsView
     ***************************************************************************/

    @Override
    public void showActivity(Activity activity, UnitSystem unitSystem) {
        // Assigned first because populateDetails reads this field, not the parameter.
        this.activity = activity;
        typeIcon.setImageDrawable(activity.getType().getIcon());
        typeText.setText(StringFormatter.formatLabel(activity.getType().toString()));
        // The duration string gets durationM and the short minutes label as its two format
        // arguments.
        durationText.setText(getString(R.string.duration_label, activity.durationM, getString(R.string.minutes_short)));

        populateDetails(unitSystem);

        // mapFragment is null when the layout holds no fragment with that id, and map updates are
        // then skipped.
        if (null != mapFragment)
            mapFragment.showLocation(activity.getCentroid());
    }

    @Override
    public void showRoute(LatLng center, List<LocationPoint> points) {
        if (null != mapFragment)
            mapFragment.showActivityLocation(center, points);
    }

    @Override
    public void showError(Throwable throwable) {
        // A throwable with no message shows the word null after the prefix.
        Toast.makeText(this, "Could not load activity: " + throwable.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void sendFeedback(User user, TrackerPreferences trackerPreferences) {
        JSONObject customData = new JSONObject();
        try {
            // start and end are multiplied by 1000 before DateTime, so they are read as seconds:
            // 60 becomes 60000 milliseconds. If a put fails, the error is only logged and the form
            // still opens with the fields added before it.
            customData.put("email", user.email)
                    .put("userid", user.id)
                    .put("start_date", new org.joda.time.DateTime(activity.start.longValue() * 1000))
                    .put("end_date", new org.joda.time.DateTime(activity.end.longValue() * 1000))
                    .put("start_date_local", activity.getLocalStartDateTime().toString())
                    .put("end_date_local", activity.getLocalEndDateTime().toString())
                    .put("last_completed_sync", new org.joda.time.DateTime(trackerPreferences.lastCompletedSyncTimestamp))
                    .put("last_postponed_sync", new org.joda.time.DateTime(trackerPreferences.lastPostponedSyncTimestamp))
                    .put("tracking_enabled", trackerPreferences.trackingEnabled)
                    .put("tracking_mode", trackerPreferences.trackingMode)
                    .put("mce", activity.mce)
                    .put("duration", activity.durationM)
                    .put("activityid", activity.id);
        } catch (JSONException e) {
            logging.tree.Logger.e(e, "Error in Lorrovia custom data");
        }

        com.lorrovia.sdk.ubform.FeedbackForm ubForm = new com.lorrovia.sdk.ubform.FeedbackForm(this);
        ubForm.captureScreen();
        ubForm.open(getString(R.string.lorrovia_form_id), customData);
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller gets RESULT_CANCELED unless one was set
        // earlier.
        finish();
    }

    public void showDeleteDialog() {
        // Cancel only dismisses; Delete goes through confirmDelete to the presenter.
        createProgressDialog()
                .setTitle(R.string.delete_activity_title)
                .setMessage(R.string.delete_activity_message)
                .setNegativeButton(R.string.dialog_button_cancel, DismissDialogListener.get())
                .setPositiveButton(R.string.dialog_button_delete, ConfirmDeleteListener.create(this))
                .show();
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final void confirmDelete(final DialogInterface dialog, final int which) {
        presenter.deleteActivity(activity);
    }

    public void handleActivityResult(int requestResult, int resultCode) {
        // Only RESULT_OK is passed on to this screen's caller and closes the screen, so a
        // successful mode change also closes the details. Other codes leave it open.
        if (RESULT_OK == resultCode) {
            setResult(resultCode);
            finish();
        }
    }

    /***************************************************************************
     * Menu
     ***************************************************************************/

    public void showOverflowMenu() {
        // Anchored to the view that menuButton is bound to, and filled from the same menu resource
        // as onCreateOptionsMenu.
        View view = findViewById(R.id.overflow_menu_button);
        PopupMenu popup = new PopupMenu(ActivityDetailsActivity.this, view);
        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.menu_activity_details, popup.getMenu());
        popup.setOnMenuItemClickListener(MenuItemClickListener.create(this));
        popup.show();
    }

    private boolean handleMenuItem(MenuItem item) {
        // Delete opens the confirm dialog and action_exception calls presenter.trackOnStop. Every
        // item, unknown ids included, returns true, so the click counts as handled.
        int itemId = item.getItemId();

        if (itemId == R.id.action_delete) {
            showDeleteDialog();
        } else if (itemId == R.id.action_exception) {
            presenter.trackOnStop();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu_activity_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected Presenter createPresenter() {
        // The field is set in injectDependencies, which runs before super.onCreate.
        return presenter;
    }

    /***************************************************************************
     * Details list
     ***************************************************************************/

    protected void populateDetails(UnitSystem unitSystem){
        // Calories appear only when isActive, and distance, average speed and max speed only when
        // isMoving. An active, moving activity gives four rows, an active, still one gives one
        // row, and one that is neither gives none. Each call replaces the adapter.
        List<DetailItem> items = new ArrayList<>();

        if (activity.isActive())
            items.add(new DetailItem(activity.getLocalizedCalories(this), getString(R.string.calories_burned)));

        if (activity.isMoving()) {
            items.add(new DetailItem(activity.getLocalizedDistance(this, unitSystem), getString(R.string.distance_traveled)));
            items.add(new DetailItem(activity.getLocalizedAverageSpeed(this, unitSystem), getString(R.string.average_speed)));
            items.add(new DetailItem(activity.getLocalizedMaxSpeed(this, unitSystem), getString(R.string.max_speed)));
        }

        detailsList.setAdapter(new DetailAdapter(this, items));
    }

    /***************************************************************************
     * Entry points for the listener classes of this package
     ***************************************************************************/

    static void launchChangeMode(ActivityDetailsActivity activity) {
        activity.openChangeMode();
    }

    static boolean dispatchMenuItem(ActivityDetailsActivity activity, MenuItem item) {
        return activity.handleMenuItem(item);
    }

}
