/*
 * Shows one screenshot thumbnail under a header made of a title and a trash button, using the
 * shared ScreenshotManager instance to store the image. The trash button deletes the stored
 * screenshot at this view's index, switches its icon to an arrow and hides the thumbnail. setImage
 * later loads a picture from a URI, rotates it by its EXIF orientation and stores it. It then
 * shows the thumbnail again and puts the trash icon back. There is no data object, so the base
 * field is null; the view always validates and its value is always null.
 */
package com.lorrovia.sdk.ubform.ui.fields;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrovia.sdk.ubform.R;
import com.lorrovia.sdk.ubform.data.DataHolder;
import com.lorrovia.sdk.ubform.data.Field;
import com.lorrovia.sdk.ubform.ui.ScreenshotManager;

public class ScreenshotView extends FieldView<Field>
{
	/**
	 * This screenshot's position in ScreenshotManager, used for both the delete and the thumbnail
	 * lookups.
	 */
	private int screenshotIndex;
	ImageView screenshotView;
	ImageView trashButton;

	public ScreenshotView(Context context, DataHolder dataHolder, int screenshotIndex)
	{
		// Passes null as the field; the setup that follows calls only base members that do not
		// read it.
		super(context, null, dataHolder);
		this.screenshotIndex = screenshotIndex;
		setupLayout();
	}

	/**
	 * Constructor used in the layout file
	 */
	public ScreenshotView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected Object getValue()
	{
		return null;
	}

	@Override
	protected boolean isValueEmpty()
	{
		return false;
	}

	private void setupLayout()
	{
		setOrientation(VERTICAL);

		// Animates layout changes, such as the thumbnail hiding after a delete or reappearing
		// after setImage.
		setLayoutTransition(new LayoutTransition());

		addHeader();
		addDivider();
		addSpacer();
		addScreenshotView();
	}

	private void addHeader()
	{
		FrameLayout.LayoutParams matchMatchParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams wrapWrapParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		FrameLayout headerView = new FrameLayout(getContext());
		headerView.setLayoutParams(matchMatchParams);
		addView(headerView);

		// The overridden setTitle only creates the title view, so it can be placed inside the
		// header frame here instead of being added straight to this layout.
		setTitle(getContext().getString(R.string.screenshot_title));
		titleView.setLayoutParams(matchMatchParams);
		headerView.addView(titleView);

		// END gravity puts the trash button on the trailing side of the frame, over the title row.
		wrapWrapParams.gravity = Gravity.END;
		trashButton = new ImageView(getContext());
		trashButton.setLayoutParams(wrapWrapParams);
		trashButton.setBackgroundResource(R.drawable.ub_trash);
		trashButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ScreenshotManager.getInstance().deleteScreenshot(screenshotIndex);
				// The arrow icon replaces the trash icon after a delete; setImage puts the trash
				// icon back.
				trashButton.setBackgroundResource(R.drawable.ub_left_arrow);
				screenshotView.setVisibility(GONE);
			}
		});
		headerView.addView(trashButton);
	}

	/**
	 * Creates the title view without adding it; the header places it itself
	 */
	@Override
	protected void setTitle(String title)
	{
		// Sets no layout params or top padding, unlike the base version; addHeader sets the params
		// after calling this.
		TextView titleView = new TextView(getContext());
		titleView.setText(title);
		titleView.setTextSize(20);
		titleView.setTextColor(holder.getTitlesColor());

		this.titleView = titleView;
	}

	@Override
	public boolean validate()
	{
		return true;
	}

	private void addScreenshotView()
	{
		screenshotView = new ImageView(getContext());
		// The thumbnail is read once at creation; later images arrive through setImage.
		screenshotView.setImageBitmap(ScreenshotManager.getInstance().getThumbnail(screenshotIndex));
		screenshotView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		screenshotView.setPadding(0, 30, 0, 30);
		addView(screenshotView);
		screenshotView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

			}
		});
	}

	public void setImage(Uri uri, int rotation)
	{
		try
		{
			Bitmap screenshotBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);


			Matrix matrix = new Matrix();
			// Maps the EXIF orientation constants to degrees; any other value leaves the identity
			// matrix, so the bitmap is not rotated.
			if (rotation == ExifInterface.ORIENTATION_ROTATE_90)
			{
				matrix.postRotate(90);
			}
			else if (rotation == ExifInterface.ORIENTATION_ROTATE_180)
			{
				matrix.postRotate(180);
			}
			else if (rotation == ExifInterface.ORIENTATION_ROTATE_270)
			{
				matrix.postRotate(270);
			}
			// Redraws the whole bitmap through the matrix with filtering: ROTATE_90 on a 1080 by
			// 1920 image yields a 1920 by 1080 image.
			Bitmap rotatedBitmap = Bitmap.createBitmap(screenshotBitmap, 0, 0, screenshotBitmap.getWidth(), screenshotBitmap.getHeight(), matrix, true);

			// Stores the rotated image, then reads back the thumbnail at this view's index and
			// displays it.
			ScreenshotManager.getInstance().setScreenshot(rotatedBitmap);
			Bitmap thumbnail = ScreenshotManager.getInstance().getThumbnail(screenshotIndex);
			trashButton.setBackgroundResource(R.drawable.ub_trash);
			screenshotView.setVisibility(VISIBLE);
			screenshotView.setImageBitmap(thumbnail);
		}
		catch (Exception e)
		{
			// A failure at any step is logged, and the steps after it are skipped.
			Log.e("sc", "exc", e);
		}
	}
}
