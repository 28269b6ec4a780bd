/*
 * Builds a presenter from a Context, filling the repository, event bus and activity fields at
 * construction.
 */
package co.sytenia.android.ui.settings.main;

import android.content.Context;
import android.util.Log;

import co.sytenia.android.activity.AppServices;
import co.sytenia.android.events.ContextEventBus;
import co.sytenia.android.ui.settings.SettingsActivity;

public final class MainSettingsPresenterImpl extends MainSettingsPresenter {
  private Context context;

  private MainSettingsPresenterImpl(Context context) {
    this.context = context;
    injectDependencies();
  }

  public static MainSettingsPresenterImpl create(Context context)
  {
    return new MainSettingsPresenterImpl(context);
  }

  private void injectDependencies() {
    this.userRepository = AppServices.redirectToSignup(context);
    this.analytics = ContextEventBus.getInstance(context);
    // activity is set only for a SettingsActivity context; otherwise it stays null after the
    // warning, while the open methods and logout completion all call through it.
    if ((context instanceof SettingsActivity)) {
      this.activity = ((SettingsActivity) context);
    } else {
      Log.w("MainSettingsPresenter_", "Due to Context class " + context
        .getClass().getSimpleName() + ", the @RootContext SettingsActivity won't be populated");
    }
  }
}
