/*
 * Maps a profile percentile to a rank, where a smaller value is better.
 */
package co.sytenia.android.model;

public enum PercentileLevel
{
    NOVICE(1, 100),
    SCOUT(2, 50),
    HERO(3, 25),
    CHAMP(4, 10),
    LEGEND(5, 1);

    public final int id;
    public final int threshold;

    private PercentileLevel(int id, int threshold)
    {
        this.id = id;
        this.threshold = threshold;
    }

    /**
     * Checks thresholds from the smallest up, so the first match is the best rank: 7 fails 1 and
     * passes 10, giving CHAMP, while 60 fails all four and gives NOVICE. A null percentile gives
     * null, and NOVICE's threshold of 100 is never compared.
     */
    public static PercentileLevel from(Profile.Percentile percentile)
    {
        if (percentile == null)
        {
            return null;
        }

        if (percentile.value <= LEGEND.threshold)
        {
            return LEGEND;
        }

        if (percentile.value <= CHAMP.threshold)
        {
            return CHAMP;
        }

        if (percentile.value <= HERO.threshold)
        {
            return HERO;
        }

        if (percentile.value <= SCOUT.threshold)
        {
            return SCOUT;
        }

        return NOVICE;
    }
}
