/*
 * Shows a text or text-area field as a title, a validation label, a divider, a spacer and one
 * EditText, and reports the typed text as its value. Validation only checks that a required field
 * is not empty.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;

import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.TextAreaField;
import com.lorrovia.sdk.ubform.data.TextField;

/**
 * UI implementation for a text field; a text area gets several lines
 */
class TextFieldView extends FieldView<TextField>
{
	private EditText editText;

	public TextFieldView(Context context, TextField data, DataHolder holder)
	{
		super(context, data, holder);
		setTitle(field.getTitle());
		addValidationLabel();
		addDivider();
		addSpacer();
		addEditText();
	}

	private void addEditText()
	{
		editText = createEditText(field.getPlaceholder());
		editText.setText(field.getDefaultValue());
		// A text area shows at least four lines with text starting at the top, while a plain text
		// field stays on one line, centred vertically.
		if (field instanceof TextAreaField)
		{
			editText.setMinLines(4);
			editText.setGravity(Gravity.TOP);
		}
		else
		{
			editText.setSingleLine(true);
			editText.setGravity(Gravity.CENTER_VERTICAL);
		}
		addView(editText);
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			// The label is reset to valid first, so an earlier error clears once the field is
			// filled. A non-required field returns true without touching the label, even when
			// empty.
			showValid();
			if (isValueEmpty())
			{
				showError();
				isValid = false;
			}
		}
		return isValid;
	}

	@Override
	protected boolean isValueEmpty()
	{
		// Whitespace counts as content: a single space is not empty and passes the required check.
		return editText.getText().toString().isEmpty();
	}

	@Override
	protected Object getValue()
	{
		// The text is returned as typed, untrimmed. An empty field gives an empty string, not
		// null.
		return editText.getText().toString();
	}
}
