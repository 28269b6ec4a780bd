package co.sytenia.android.ui.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.Toast;

import co.sytenia.android.R;
import co.sytenia.android.util.ThrowableUtils;

/** Base class for the app's Fragments */
public abstract class BaseFragment extends Fragment implements PresenterView {


	protected final void attachPresenter() {
		createPresenter().attachView(this);
	}

	protected Presenter createPresenter() {
		return new DefaultPresenter();
	}

	/**
	 * Screen name of this fragment, empty by default.
	 *
	 * @return the name of the Fragment
	 */
	public String getScreenName() {
		return "";
	}

	/** Shows a toast for errors that pass the error filter */
	@Override public void showError(Throwable e) {
		// A removed or detached fragment drops the error, so no toast is shown from it.
		if (isActive()) { //Ignore if the fragment is not active
			if (ThrowableUtils.isNotGoogleError(e)) {
				String errorMessage = String.format("Something went wrong: %s", e.getMessage());
				Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createPresenter().onCreate(savedInstanceState);
	}

	@Override public void onStart() {
		super.onStart();
		createPresenter().onStart();
	}

	@Override public void onResume() {
		super.onResume();
		createPresenter().onResume();
	}

	@Override public void onPause() {
		// Presenter calls follow super on the way up and come before super on the way down (pause,
		// stop, destroy).
		createPresenter().onPause();
		super.onPause();
	}

	@Override public void onStop() {
		createPresenter().onStop();
		super.onStop();
	}

	@Override public void onDestroy() {
		createPresenter().onDestroy();
		super.onDestroy();
	}

	protected LayoutInflater getInflater() {
		// Passes a null saved state to the support getLayoutInflater(Bundle).
		return getLayoutInflater(null);
	}

	protected AlertDialog.Builder createAlertBuilder() {
		return new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
	}

	@Override public boolean isActive() {
		// getContext() is null once the fragment is detached, so this check also keeps the Toast
		// call above from getting a null context.
		return !isRemoving() && !isDetached() && getContext() != null;
	}
}
