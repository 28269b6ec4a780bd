/*
 * Collects an email address in a single-line text entry. Validation runs in two stages: a
 * non-empty entry must match the platform email pattern, and a required field must also be
 * non-empty. Unlike the other fields it always has a validation label, a blank one when optional,
 * because showValid and showError write into it in both cases.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.Gravity;
import android.widget.EditText;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.EmailField;

/**
 * UI implementation for a email field
 */
class EmailView extends FieldView<EmailField>
{
	/**
	 * View holding the actual text entry
	 */
	private EditText editText;

	public EmailView(Context context, EmailField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	public EmailView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void initViews()
	{
		setTitle(field.getTitle());
		addValidationView();
		addDivider();
		addSpacer();
		addEditText();
	}

	private void addEditText()
	{
		editText = createEditText(field.getPlaceholder());
		editText.setSingleLine(true);
		editText.setGravity(Gravity.CENTER_VERTICAL);
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		addView(editText);
	}

	/**
	 * Add a required label or an empty label (required or not affects the design)
	 */
	private void addValidationView()
	{
		if (field.isRequired())
		{
			addValidationLabel();
		}
		else
		{
			// An optional field still gets a label, so the invalid-address message has a place to
			// show and the colour changes have a target.
			validationLabel = createLabel("", true);
			addView(validationLabel);
		}

	}

	protected String getText()
	{
		return editText.getText().toString();
	}

	@Override
	public void showValid()
	{
		super.showValid();
		// Required fields get their required caption back; optional ones clear any earlier error
		// text.
		if (field.isRequired())
		{
			validationLabel.setText(R.string.required_label);
		}
		else
		{
			validationLabel.setTextColor(Color.parseColor("#6B6B6B")); // different color need here
			validationLabel.setText("");
		}
	}

	@Override
	public void showError()
	{
		super.showError();
		// Required fields keep their caption and only change colour; optional fields show the
		// invalid-address message instead.
		if (!field.isRequired())
		{
			validationLabel.setText(R.string.error_email_invalid);
		}
	}

	@Override
	public boolean validate()
	{
		String text = getText();

		boolean isValid = true;
		// Blank text passes this check, so an optional blank field validates, while text without
		// an @ fails here and shows the error.
		if(!isValidEmail())
		{
			showError();
			isValid = false;
		}
		else
		{
			showValid();
			// A well-formed or blank entry reaches this branch; only a blank entry in a required
			// field fails.
			if (field.isRequired() && text.isEmpty())
			{
				showError();
				isValid = false;
			}
		}
		return isValid;
	}

	private boolean isValidEmail() {
		String text = getText();
		// Blank is reported as valid here so that emptiness is judged separately by the required
		// check.
		if (text == null || text.isEmpty()) {
			return true;
		}
		else {
			return Patterns.EMAIL_ADDRESS.matcher(text).matches();
		}
	}

	@Override
	protected boolean isValueEmpty()
	{
		return getText().isEmpty();
	}

	@Override
	protected Object getValue()
	{
		return getText();
	}
}
