/*
 * Presents a mood scale as a row of equally weighted image buttons, one per option. Each button is
 * drawn with the drawable named after its mood value. A click records that value in selectedMood,
 * dims every button and then brings the clicked one to full opacity, so only one looks selected. A
 * selectedMood below 1, such as the initial 0, means no answer for both validation and saving.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.MoodField;

import java.util.List;
import java.util.Vector;

class MoodView extends FieldView<MoodField>
{
	/**
	 * 0 is the unanswered state; a pick always stores a value of at least 1.
	 */
	int selectedMood = 0;
	private Vector<Button> moodButtons;

	public MoodView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MoodView(Context context, MoodField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	private void initViews()
	{
		moodButtons = new Vector<Button>();
		setTitle(field.getTitle());
		addValidationLabel();
		addDivider();
		addSpacer();
		addMoodButtons();
	}

	/**
	 * Create buttons that represents the different moods
	 */
	private void addMoodButtons()
	{
		LinearLayout labelsRow = addLabelRow();
		// Zero width with weight 1 shares the row evenly among the buttons; every button reuses
		// this one params object.
		LinearLayout.LayoutParams buttonsLayout = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
		buttonsLayout.weight = 1;

		List<MoodField.Option> options = field.getOptions();
		for (int index = 0; index < options.size(); index++)
		{
			MoodField.Option option = options.get(index);
			// A non-positive option value falls back to the position counted from 1; options with
			// values 0, 0, 0 become 1, 2, 3, so every pick counts as an answer.
			final int value = option.getValue() > 0 ? option.getValue() : index + 1;
			final Button smileyButton = new Button(getContext());
			smileyButton.setLayoutParams(buttonsLayout);
			smileyButton.setAlpha(0.5f);
			// A value of 3 looks up the drawable named "mood_3" in the app's own package.
			String imageRef = "mood_" + value;
			smileyButton.setBackgroundResource(getResources().getIdentifier(imageRef, "drawable", getContext().getPackageName()));
			smileyButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Dimming every button first and raising the clicked one last leaves a single
					// highlighted button, even after validate runs.
					resetButtons();
					selectedMood = value;
					if (field.isRequired())
					{
						validate();
					}
					smileyButton.setAlpha(1);
				}
			});
			labelsRow.addView(smileyButton);
			moodButtons.add(smileyButton);
		}
	}

	/**
	 * Put all smiley buttons at their low opacity
	 */
	final void resetButtons()
	{
		for (Button moodButton : moodButtons)
		{
			moodButton.setAlpha(0.5f);
		}
	}

	protected Integer getSelectedMood()
	{
		return selectedMood;
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			showValid();
			// Only the unanswered 0 is rejected, since every pick stores a positive value.
			if (getSelectedMood() < 1)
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
		return getSelectedMood() < 1;
	}

	@Override
	protected Object getValue()
	{
		return getSelectedMood();
	}
}
