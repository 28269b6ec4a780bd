/*
 * Presents a single-choice field as a radio group with one button per option. Each button's view
 * id is its option's position, so the group's checked id indexes straight back into the options
 * list to fetch the value. When nothing is checked the group returns -1, which is mapped to the
 * empty string for validation.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.RadioField;
import com.lorrovia.sdk.ubform.data.RadioField.Option;

import java.util.List;

/**
 * UI implementation of a radio button field
 */
class RadioView extends FieldView<RadioField>
{
	/**
	 * Group used to hold all radiobuttons
	 */
	private RadioGroup radioGroup;

	public RadioView(Context context, RadioField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	public RadioView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void initViews()
	{
		setTitle(field.getTitle());
		addValidationLabel();
		addDivider();
		addSpacer();
		addRadioButtons();
	}

	/**
	 * Create a radio button per option inside the data object
	 */
	@TargetApi(21)
	private void addRadioButtons()
	{
		radioGroup = new RadioGroup(getContext());
		radioGroup.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The group is added before its buttons, so every button sits inside it and the group
		// keeps at most one checked.
		addView(radioGroup);
		List<Option> options = field.getOptions();
		int index = 0;
		for (Option curOption : options)
		{
			RadioButton radioButton = new RadioButton(getContext());

			radioButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			radioButton.setText(curOption.getTitle());
			// The id doubles as the option index: the third option gets id 2, and getSelectedValue
			// then reads getOptions().get(2).
			radioButton.setId(index);
			radioGroup.addView(radioButton);
			index++;
		}
	}

	/**
	 * Get current selected radio button value
	 *
	 * @return Current selected radio button value
	 */
	protected String getSelectedValue()
	{
		int checkedId = radioGroup.getCheckedRadioButtonId();

		// The group returns -1 when nothing is checked.
		return checkedId == -1 ? "" : field.getOptions().get(checkedId).getValue();
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			showValid();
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
		// Asks the group directly, so an option whose value is empty still counts as answered for
		// saving, while validate rejects it.
		return radioGroup.getCheckedRadioButtonId() == -1;
	}

	@Override
	protected Object getValue()
	{
		return getSelectedValue();
	}
}
