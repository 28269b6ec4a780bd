/*
 * Builds a new interceptor on each getInstance_ call and fills its tokenStore with the shared
 * PreferencesTokenStore_, so every interceptor reads the same stored user; rebind swaps the
 * context and fetches that store again.
 */
package co.sytenia.android.rest.human.security;

import android.content.Context;

public final class HumanTokenRequestInterceptor_
    extends HumanTokenRequestInterceptor
{

    private Context context;

    private HumanTokenRequestInterceptor_(Context context) {
        this.context = context;
        init_();
    }

    public static HumanTokenRequestInterceptor_ getInstance_(Context context) {
        return new HumanTokenRequestInterceptor_(context);
    }

    private void init_() {
        tokenStore = PreferencesTokenStore_.getInstance_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
