/*
 * Links an AnalyticsCollector with a player.PlayerImpl through two mutable fields.
 */
package player;

public final class ComponentListener {
    public app.AnalyticsCollector collector;
    public PlayerImpl player;
}
