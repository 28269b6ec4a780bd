/*
 * Holds the views of one timeline row plus a reference to the owning TimelineAdapter; only the
 * owner is set by the constructor, so every view field stays null until assigned.
 */
package co.sytenia.android.ui.timeline;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class TimelineRowHolder {
  final TimelineAdapter owner;

  ImageView icon;
  TextView titleView;
  TextView subtitleView;
  TextView durationView;
  TextView distanceView;
  TextView caloriesView;
  FrameLayout barFrame;

  TimelineRowHolder(final TimelineAdapter owner) {
    this.owner = owner;
  }
}
