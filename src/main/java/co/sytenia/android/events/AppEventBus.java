package co.sytenia.android.events;

import de.greenrobot.event.c;

/**
 * Application-level bus type; adds nothing to its base class.
 */
public class AppEventBus extends c {}
