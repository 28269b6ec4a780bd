/*
 * Maps each form field model to the view that draws and checks it, passing every view the same
 * context and data holder. Any field type without a branch here gives null, so a caller has to
 * handle a null view.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;

import com.lorrovia.sdk.ubform.data.CheckboxField;
import com.lorrovia.sdk.ubform.data.ChoiceField;
import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.EmailField;
import com.lorrovia.sdk.ubform.data.Field;
import com.lorrovia.sdk.ubform.data.MoodField;
import com.lorrovia.sdk.ubform.data.NPSField;
import com.lorrovia.sdk.ubform.data.ParagraphField;
import com.lorrovia.sdk.ubform.data.RadioField;
import com.lorrovia.sdk.ubform.data.RatingField;
import com.lorrovia.sdk.ubform.data.TextField;

/**
 * Builds the view for a form field; fields without a view of their own get null.
 */
public class FieldViewFactory
{
	/**
	 * Shared by every view this factory builds, along with the holder below, which goes unchanged
	 * into each view's constructor.
	 */
	private final Context context;
	private final DataHolder holder;

	public FieldViewFactory(Context context, DataHolder holder)
	{
		this.context = context;
		this.holder = holder;
	}

	/**
	 * The first matching instanceof test wins, so a branch for a subclass has to sit above its
	 * parent's branch, or the parent's view would be built instead. For example, a TextAreaField
	 * passes every test above the last one and only matches the TextField branch.
	 */
	public FieldView<?> createFieldView(Field field)
	{
		// CheckboxField extends RadioField, so it is tested first.
		if (field instanceof CheckboxField)
		{
			return new CheckboxView(context, (CheckboxField) field, holder);
		}
		else if (field instanceof RadioField)
		{
			return new RadioView(context, (RadioField) field, holder);
		}
		else if (field instanceof ChoiceField)
		{
			return new ChoiceView(context, (ChoiceField) field, holder);
		}
		else if (field instanceof EmailField)
		{
			return new EmailView(context, (EmailField) field, holder);
		}
		else if (field instanceof MoodField)
		{
			return new MoodView(context, (MoodField) field, holder);
		}
		else if (field instanceof NPSField)
		{
			return new NPSView(context, (NPSField) field, holder);
		}
		else if (field instanceof ParagraphField)
		{
			return new ParagraphView(context, (ParagraphField) field, holder);
		}
		else if (field instanceof RatingField)
		{
			return new RatingView(context, (RatingField) field, holder);
		}
		else if (field instanceof TextField)
		{
			// TextAreaField extends TextField, so text areas get this view too.
			return new TextFieldView(context, (TextField) field, holder);
		}
		// Reached for any field type with no branch above, and for a null field, since instanceof
		// is false for null.
		return null;
	}
}
