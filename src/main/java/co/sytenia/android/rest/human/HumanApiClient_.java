/*
 * Application-wide singleton subclass that wires HumanApiClient's collaborators from their own
 * shared instances and then runs initialize.
 */
package co.sytenia.android.rest.human;

import android.content.Context;

import co.sytenia.android.activity.AdminSettingsRepositoryImpl;
import co.sytenia.android.activity.ConnectivityMonitorImpl;
import co.sytenia.android.data.preferences.UserAccountManager;
import co.sytenia.android.rest.human.security.HumanTokenRequestInterceptor_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HumanApiClient_
		extends HumanApiClient {
	private static HumanApiClient_ instance_;

	private HumanApiClient_(Context context) {
		context_ = context;
	}

	/**
	 * Created on first call from the application context. During construction the view-change
	 * notifier is cleared, and the previous one is restored afterwards.
	 */
	public static HumanApiClient_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
			instance_ = new HumanApiClient_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousScope);
		}
		return instance_;
	}

	/**
	 * All five fields are assigned before initialize because building the client reads the
	 * converter, interceptor and connectivity monitor, and the settings fetch uses the admin
	 * settings repository.
	 */
	private void init_() {
		adminSettingsManager = AdminSettingsRepositoryImpl.getInstance(context_);
		connectivityManager = ConnectivityMonitorImpl.getInstance(context_);
		userAccountStore = UserAccountManager.getInstance(context_);
		humanApiConverter = HumanApiConverter_.getInstance_(context_);
		humanTokenRequestInterceptor = HumanTokenRequestInterceptor_.getInstance_(context_);
		initialize();
	}

	private Context context_;
}
