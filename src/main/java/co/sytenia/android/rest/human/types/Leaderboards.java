/*
 * Pairs the all and nearby leaderboards; either one may be null, which toString prints as "null".
 */
package co.sytenia.android.rest.human.types;

public class Leaderboards {
    public Leaderboard all;
    public Leaderboard nearby;

    @Override
    public String toString() {
        return "Leaderboards{" +
                "all=" + all +
                ", nearby=" + nearby +
                '}';
    }
}
