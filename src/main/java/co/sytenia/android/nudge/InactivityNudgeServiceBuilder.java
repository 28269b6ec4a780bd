/*
 * Builds start intents aimed at InactivityNudgeService_, the subclass that injects its fields.
 */
package co.sytenia.android.nudge;

import android.content.Context;

public class InactivityNudgeServiceBuilder extends org.androidannotations.api.builder.ServiceIntentBuilder<InactivityNudgeServiceBuilder> {
    public InactivityNudgeServiceBuilder(Context context) {
        super(context, InactivityNudgeService_.class);
    }
}
