/*
 * Presents a net promoter score question as a row of eleven buttons labelled 0 to 10, followed by
 * optional low and high labels. A click stores that button's score in selectedScore, repaints all
 * buttons grey and then colours the chosen one. After the first pick, exactly one button is
 * highlighted. The array and the listeners share the same index, so button i always stands for
 * score i.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.NPSField;

/**
 * UI Implementation of a Net promoter score field
 */
class NPSView extends FieldView<NPSField>
{
	/**
	 * Starts at -1 so that a score of 0 can be told apart from no answer.
	 */
	int selectedScore = -1;
	/**
	 * Indexed by score and filled by addScoreButtons; both resetButtons and the click listeners
	 * read through it.
	 */
	Button[] scoreButtons = new Button[11];

	public NPSView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NPSView(Context context, NPSField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	private void initViews()
	{
		setTitle(field.getTitle());
		addValidationLabel();
		addDivider();
		addSpacer();
		addScoreButtons();
		addLowHighLabels();
	}

	/**
	 * Create a button per score (total = 11 buttons)
	 */
	private void addScoreButtons()
	{
		LinearLayout labelsRow = addLabelRow();
		// Row padding of 5 on each side matches the inner margins, so the outer edge spacing
		// equals the gap on each side of a button.
		labelsRow.setPadding(5, 0, 5, 0);
		for (int score = 0; score < 11; score++)
		{
			// Each button gets its own params object because the end buttons get different
			// margins; the equal weights share the row width among all eleven.
			LinearLayout.LayoutParams buttonsLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			buttonsLayout.setMargins(5, 0, 5, 0);
			buttonsLayout.weight = 0.09f;
			final int currentScore = score;
			// The first button drops its left margin and the last drops its right margin; the
			// middle buttons keep 5 on both sides.
			if (currentScore == 0)
			{
				buttonsLayout.setMargins(0, 0, 5, 0);
			}
			if (currentScore == 10)
			{
				buttonsLayout.setMargins(5, 0, 0, 0);
			}

			final Button addButton = new Button(getContext());
			addButton.setLayoutParams(buttonsLayout);
			addButton.setPadding(0, 0, 0, 0);
			addButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
			addButton.setTextColor(Color.parseColor("#6B6B6B"));
			addButton.setGravity(Gravity.CENTER);
			addButton.setText("" + score);
			addButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					resetButtons();
					// Any chosen score, 0 included, is an answer. Only no selection counts as empty,
					// fails a required field, and is not saved.
					selectedScore = currentScore;
					if(field.isRequired())
					{
						validate();
					}
					// The highlight comes after resetButtons so the reset does not wipe it, and
					// the array is fully filled before any click can happen.
					scoreButtons[currentScore].setBackgroundColor(Color.parseColor("#00A5C9"));
					scoreButtons[currentScore].setTextColor(Color.WHITE);
				}
			});
			labelsRow.addView(addButton);
			scoreButtons[score] = addButton;
		}
	}

	/**
	 * Reset all the score buttons
	 */
	final void resetButtons()
	{
		// The fixed 11 matches the array length; this loop assumes addScoreButtons has already
		// run.
		for (int index = 0; index < 11; index++)
		{
			Button moodButton = scoreButtons[index];
			moodButton.setBackgroundColor(Color.parseColor("#D8D8D8"));
			moodButton.setTextColor(Color.parseColor("#6B6B6B"));
		}
	}

	protected Integer getSelectedScore()
	{
		return selectedScore;
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			showValid();
			// Only the initial -1 fails, so a chosen 0 passes.
			if (getSelectedScore() < 0)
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
		// -1 is the initial value and means no score has been chosen; 0 is a valid score.
		return getSelectedScore() < 0;
	}

	@Override
	protected Object getValue()
	{
		return getSelectedScore();
	}
}
