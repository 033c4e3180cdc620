/*
 * Mutable static delay; the map test expects 4000 after the banner is tapped.
 */
package app.qibla;

public class QiblaScreen {
    public static int locationCheckDelay;
}
