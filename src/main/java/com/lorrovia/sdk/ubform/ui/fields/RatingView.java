/*
 * Presents a rating as a slider, with a value label above it and optional low and high labels
 * below. The slider listener copies each progress value into both rating and the label, so the
 * saved number and the displayed number agree. rating stays -1 until the slider first reports
 * progress, and validation and saving treat that as no answer.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.RatingField;

/**
 * UI Implementation of a rating field (slider)
 */
class RatingView extends FieldView<RatingField>
{
	/**
	 * Current rating value
	 */
	int rating = -1;

	/**
	 * Label that will display current slider value
	 */
	TextView valueLabel;

	public RatingView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RatingView(Context context, RatingField data, DataHolder holder)
	{
		super(context, data, holder);
		initViews();
	}

	private void initViews()
	{
		setTitle(field.getTitle());
		// The label is created before addSeekBar, so the slider listener always has a label to
		// write into.
		addValueLabel("0");
		addValidationLabel();
		addDivider();
		addSpacer();
		addSeekBar();
		addLowHighLabels();
	}

	private void addSeekBar()
	{
		SeekBar ratingSeekBar = new SeekBar(getContext());
		ratingSeekBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(ratingSeekBar);

		int scale = field.getScale();
		// The scale sets the slider's top value, so a scale of 5 allows 0 to 5; zero or a negative
		// scale falls back to 0 to 10.
		ratingSeekBar.setMax(scale <= 0 ? 10 : scale);
		ratingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				String value = "" + progress;
				// Any reported progress, 0 included, marks the field as answered.
				rating = progress;
				valueLabel.setText(value);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
				// Touching the slider triggers validation for required fields, which updates the
				// error colours.
				if(field.isRequired())
				{
					validate();
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{

			}
		});
	}

	private void addValueLabel(String value)
	{
		TextView layoutRating = createLabel(value, true);
		layoutRating.setGravity(Gravity.RIGHT);
		layoutRating.setTextColor(Color.parseColor("#00A5C9"));
		addView(layoutRating);
		valueLabel = layoutRating;
	}

	protected Integer getRating()
	{
		return rating;
	}

	@Override
	public boolean validate()
	{
		boolean isValid = true;
		if (field.isRequired())
		{
			showValid();
			// Only the untouched -1 fails.
			if (getRating() < 0)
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
		return getRating() < 0;
	}

	@Override
	protected Object getValue()
	{
		return getRating();
	}
}
