/*
 * Builds a multiple-choice field as one checkbox per option, stacked under the title, validation
 * label and divider. Each checkbox carries its option value as a tag. Validation and saving both
 * read the checkbox states live through getSelectedValues, so the stored answer is the list of
 * checked values in option order.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lorrovia.sdk.ubform.data.CheckboxField;
import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.RadioField.Option;

import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * UI implementation for a checkbox field
 */
class CheckboxView extends FieldView<CheckboxField>
{
	/**
	 * Collection of all checkboxes
	 */
	private Vector<CheckBox> checkBoxes;

	public CheckboxView(Context context, CheckboxField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	public CheckboxView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Order matters: addDivider must run before any validation, because showValid and showError
	 * recolour the divider. The checkboxes are added last so they appear below it.
	 */
	private void initViews()
	{
		setTitle(field.getTitle());
		addValidationLabel();
		addDivider();
		addSpacer();
		addCheckBoxes();
	}

	/**
	 * Create a checkbox per option defined in the data object
	 */
	private void addCheckBoxes()
	{
		// Keeps the boxes in option order, so getSelectedValues returns values in that same order.
		checkBoxes = new Vector<CheckBox>();
		List<Option> optionsList = field.getOptions();
		for (Option curOption : optionsList)
		{
			CheckBox checkBox = new CheckBox(getContext());
			checkBox.setText(curOption.getTitle());
			// The tag holds the option value, which getSelectedValues later casts back to String.
			checkBox.setTag(curOption.getValue());
			checkBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Re-validating on each click shows or clears the error as soon as the
					// selection changes; optional fields are never validated here.
					if (field.isRequired())
					{
						validate();
					}
				}
			});
			checkBox.setAlpha(0.6f);
			checkBox.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			addView(checkBox);
			checkBoxes.add(checkBox);
		}
	}

	/**
	 * Loop through the checkboxes and add the ones that are checked to a collection
	 *
	 * @return A collection with the values of all checked checkboxes
	 */
	protected List<String> getSelectedValues()
	{
		List<String> selectedValuesList = new LinkedList<String>();
		for (CheckBox checkBox : checkBoxes)
		{
			if (checkBox.isChecked())
			{
				selectedValuesList.add((String) checkBox.getTag());
			}
		}
		return selectedValuesList;
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			showValid();
			// showValid first resets the colours; then an empty selection, such as none of three
			// boxes checked, switches to the error colours and returns false.
			if (getSelectedValues().size() <= 0)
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
		return getSelectedValues().size() == 0;
	}

	@Override
	protected Object getValue()
	{
		return getSelectedValues();
	}
}
