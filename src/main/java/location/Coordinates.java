package location;

/**
 * The user's location, set by CompassActivity and read by the compass and the map.
 */
public class Coordinates {
    public static double latitude, longitude;
}
