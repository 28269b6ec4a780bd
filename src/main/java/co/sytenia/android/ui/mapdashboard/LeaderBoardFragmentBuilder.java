/*
 * Collects fragment arguments in the inherited args bundle and hands them to a new
 * LeaderBoardFragment_ in build. setLeaderBoard must come before build for the scope to be
 * included.
 */
package co.sytenia.android.ui.mapdashboard;

import co.sytenia.android.activity.LocationScope;

/**
 * Builds a {@link LeaderBoardFragment_} with its arguments.
 */
public class LeaderBoardFragmentBuilder
        extends org.androidannotations.api.builder.FragmentBuilder<LeaderBoardFragmentBuilder, LeaderBoardFragment> {

    public LeaderBoardFragmentBuilder() {}

    public LeaderBoardFragment build() {
        LeaderBoardFragment_ fragment = new LeaderBoardFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return this builder to chain config calls
     */
    public LeaderBoardFragmentBuilder setLeaderBoard(LocationScope leaderBoard) {
        // Stored under the key leaderBoard, which whatever reads the arguments must match exactly.
        args.putSerializable("leaderBoard", leaderBoard);
        return this;
    }
}
