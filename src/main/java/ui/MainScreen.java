/*
 * Mutable static delay; the location tests expect 4000 after the dialog's positive button and 0
 * after its negative one.
 */
package ui;

public class MainScreen {
    public static int settingsDelay;
}
