package co.sytenia.android.ui.mapdashboard;

import android.support.v4.app.Fragment;

import co.sytenia.android.activity.LocationScope;

public class LeaderBoardPagerAdapter extends android.support.v4.app.aq {

    public LeaderBoardPagerAdapter(android.support.v4.app.af fm) {
        super(fm);
        // Every construction logs this line.
        b.a.a_2.c("New pager adapter");
    }

    @Override
    public Fragment a(int position) {
        LeaderBoardFragmentBuilder builder;
        switch (position) {
            case 0:
                builder = LeaderBoardFragment_.builder().setLeaderBoard(LocationScope.CITY);
                break;
            case 1:
                builder = LeaderBoardFragment_.builder().setLeaderBoard(LocationScope.NEARBY);
                break;
            default:
                throw new IllegalStateException("No tab for rank: " + position);
        }
        return builder.build();
    }

    @Override
    public int b() {
        return 2;
    }
}
