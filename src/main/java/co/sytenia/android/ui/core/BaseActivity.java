/*
 * Base activity that forwards each lifecycle callback to a presenter obtained from
 * createPresenter(), shows filtered errors as toasts, and wires an optional navigation drawer. In
 * onStart it feeds non-null user updates from the repository into the drawer view on the main
 * thread and closes an open left drawer; back presses close that drawer before leaving. Screen
 * views are tracked in onStart through the injector when shouldAttachBus() allows it, and in
 * onResume through the AnalyticsTracker singleton.
 */
package co.sytenia.android.ui.core;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.activity.UserRepository;
import co.sytenia.android.analytics.AnalyticsTracker;
import co.sytenia.android.ui.drawer.DrawerView;
import co.sytenia.android.util.Analytics;
import co.sytenia.android.util.Checks;
import co.sytenia.android.util.ThrowableUtils;

/**
 * Base class for the app's Activities.
 * Views should be looked up with findViewSafely(...), which logs class cast errors.
 */
public abstract class BaseActivity extends AppCompatActivity implements PresenterView {

	/**
	 * Used in onStart for screen tracking, so it must be set before onStart whenever
	 * shouldAttachBus() returns true.
	 */
	protected Analytics injector;
	/**
	 * Source of user updates for the drawer; it must be set before onStart on any layout that
	 * contains the navigation drawer view.
	 */
	protected UserRepository userRepository;

	protected final void initPresenter() {
		logging.tree.Logger.i("initialize");
		createPresenter().attachView(this);
	}

	/**
	 * Returns a new DefaultPresenter unless a subclass overrides it; every lifecycle method below
	 * calls it.
	 */
	protected Presenter createPresenter() {
		return new DefaultPresenter();
	}

	/**
	 * Subclasses return false to skip the injector's screen tracking in onStart.
	 */
	protected boolean shouldAttachBus() {
		return true;
	}

	@SuppressWarnings("unchecked")
	//Find views and cast to the requested class, print error to logs
	//if there was a ClassCastException
	public <T extends View> T findViewSafely(int id) {
		T view = null;
		try {
			view = (T) super.findViewById(id);
		} catch (ClassCastException e) {
			logging.tree.Logger.e(e, "Cannot cast view to requested class");
		}

		return view;
	}

	/** Shows a toast for errors that pass the error filter */
	@Override public void showError(Throwable e) {
		// Example: an active activity given an error with message "timeout" shows "Something went
		// wrong: timeout"; errors rejected by ThrowableUtils.isNotGoogleError show nothing.
		if (isActive()) { //Ignore if the activity is not active
			if (ThrowableUtils.isNotGoogleError(e)) {
				String errorMessage = String.format("Something went wrong: %s", e.getMessage());
				Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createPresenter().onCreate(savedInstanceState);
	}

	@Override protected void onStart() {
		super.onStart();
		createPresenter().onStart();

		//Observe user updates for the drawer
		DrawerView drawerView = findViewSafely(R.id.navigation_drawer);
		if (drawerView != null) {
			// Null users are filtered out and results are delivered on the main thread before they
			// touch the view, and errors go to logObject. The subscription is put in the
			// presenter's ON_STOP group, which the presenter clears in its onStop.
			createPresenter().addSubscription(userRepository.observeUser()
					.filter(Checks::isNotNull)
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(drawerView::setUser, BaseActivity::logObject)
			);
			drawerView.setCurrentActivity(this);
			DrawerLayout drawerLayout = findViewSafely(R.id.nav_drawer);
			if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT))
				drawerLayout.closeDrawer(Gravity.LEFT);
		}
		if (shouldAttachBus()) {
			injector.trackScreen(this);
		}
	}

	/* Error handler for the drawer's user stream */
	private static void logObject(Object obj) {
		Checks.ignore(obj);
	}

	@Override public void onBackPressed() {
		DrawerLayout drawerLayout = findViewSafely(R.id.nav_drawer);
		// Back first closes an open left drawer; only when that drawer is closed or absent does
		// the activity handle back normally.
		if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT))
			drawerLayout.closeDrawer(Gravity.LEFT);
		else
			super.onBackPressed();
	}

	@Override protected void onResume() {
		super.onResume();
		createPresenter().onResume();
		AnalyticsTracker.getInstance().trackScreen(this);
	}

	@Override protected void onStop() {
		createPresenter().onStop();
		super.onStop();
	}

	@Override protected void onDestroy() {
		createPresenter().onDestroy();
		super.onDestroy();
	}

	protected AlertDialog.Builder createProgressDialog() {
		return new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
	}

	@Override public boolean isActive() {
		// Active until the activity starts finishing; showError relies on this check.
		return !isFinishing();
	}

	@Override public FragmentManager getFragmentManager() {
		logging.tree.Logger.w("Activity#getFragmentManager() should not be used - Use the support methods!");
		return super.getFragmentManager();
	}

}
