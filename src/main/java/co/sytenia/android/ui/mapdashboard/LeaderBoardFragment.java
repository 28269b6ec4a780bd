/*
 * Shows one leaderboard, for the scope held in boardType, as a list, and switches between the
 * list, empty and loading views. The presenter pushes data through setEntries, which copies it
 * into entries and redraws through updateList. setupList creates and attaches the adapter and
 * replays any entries that arrived before it. showOnly picks which of the three state views is
 * shown.
 */
package co.sytenia.android.ui.mapdashboard;

import android.view.View;
import android.widget.ListView;

import co.sytenia.android.activity.LocationScope;
import co.sytenia.android.rest.human.types.LeaderBoardEntry;
import co.sytenia.android.ui.core.BaseFragment;
import co.sytenia.android.ui.core.Presenter;
import co.sytenia.android.ui.settings.SettingsActivity_;
import co.sytenia.android.ui.settings.SettingsTarget;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoardFragment extends BaseFragment implements LeaderBoardView {

    LeaderBoardListPresenter presenter;
    LocationScope boardType;
    ListView leaderBoardList;
    View loadingView;
    View emptyView;
    private LeaderBoardAdapter adapter;
    /**
     * Own copy of the latest data, kept so setupList can replay it into a newly attached adapter.
     */
    private final List<LeaderBoardEntry> entries = new ArrayList<>();

    @Override
    protected Presenter createPresenter() {
        return presenter;
    }

    public void setupList() {
        presenter.setLeaderBoardType(boardType);
        // The adapter is built once and reused, and setAdapter is only called when the list holds
        // a different adapter, which avoids a needless reset.
        if (adapter == null) {
            logging.tree.Logger.v("Setting up list");
            adapter = new LeaderBoardAdapter(boardType, getContext());
        }
        if (leaderBoardList.getAdapter() != adapter) {
            leaderBoardList.setAdapter(adapter);
        }

        if (entries.size() > 0) {
            logging.tree.Logger.v("Data already set. Informing the list adapter");
            updateList();
        }
    }

    /**
     * Needs the adapter created in setupList. When there are no entries, emptyView is shown
     * instead of an empty list.
     */
    protected void updateList() {
        adapter.clear();
        adapter.addAll(entries);
        adapter.notifyDataSetChanged();

        logging.tree.Logger.v("Updated leaderboard %s with %s items", boardType, entries.size());

        if (entries.size() > 0) {
            logging.tree.Logger.v("Showing leaderboard");
            showOnly(leaderBoardList);
        } else {
            logging.tree.Logger.v("No items to show");
            showOnly(emptyView);
        }
    }

    @Override
    public void setEntries(List<LeaderBoardEntry> entries) {
        // Copies the caller's list, so later changes to that list do not reach the adapter.
        this.entries.clear();
        this.entries.addAll(entries);
        updateList();
    }

    @Override
    public void showError(Throwable e) {
        logging.tree.Logger.e(e, "Error");
        showOnly(emptyView);
    }

    @Override
    public void showLoading() {
        showOnly(loadingView);
    }

    public void openPrivacySettings() {
        SettingsActivity_.
                intent(this).
                withTarget(SettingsTarget.PRIVACY).
                start();
    }

    /**
     * Bound to the retry button: shows the loading view and loads the board again.
     */
    void retry() {
        showLoading();
        presenter.loadLeaderBoard();
    }

    protected void showOnly(View view) {
        com.annimon.stream.Stream.
                of(new View[]{leaderBoardList, emptyView, loadingView}).
                forEach(ViewSwapCallback.create(view));
    }

    /**
     * With visibleView = emptyView, emptyView becomes VISIBLE while the list and loading view
     * become GONE, which frees their layout space.
     */
    static void setVisibilityIf(View visibleView, View view) {
        view.setVisibility(view.equals(visibleView) ? View.VISIBLE : View.GONE);
    }

}
