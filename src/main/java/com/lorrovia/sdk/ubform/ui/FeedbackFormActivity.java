/*
 * Shows a remotely defined feedback form and sends the answers. onCreate builds the view tree in
 * code, starts LoadFormTask to fetch the form JSON into the DataHolder, and starts the submit
 * service for anything left queued. Once the form is parsed, renderFormFields turns each Field
 * into a FieldView, and applyFormStyle colors the toolbar and status bar. The submit menu item
 * validates and saves every field view, then SubmitFeedbackTask sends or queues the result, and
 * the thanks dialog either resets the form or finishes the activity. A single ProgressDialog is
 * shared by the loading and saving steps.
 */
package com.lorrovia.sdk.ubform.ui;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.common.RetryUtils;
import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.Field;
import com.lorrovia.sdk.ubform.net.FeedbackClient;
import com.lorrovia.sdk.ubform.net.FeedbackSubmitService;
import com.lorrovia.sdk.ubform.ui.fields.FieldView;
import com.lorrovia.sdk.ubform.ui.fields.FieldViewFactory;
import com.lorrovia.sdk.ubform.ui.fields.ScreenshotView;

import java.io.InputStream;
import java.util.List;
import java.util.Vector;

public class FeedbackFormActivity extends AppCompatActivity {

    /**
     * Package-private so LoadFormTask can color it after the form loads.
     */
    TextView poweredByView;
    private LinearLayout contentLayout;
    private ScrollView scrollView;
    DataHolder dataHolder;
    /**
     * Holds exactly the views the current render added; submitForm walks it, so it must be reset
     * before rendering again.
     */
    Vector<FieldView> fieldViews;
    private ScreenshotView screenshotView;
    private Toolbar toolbar;
    private MenuItem submitMenuItem;
    private ProgressDialog progressDialog;

    /**
     * Shared with LoadFormTask and SubmitFeedbackTask, which call it from their background
     * threads.
     */
    FeedbackClient feedbackClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate so it exists for setSupportActionBar below and for
        // buildLayout, which adds it to the view tree.
        toolbar = new Toolbar(this);
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // The same id keys the DataHolder and is passed to LoadFormTask as the form to fetch.
        String formId = intent.getStringExtra("appId");
        fieldViews = new Vector<>();
        dataHolder = new DataHolder(formId);
        feedbackClient = new FeedbackClient(this);

        if (intent.hasExtra("customVars")) {
            String customVars = intent.getStringExtra("customVars");
            dataHolder.setCustomVars(customVars);
        }

        buildLayout();

        // The fetch runs off the main thread; until it finishes, contentLayout stays empty behind
        // the progress dialog.
        new LoadFormTask(this).execute(formId);

        // schedule submit job, in case there are saved results to be submitted.
        FeedbackSubmitService.enqueueSubmit(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nulling the dialog makes the next showProgress build a fresh one instead of reusing this
        // one.
        if (progressDialog != null) {
            progressDialog.dismiss();

            progressDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scrollView.clearFocus();
        scrollView.requestFocus();
    }

    private void buildLayout() {
        contentLayout = createContainer();

        // for some margin between layout and screen edges / poweredByView
        float scale = getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels with rounding; for example, density 2.0 gives (int)(20 + 0.5) =
        // 20 px on each side.
        contentLayout.setPadding((int) (10 * scale + .5f), 0, (int) (10 * scale + .5f), 0);
        // getting fancy – adding add/remove animations
        contentLayout.setLayoutTransition(new LayoutTransition());

        // we need another vertical layout here for laying out 'powered by' under contentLayout
        LinearLayout bottomLayout = createContainer();
        // In the resulting tree, topLayout holds the toolbar and the ScrollView, and the
        // ScrollView holds bottomLayout, which stacks contentLayout over the powered-by text, so
        // that text scrolls with the form.
        bottomLayout.addView(contentLayout);
        poweredByView = createPoweredByView();
        bottomLayout.addView(poweredByView);

        // now add another container for the toolbar
        LinearLayout topLayout = createContainer();

        // compute size of toolbar element
        int toolbarHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
        TypedValue typedValue = new TypedValue();
        // Uses the theme's action bar height when it resolves; otherwise the toolbar keeps
        // WRAP_CONTENT.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            toolbarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, metrics);
        }
        // add elevation to toolbar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setElevation takes pixels, so this is 2 px whatever the density.
            toolbar.setElevation(2);
        }

        // setup layout params for toolbar (height from above, full width)
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight);
        toolbar.setLayoutParams(params);
        // add toolbar to top layout
        topLayout.addView(toolbar);

        // add the ScrollView
        scrollView = new ScrollView(this);
        FrameLayout.LayoutParams scrollViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollViewLayoutParams);
        scrollView.addView(bottomLayout);
        topLayout.addView(scrollView);

        // set content view = top layout
        setContentView(topLayout);
    }

    private TextView createPoweredByView() {
        float scale = getResources().getDisplayMetrics().density;
        TextView view = new TextView(this);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setText(R.string.powered_by_text);
        view.setGravity(Gravity.RIGHT);
        // Uses the same dp rounding as buildLayout: 10 dp top and bottom, and 20 dp on the right
        // to inset the right-aligned text.
        view.setPadding(0, (int) (10 * scale + .5f), (int) (20 * scale + .5f), (int) (10 * scale + .5f));
        return view;
    }

    private ViewGroup.LayoutParams createCardParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private LinearLayout createContainer() {
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setScrollContainer(true);
        container.setLayoutParams(createCardParams());
        return container;
    }

    /**
     * Processes possible results of an image selection
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int orientation = 1;
        // Request code 1 is the image pick result; cancelled picks and other codes leave the form
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // get selected image
            Uri imgUri = data.getData();
            String imgPath = RetryUtils.getPathFromUri(this, imgUri);

            // attempt to read orientation from EXIF tags
            try {
                // Any exception while reading EXIF keeps orientation at 1, the EXIF code for
                // normal.
                ExifInterface exif = new ExifInterface(imgPath);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finally set the image in the ScreenshotView
            screenshotView.setImage(imgUri, orientation);
        }
    }

    /**
     * Called after a successful fetch, after the default form loads, and from the thanks dialog to
     * start over.
     */
    final void renderFormFields() {
        // step 1: clear existing fields
        contentLayout.removeAllViews();

        // step 2: add new ones
        List<Field> list = dataHolder.getFields();
        // The factory may return null for a field; such fields are skipped and get no view.
        FieldViewFactory viewFactory = new FieldViewFactory(this, dataHolder);
        for (Field field : list) {
            FieldView curView = viewFactory.createFieldView(field);

            if (curView != null) {
                fieldViews.add(curView);
                contentLayout.addView(curView);
            }
        }

        // step 3: if required, add screenshot form element
        if (dataHolder.requireScreenshot()) {
            // The width is read at render time, so the screenshot view is sized from the
            // container's current laid-out width.
            screenshotView = new ScreenshotView(this, dataHolder, contentLayout.getWidth());
            contentLayout.addView(screenshotView);
        }

        // Scrolls to the top and resets focus so a re-render starts at the first field.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        scrollView.clearFocus();
        scrollView.requestFocus();

        // the dialog is released in onStop
        if (progressDialog != null) {
            // The dialog is only hidden, not cleared, so the same instance can be shown again for
            // saving.
            progressDialog.dismiss();
        }
    }

    final void loadDefaultForm() {
        try {
            // step 1: load JSON from asset file
            InputStream is = getAssets().open(getString(R.string.default_form_json));
            // Reads the whole asset in one call, sizing the buffer from available(), then decodes
            // it as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String jsonString = new String(buffer, "UTF-8");

            // step 2: read in JSON
            dataHolder.setFormFromJson(jsonString);

            // step 3: render form fields
            renderFormFields();
        } catch (Exception e) {
            // Any failure is only logged; renderFormFields is then not reached.
            Log.e("JSON", "exception default json", e);
        }
    }

    void showProgress(String title) {
        // Reuses an existing dialog and changes only its message; the spinner settings are applied
        // once, on creation.
        if (progressDialog != null) {
            progressDialog.setMessage(title);
            progressDialog.show();
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(title);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            // Null formats hide the number and percent labels, leaving just the spinner and the
            // message.
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgressPercentFormat(null);
            progressDialog.show();
        }
    }

    /**
     * Hides the dialog without nulling it, unlike onStop.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    final void showThanksDialog() {
        // A null title or text from the form falls back to the bundled default strings.
        String title = dataHolder.getThanksTitle();
        String text = dataHolder.getThanksText();

        if (title == null) {
            title = getString(R.string.thanks_title_default);
        }
        if (text == null) {
            text = getString(R.string.thanks_text_default);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The more-feedback button resets and re-renders through RetryDialogListener; the done
        // button closes the activity through ExitDialogListener.
        alertDialogBuilder.setTitle(title)
                .setMessage(text)
                .setPositiveButton(R.string.thank_you_dialog_more_feedback, new RetryDialogListener(this))
                .setNegativeButton(R.string.thank_you_dialog_done, new ExitDialogListener(this))
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 42 is the id of the submit item
        submitMenuItem = menu.add(0, 42, 0, "");
        // SHOW_AS_ACTION_ALWAYS puts the item as text on the toolbar, which is what
        // setMenuTextColor later colors.
        submitMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // A form that loaded before the menu existed gets its submit label here.
        if (dataHolder.getFields() != null) {
            submitMenuItem.setTitle(dataHolder.getSubmitLabel());
        }
        return true;
    }

    final void applyFormStyle() {
        // A form that fails to load fast is styled before the first frame creates the menu;
        // onCreateOptionsMenu then sets the label.
        if (submitMenuItem != null) {
            submitMenuItem.setTitle(dataHolder.getSubmitLabel());
        }
        // The secondary color goes to all toolbar and menu text, and the primary color to the
        // toolbar background.
        toolbar.setTitle(dataHolder.getTitleLabel());
        toolbar.setSubtitleTextColor(dataHolder.getSecondaryColor());
        toolbar.setTitleTextColor(dataHolder.getSecondaryColor());
        setMenuTextColor(dataHolder.getSecondaryColor());
        toolbar.setBackgroundColor(dataHolder.getPrimaryColor());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor only takes effect with this flag set, so it is added first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(dataHolder.getStatusBarColor());
        }
    }

    private void setMenuTextColor(int color) {
        // Searches the toolbar two levels deep, ActionMenuView children and then their
        // ActionMenuItemViews; only item views already present as children are colored.
        for (int l = 0; l < toolbar.getChildCount(); l++) {
            View item_view = toolbar.getChildAt(l);
            if (item_view instanceof ActionMenuView) {
                for (int m = 0; m < ((ActionMenuView) item_view).getChildCount(); m++) {
                    View action_view = ((ActionMenuView) item_view).getChildAt(m);
                    if (action_view instanceof ActionMenuItemView) {
                        ((ActionMenuItemView) action_view).setTextColor(color);
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            // 42 matches the id given to the submit item in onCreateOptionsMenu.
            case 42:
                submitForm();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void submitForm() {
        // validate all fields
        boolean valid = true;

        // Every view is validated even after one fails, so all invalid fields are reached in one
        // pass.
        for (FieldView curView : fieldViews) {
            if (!curView.validate()) {
                valid = false;
            }
            // Values are saved whether or not they are valid; only the send is skipped.
            curView.saveValue();
        }

        if (!valid) {
            Toast.makeText(this, getString(R.string.fix_errors), Toast.LENGTH_SHORT).show();
        } else {
            // The task collects its data from the DataHolder, so the saveValue calls above must
            // run first.
            new SubmitFeedbackTask(this).execute();
        }
    }

}
