/*
 * Shows a choice field as a dropdown whose first entry is a prompt and whose other entries are the
 * option titles in order. The selected position maps back to an option by subtracting one. The
 * prompt maps to the empty string, which validate and isValueEmpty both treat as no answer.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lorrovia.sdk.ubform.data.ChoiceField;
import com.lorrovia.sdk.ubform.data.ChoiceField.Option;
import com.lorrovia.sdk.ubform.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * UI implementation for a choice field
 */
class ChoiceView extends FieldView<ChoiceField>
{
	/**
	 * Dropdown element for the list of options
	 */
	private Spinner spinner;

	public ChoiceView(Context context, ChoiceField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	public ChoiceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void initViews()
	{
		setTitle(field.getTitle());
		addValidationLabel();
		addDivider();
		addSpacer();
		addSpinner();
	}

	/**
	 * Add all the spinner options
	 */
	private void addSpinner()
	{
		spinner = new Spinner(getContext());
		spinner.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		final List<String> optionsList = new ArrayList<String>();
		String empty = field.getEmpty();
		// Position 0 is always this prompt, falling back to "Select" when the field gives no empty
		// text, so real options start at position 1.
		optionsList.add(empty == null ? "Select" : empty); // first option is the default one (prompt)

		List<Option> options = field.getOptions();
		for (Option curOption : options)
		{
			String title = curOption.getTitle();
			optionsList.add(title);
		}
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, optionsList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(dataAdapter);
		addView(spinner);
	}

	/**
	 * Get current selected value (string value, not the ui component)
	 *
	 * @return Selected string value
	 */
	protected String getSelectedValue()
	{
		int selectedPosition = spinner.getSelectedItemPosition();
		// With options A, B and C, position 2 returns the value of B at index 1, while position 0
		// returns "" and the field counts as unanswered.
		return selectedPosition == 0 ? "" : field.getOptions().get(selectedPosition - 1).getValue();
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			showValid();
			// An option whose own value is empty also counts as unanswered here.
			if (getSelectedValue().isEmpty())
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
		return getSelectedValue().isEmpty();
	}

	@Override
	protected Object getValue()
	{
		return getSelectedValue();
	}
}
