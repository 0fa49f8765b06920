package quiz;

/** Held by MultiplayerFragment (statsTracker); nothing reads from it. */
public final class StatsTracker {
}
