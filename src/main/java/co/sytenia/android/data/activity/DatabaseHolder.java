/*
 * Holds a Context and builds an ActivityDatabase from it. The context must be set before
 * createHelper runs.
 */
package co.sytenia.android.data.activity;

import android.content.Context;

public class DatabaseHolder {
  Context context;

  public ActivityDatabase helper;

  void createHelper() {
    helper = new ActivityDatabase(context);
  }
}
