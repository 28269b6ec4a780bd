/*
 * Fragment whose whole view is inflated from a layout resource ID: newInstance stores the ID in
 * the arguments, and onCreateView reads it back under the same key.
 */
package co.sytenia.android.ui.core.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.sytenia.android.util.BundleBuilder;

/**
 * A fragment that simply inflates the view of a given layout resource ID.
 */
public class LayoutFragment extends Fragment {

    public static LayoutFragment newInstance(int viewId) {
        LayoutFragment fragment = new LayoutFragment();
        fragment.setArguments(new BundleBuilder().putInt("layout_id", viewId).getBundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment manager.
        return inflater.inflate(getArguments().getInt("layout_id"), container, false);
    }
}
