/*
 * Displays read-only text, optionally rendered from HTML with tappable links, with no title,
 * divider or input. It takes part in form handling only nominally: it always validates and always
 * reports an empty value. As a result, saveValue never stores anything for it.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.ParagraphField;

/**
 * Paragraph view (used for comments)
 */
class ParagraphView extends FieldView<ParagraphField>
{
	public ParagraphView(Context context, ParagraphField field, DataHolder holder)
	{
		super(context, field, holder);
		setupView();
	}

	public ParagraphView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void setupView()
	{
		setOrientation(VERTICAL);
		this.setPadding(0, 60, 0, 60);
		addTextView();
	}

	private void addTextView()
	{
		String text = field.getText();

		TextView textView = new TextView(getContext());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(layoutParams);

		// HTML text gets a link movement method so the links in it respond to taps; plain text is
		// shown as it is.
		if(field.isHtml())
		{
			textView.setText(Html.fromHtml(text));
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		}
		else
		{
			textView.setText(text);
		}

		addView(textView);
	}

	@Override
	protected boolean isValueEmpty()
	{
		// Always empty, so the base saveValue skips this field.
		return true;
	}

	@Override
	protected Object getValue()
	{
		return null;
	}

	@Override
	public boolean validate()
	{
		return true;
	}
}
