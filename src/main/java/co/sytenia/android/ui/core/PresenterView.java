package co.sytenia.android.ui.core;

/**
 * Used to mark Views which require Presenters
 */
public interface PresenterView {
    /** Called when the view needs to handle an error */
    void showError(Throwable e);
    /** Called to determine if a view is still active or not */
    boolean isActive();
  }
