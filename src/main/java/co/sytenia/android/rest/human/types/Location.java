package co.sytenia.android.rest.human.types;

/**
 * A user's last known position as the profile carries it.
 */
public class Location {

    public double latitude;

    public double longitude;
}
