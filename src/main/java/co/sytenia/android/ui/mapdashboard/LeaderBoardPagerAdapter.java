/*
 * Supplies a ViewPager with two leaderboard tabs: position 0 builds a fragment scoped to CITY and
 * position 1 one scoped to NEARBY. Each getItem call builds a new fragment through
 * LeaderBoardFragmentBuilder.
 */
package co.sytenia.android.ui.mapdashboard;

import android.support.v4.app.Fragment;

import co.sytenia.android.activity.LocationScope;

public class LeaderBoardPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    public LeaderBoardPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
        logging.tree.Logger.i("New pager adapter");
    }

    @Override
    public Fragment getItem(int position) {
        LeaderBoardFragmentBuilder builder;
        switch (position) {
            case 0:
                builder = LeaderBoardFragment_.newInstance().setLeaderBoard(LocationScope.CITY);
                break;
            case 1:
                builder = LeaderBoardFragment_.newInstance().setLeaderBoard(LocationScope.NEARBY);
                break;
            // Any position outside 0 and 1 throws, so getCount must stay in step with these cases.
            default:
                throw new IllegalStateException("No tab for rank: " + position);
        }
        return builder.build();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
