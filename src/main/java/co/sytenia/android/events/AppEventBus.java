/*
 * Declares the application's EventBus type, which adds nothing to greenrobot's EventBus.
 */
package co.sytenia.android.events;

import de.greenrobot.event.EventBus;

public class AppEventBus extends EventBus {}
