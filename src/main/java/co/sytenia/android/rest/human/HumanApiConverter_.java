/*
 * A HumanApiConverter that keeps a Context: getInstance_ builds a new one on each call, and rebind
 * swaps the context and reruns the empty init_.
 */
package co.sytenia.android.rest.human;

import android.content.Context;

public final class HumanApiConverter_
    extends HumanApiConverter
{

    private Context context;

    private HumanApiConverter_(Context context) {
        this.context = context;
        init_();
    }

    public static HumanApiConverter_ getInstance_(Context context) {
        return new HumanApiConverter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
