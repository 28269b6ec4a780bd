package co.sytenia.android.ui.core;

/** Presenter used by default; it adds nothing to BasePresenter. */
public class DefaultPresenter extends BasePresenter<PresenterView> {

}
