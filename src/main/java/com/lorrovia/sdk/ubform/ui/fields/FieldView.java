package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.Field;
import com.lorrovia.sdk.ubform.data.ILowHighLabels;

import java.util.Map;

/**
 * Base UI layer object for a field.
 * Will populate a container view with the appropriate title and separator; subclasses add their content.
 */
public abstract class FieldView<T extends Field> extends LinearLayout
{
	/**
	 * Null for ScreenshotView, so any method that reads field cannot run on that view.
	 */
	T field;
	/**
	 * All data collected will be stored inside the holder
	 */
	DataHolder holder;
	/**
	 * Label that indicates whether this field has a validation mask
	 */
	TextView validationLabel;
	/**
	 * Label that holds the title/question for this field
	 */
	TextView titleView;
	/**
	 * Divider
	 */
	private ImageView divider;

	/**
	 * Constructor used in the layout file
	 */
	public FieldView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Subclassed view constructor
	 */
	FieldView(Context context, T data, DataHolder holder)
	{
		// Fields stack top to bottom: title, labels, divider, then the content.
		super(context);
		field = data;
		this.holder = holder;
		setOrientation(VERTICAL);
	}

	/**
	 * Called between the divider and the field content; adds no view
	 */
	void addSpacer()
	{
	}


	/**
	 * Add a full width divider below the question title
	 */
	void addDivider()
	{
		// Converts dp to pixels with rounding. At density 2.0, 15dp becomes 30px; at 1.5 it
		// becomes (int)(22.5 + 0.5) = 23px.
		float scale = getResources().getDisplayMetrics().density;
		// divider
		divider = new ImageView(getContext());
		// The height is 2 raw pixels and is not scaled by density.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (2));
		layoutParams.setMargins(0, (int) (15 * scale + 0.5f), 0, (int) (15 * scale + 0.5f));
		divider.setLayoutParams(layoutParams);
		divider.setBackgroundColor(Color.parseColor("#CFCFCF"));
		addView(divider);
	}

	/**
	 * Optional label that holds a validation mask
	 */
	void addValidationLabel()
	{
		// The label exists only for required fields. showError and showValid dereference it, so
		// callers use them only when the field is required or when they created their own label.
		if (field.isRequired())
		{
			validationLabel = new TextView(getContext());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			validationLabel.setLayoutParams(layoutParams);
			validationLabel.setText(field.getValidationText());
			validationLabel.setGravity(Gravity.RIGHT);
			validationLabel.setTextSize(12);
			validationLabel.setTextColor(Color.parseColor("#00A5C9"));
			addView(validationLabel);
		}
	}

	/**
	 * With fullWidth false, the label wraps its content and has weight 0.5, so two labels split a
	 * row evenly.
	 */
	TextView createLabel(String text, boolean fullWidth)
	{
		TextView lowLabel = new TextView(getContext());
		LayoutParams labelLayoutParams;
		if (fullWidth)
		{
			labelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		}
		else
		{
			labelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			labelLayoutParams.weight = 0.5f;
		}

		lowLabel.setLayoutParams(labelLayoutParams);
		lowLabel.setText(text);
		lowLabel.setTextSize(12);
		return lowLabel;
	}

	/**
	 * Labels for low and high values
	 */
	void addLowHighLabels()
	{
		// Does nothing for fields that have no low/high labels.
		if (field instanceof ILowHighLabels)
		{
			ILowHighLabels lowHighField = (ILowHighLabels) field;
			LinearLayout labelsRow = addLabelRow();
			TextView lowLabel = createLabel(lowHighField.getLow(), false);

			TextView highLabel = createLabel(lowHighField.getHigh(), false);
			highLabel.setGravity(Gravity.RIGHT);

			lowLabel.setTextColor(Color.parseColor("#6B6B6B"));
			highLabel.setTextColor(Color.parseColor("#6B6B6B"));

			labelsRow.addView(lowLabel);
			labelsRow.addView(highLabel);
		}
	}

	/**
	 * Add a horizontal linear layout and return a reference to it
	 *
	 * @return LinearLayout view
	 */
	LinearLayout addLabelRow()
	{
		LinearLayout labelsRow = new LinearLayout(getContext());
		labelsRow.setOrientation(LinearLayout.HORIZONTAL);
		labelsRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(labelsRow);
		return labelsRow;
	}

	/**
	 * Full-width text entry with the form's hint, text colours and input background
	 */
	EditText createEditText(String placeholder)
	{
		EditText editText = new EditText(getContext());
		editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		editText.setHint(placeholder);
		editText.setHintTextColor(Color.parseColor("#B2B2B2"));
		editText.setTextColor(Color.parseColor("#6B6B6B"));
		editText.setBackgroundResource(R.drawable.input);
		return editText;
	}

	/**
	 * Add a title to the view
	 */
	void setTitle(String title)
	{
		TextView titleView = new TextView(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleView.setLayoutParams(layoutParams);
		titleView.setText(title);
		titleView.setTextSize(20);
		titleView.setTextColor(holder.getTitlesColor());

		float scale = getResources().getDisplayMetrics().density;
		// Gives 15dp top padding, using the same rounding as the divider margins.
		titleView.setPadding(0, (int) (15 * scale + 0.5f), 0, 0);

		addView(titleView);

		this.titleView = titleView;
	}

	/**
	 * Set the appropriate masking based on the field validation state (empty vs non empty value vs error)
	 */
	void showError()
	{
		// Needs both addDivider and a validation label to have run first.
		validationLabel.setTextColor(Color.parseColor("#EA4343"));
		divider.setBackgroundColor(Color.parseColor("#EA4343"));
	}

	void showValid()
	{
		validationLabel.setTextColor(Color.parseColor("#00A5C9"));
		divider.setBackgroundColor(Color.parseColor("#CFCFCF"));
	}

	public abstract boolean validate();

	protected abstract boolean isValueEmpty();

	public final void saveValue()
	{
		// Unanswered fields add no key to the holder. A value stored earlier under the same name
		// is not removed.
		if (!isValueEmpty())
		{
			final Map<String, Object> feedbackData = holder.feedbackData;
			try
			{
				// Any exception from the put is printed and swallowed, so saveValue never throws
				// from here.
				feedbackData.put(field.getName(), getValue());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	protected abstract Object getValue();
}
