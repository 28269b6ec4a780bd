/*
 * Click listener for the leaderboard switch row that forwards each click, with its view, to the
 * fragment's onLeaderBoardClicked, which asks the presenter to toggle the leaderboard opt-in.
 */
package co.sytenia.android.ui.settings.pulse;

import android.view.View;

final class LeaderBoardClickListener implements View.OnClickListener {
    private final PulseSettingsFragment fragment;

    private LeaderBoardClickListener(PulseSettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PulseSettingsFragment fragment) {
        return new LeaderBoardClickListener(fragment);
    }

    @Override public void onClick(View view) {
        fragment.onLeaderBoardClicked(view);
    }
}
