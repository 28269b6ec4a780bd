/*
 * Base fragment for settings screens that builds rows by inflating layouts into contentContainer,
 * wiring labels and listeners, and returning holders that let subclasses update rows later. Switch
 * rows route touches through small listener classes of this package, which call back into the
 * static helpers here. A touch arms a checked-change listener that reports the next change to the
 * row listener as a click on the row and then detaches. A detail view can cover the rows in
 * overlayContainer, and the SettingsView calls are served as toasts, a loading view and opening a
 * URL.
 */
package co.sytenia.android.ui.settings.rows;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.dialog.InputDialogBuilder;
import co.sytenia.android.util.IntentUtils;

public abstract class SettingsBaseFragment extends BaseFragment implements SettingsView {

    /**
     * These fields are not assigned here. Row helpers and the detail-view methods dereference
     * contentContainer and overlayContainer without checks, so both must be set before those
     * calls; setLoading tolerates a missing loadingView.
     */
    protected ViewGroup contentContainer;
    protected View loadingView;
    protected ViewGroup overlayContainer;

    /**
     * Hands the URL to IntentUtils.openUrl with the host activity; no dialog is built here.
     */
    @Override
    public void showDialog(String url) {
        IntentUtils.openUrl(getActivity(), url);
    }

    @Override
    public void showToast(int messageId) {
        Toast.makeText(getContext(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The null check lets a presenter report loading before loadingView exists, and GONE removes
     * the indicator from the layout while idle.
     */
    @Override
    public void setLoading(boolean isLoading) {
        logging.tree.Logger.i("Loading: %s", isLoading);
        if (loadingView != null) {
            loadingView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_frame, container, false);
    }

    /**
     * Builds the row without adding it, so the caller decides where it goes. The text id is
     * resolved with getText, which keeps any styling in the resource.
     */
    protected View createTextRow(int text) {
        final View row = inflateRow(R.layout.settings_row_text);
        ((TextView) row.findViewById(R.id.settings_row_content))
                .setText(this.getText(text));
        return row;
    }

    protected View addTextRow(int text) {
        final View row = createTextRow(text);
        contentContainer.addView(row);
        return row;
    }

    protected View createButtonRow(int text, View.OnClickListener listener) {
        final View row = inflateRow(R.layout.settings_row_button);

        ((TextView) row.findViewById(R.id.settings_button_label)).setText(this.getText(text));
        // The whole row becomes the click target even if its layout does not declare it clickable.
        row.setClickable(true);
        row.setOnClickListener(listener);
        return row;
    }

    protected View addButtonRow(int text, View.OnClickListener listener) {
        final View row = createButtonRow(text, listener);
        contentContainer.addView(row);
        return row;
    }

    /**
     * Wired like a button row, but added right away and wrapped in a TextRowHolder, so its value
     * text and separate action view can be changed later.
     */
    protected TextRowHolder addActionRow(int text, View.OnClickListener listener) {
        final View row = inflateRow(R.layout.settings_row_action);

        ((TextView) row.findViewById(R.id.settings_button_label)).setText(this.getText(text));
        row.setClickable(true);
        row.setOnClickListener(listener);
        contentContainer.addView(row);
        return new TextRowHolder(row);
    }

    protected ImageRowHolder addImageRow(int text, View.OnClickListener listener) {
        final View row = inflateRow(R.layout.settings_row_image);

        ((TextView) row.findViewById(R.id.settings_button_label)).setText(this.getText(text));
        row.setClickable(true);
        row.setOnClickListener(listener);
        contentContainer.addView(row);
        return new ImageRowHolder(row);
    }

    /**
     * The listener is not set on the switch directly. The touch listener arms a one-shot
     * checked-change listener, so the callback fires only for a change that follows a touch, and
     * it receives the row rather than the switch. Example: a user flips off to on and
     * listener.onClick(row) runs once, while a later SwitchRowHolder.setValue(false) with no touch
     * in between does not call it.
     */
    protected SwitchRowHolder addSwitchRow(int text, View.OnClickListener listener) {
        final View row = inflateRow(R.layout.settings_row_switch);
        ((TextView) row.findViewById(R.id.settings_button_label)).setText(this.getText(text));
        SwitchCompat switchCompat = (SwitchCompat) row.findViewById(R.id.settings_switch_button);
        switchCompat.setOnTouchListener(SwitchFlipTouchListener.create(switchCompat, listener, row));

        contentContainer.addView(row);

        return new SwitchRowHolder(row);

    }

    /**
     * Runs on every touch event on the switch, each time replacing the checked-change listener
     * with a fresh one. Returning false leaves the event unconsumed, so the switch still handles
     * the tap or drag and flips.
     */
    private static boolean onSwitchTouch(
            SwitchCompat switchCompat,
            View.OnClickListener listener,
            View rootRow,
            View view,
            MotionEvent motionEvent) {
        switchCompat
                .setOnCheckedChangeListener(
                        SwitchCheckChangeOnceListener.create(listener, rootRow, switchCompat)
                );
        return false;
    }

    /**
     * Notifies first and then detaches, so later programmatic setChecked calls stay silent until
     * the next touch re-arms it.
     */
    private static void onSwitchCheckedOnce(View.OnClickListener listener,
            View rootRow,
            SwitchCompat switchCompat,
            CompoundButton compoundButton,
            boolean isChecked) {
        listener.onClick(rootRow);
        switchCompat.setOnCheckedChangeListener(null);
    }

    /**
     * Same wiring as addSwitchRow, with a summary line under the label and the
     * SwitchRowTouchListener and SwitchCheckChangeListener pair, which also report one change per
     * touch and then detach.
     */
    protected SwitchRowHolder addSwitchRowWithSummary(int text, int summary,
            View.OnClickListener listener) {

        final View row = inflateRow(R.layout.settings_row_text_switch);
        ((TextView) row.findViewById(R.id.settings_button_label)).setText(this.getText(text));
        ((TextView) row.findViewById(R.id.settings_summary_label)).setText(this.getText(summary));
        SwitchCompat switchCompat = (SwitchCompat) row.findViewById(R.id.settings_switch_button);
        switchCompat.setOnTouchListener(SwitchRowTouchListener.create(switchCompat, listener, row));

        contentContainer.addView(row);

        return new SwitchRowHolder(row);
    }

    private static boolean onRowSwitchTouch(
            SwitchCompat switchCompat,
            View.OnClickListener listener,
            View rootRow,
            View view,
            MotionEvent motionEvent) {
        switchCompat
                .setOnCheckedChangeListener(
                        SwitchCheckChangeListener.create(listener, rootRow, switchCompat)
                );
        return false;
    }

    private static void onRowSwitchChecked(
            View.OnClickListener listener,
            View rootRow,
            SwitchCompat switchCompat,
            CompoundButton compoundButton,
            boolean b) {
        listener.onClick(rootRow);
        switchCompat.setOnCheckedChangeListener(null);
    }

    /**
     * Two paths reach the listener. A tap on the row goes through RadioClickListener, which
     * toggles the button and passes the button as the view; a tap on the button itself calls the
     * listener directly. The row is not added to contentContainer.
     */
    protected View createRadioRow(int title, int summary, boolean checked,
            View.OnClickListener listener) {

        final View row = inflateRow(R.layout.settings_row_radio);

        ((TextView) row.findViewById(R.id.settings_radio_label)).setText(this.getText(title));

        ((TextView) row.findViewById(R.id.settings_radio_summary)).setText(this.getText(summary));

        final RadioButton radioButton = (RadioButton) row.findViewById(R.id.settings_radio_button);
        radioButton.setChecked(checked);

        row.setClickable(true);
        row.setOnClickListener(RadioClickListener.create(radioButton, listener));

        radioButton.setOnClickListener(listener);
        return row;
    }

    /**
     * RadioButton.toggle only checks an unchecked button and never unchecks one. Tapping an
     * already selected row therefore still calls the listener but leaves the button checked, and
     * clearing the other options is left to the listener.
     */
    private static void onRadioToggle(RadioButton radioButton, View.OnClickListener listener,
            View view) {
        radioButton.toggle();
        listener.onClick(radioButton);
    }

    /**
     * Inflates with attachToRoot true, so the spacer is added immediately and inflate returns
     * contentContainer rather than the new row.
     */
    protected View addEmptyRow() {
        return addInflatedRow(R.layout.settings_row_empty);
    }

    protected View createEmptyRow() {
        return inflateRow(R.layout.settings_row_empty);
    }

    /**
     * Rows become INVISIBLE rather than GONE and keep their layout under the overlay. A second
     * call stacks another view in the overlay until hideDetailView removes them all.
     */
    protected void showDetailView(View view) {
        overlayContainer.addView(view);
        overlayContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Reports false instead of failing when overlayContainer has not been assigned.
     */
    public boolean isDetailShowing() {
        return overlayContainer != null && overlayContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideDetailView() {
        overlayContainer.removeAllViews();
        overlayContainer.setVisibility(View.INVISIBLE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    protected InputDialogBuilder getThemeHelper() {
        return InputDialogBuilder.create(getContext());
    }

    protected abstract void buildRows();

    /**
     * Passing contentContainer with attachToRoot false gives the row the container's layout params
     * without attaching it; the add methods attach it with addView.
     */
    protected View inflateRow(int layout) {
        return LayoutInflater.from(getContext()).inflate(layout, contentContainer, false);
    }

    private View addInflatedRow(int layout) {
        return LayoutInflater.from(getContext()).inflate(layout, contentContainer, true);
    }

    // Entry points for the listener classes of this package.
    static void onRowSwitchCheckedAccess(View.OnClickListener listener, View rootRow,
            SwitchCompat switchCompat, CompoundButton compoundButton, boolean b) {
        onRowSwitchChecked(listener, rootRow, switchCompat, compoundButton, b);
    }

    static void onRadioToggleAccess(RadioButton radioButton, View.OnClickListener listener,
            View view) {
        onRadioToggle(radioButton, listener, view);
    }

    static boolean onSwitchTouchAccess(SwitchCompat switchCompat, View.OnClickListener listener,
            View rootRow, View view, MotionEvent motionEvent) {
        return onSwitchTouch(switchCompat, listener, rootRow, view, motionEvent);
    }

    static void onSwitchCheckedOnceAccess(View.OnClickListener listener, View rootRow,
            SwitchCompat switchCompat, CompoundButton compoundButton, boolean isChecked) {
        onSwitchCheckedOnce(listener, rootRow, switchCompat, compoundButton, isChecked);
    }

    static boolean onRowSwitchTouchAccess(SwitchCompat switchCompat, View.OnClickListener listener,
            View rootRow, View view, MotionEvent motionEvent) {
        return onRowSwitchTouch(switchCompat, listener, rootRow, view, motionEvent);
    }
}
