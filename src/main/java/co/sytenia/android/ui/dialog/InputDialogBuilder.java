/*
 * Builds an alert dialog around an inflated layout holding a message view and an input field.
 * Setters configure those views and return the builder for chaining. show() hides an empty
 * message, applies any input filters, shows the dialog and keeps it so watchers can reach its
 * buttons. The positive button is wired through SubmitClickListener back to submit, which hands
 * the field's text to the caller's callback. Subclasses swap the layout by overriding
 * inflateContent.
 */
package co.sytenia.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import co.sytenia.android.R;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic input dialog.
 */
public class InputDialogBuilder extends AlertDialog.Builder {

    /**
     * inflateContent is called from this constructor, so a subclass override runs before that
     * subclass's own fields are assigned.
     */
    protected InputDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.contentView = inflateContent(context);
        setView(contentView);
    }

    public InputDialogBuilder setMessageText(int messageTextResId) {
        getMessageView().setText(getContext().getString(messageTextResId));
        return this;
    }

    public InputDialogBuilder setHint(int hintResId) {
        getInputField().setHint(hintResId);
        return this;
    }

    public InputDialogBuilder setInitialText(String text) {
        getInputField().setText(text);
        return this;
    }

    /**
     * The result always has the text class and sentence capitalization; the short-message
     * variation is OR-ed in only when on is true.
     */
    public InputDialogBuilder setShortMessageMode(boolean on) {
        int flags = EditorInfo.TYPE_CLASS_TEXT;
        flags |= EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES;
        if (on) {
            flags |= EditorInfo.TYPE_TEXT_VARIATION_SHORT_MESSAGE;
        }
        getInputField().setInputType(flags);
        return this;
    }

    public InputDialogBuilder setPositiveInput(int labelId, InputCallback callback) {
        super.setPositiveButton(labelId, SubmitClickListener.create(this, callback));
        return this;
    }

    /**
     * Reads the field's text at click time, so edits made after setup are included.
     */
    final void submit(InputCallback callback, DialogInterface dialog, int which) {
        callback.onInput(getInputField().getText().toString());
    }

    /**
     * Each call registers one more watcher on the input field, and earlier watchers stay attached
     * and also run on every edit.
     */
    public InputDialogBuilder addValidator(InputValidator validator) {
        getInputField().addTextChangedListener(new ValidatingTextWatcher(this, validator));
        return this;
    }

    @Override
    public AlertDialog show() {
        // INVISIBLE rather than GONE, so the empty message keeps its space in the layout.
        if (StringFormatter.isEmpty(getMessageView().getText())) {
            getMessageView().setVisibility(View.INVISIBLE);
        }
        // setFilters replaces any filters the field already had, and it is skipped when the list
        // is empty.
        if (Checks.isNotEmpty(filters)) {
            getInputField().setFilters(filters.toArray(new InputFilter[filters.size()]));
        }
        // Stored so getDialog can return it; until show runs, dialog is null.
        this.dialog = super.show();
        return dialog;
    }

    protected AlertDialog getDialog() {
        return dialog;
    }

    protected View getContentView() {
        return contentView;
    }

    protected View inflateContent(Context context) {
        // input dialog layout
        return LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
    }

    protected TextView getMessageView() {
        // The view is looked up in the content view on every call rather than cached.
        return (TextView) contentView.findViewById(R.id.message_text);
    }

    protected EditText getInputField() {
        return (EditText) contentView.findViewById(R.id.input_field);
    }

    AlertDialog dialog;

    private View contentView;

    private final List<InputFilter> filters = new ArrayList<>();

    /**
     * Creates a builder for a dialog with an input field.
     *
     * @param context the context to create a dialog with.
     * @return the builder, never null.
     */
    public static InputDialogBuilder create(Context context) {
        // dialog theme
        return new InputDialogBuilder(context, R.style.AppCompatAlertDialogStyle);
    }
}
