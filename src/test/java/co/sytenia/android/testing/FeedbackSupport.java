package co.sytenia.android.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/** Drives the feedback SDK's form screen and the screens that open it. */
public final class FeedbackSupport {

    private FeedbackSupport() {
    }

    /** The first view of the type in the tree, shown or not. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** The text view showing the text, shown or not. */
    public static TextView withText(View root, String text) {
        return (TextView) first(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
    }

    private static View first(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
