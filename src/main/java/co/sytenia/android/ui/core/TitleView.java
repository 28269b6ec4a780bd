package co.sytenia.android.ui.core;

/** View which supports a title */
@SuppressWarnings({"unused"})
public interface TitleView extends PresenterView {

	// Code holding a TitleView can set the title without knowing the concrete view.
	void setTitle(String title);
}
